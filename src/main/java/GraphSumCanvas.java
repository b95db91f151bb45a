import java.awt.Canvas;
import java.awt.Graphics;

/* Area (Canvas) to draw Wave Form */
class GraphSumCanvas extends Canvas implements Runnable {

  GraphSum parent;          /* the panel holding this canvas */
  Thread t;                 /* thread to control animation */

  public GraphSumCanvas(GraphSum a) { parent = a; t = new Thread(this); }

  public void start() {
    if (t.isAlive()) t.resume();
    else { t = new Thread(this); t.start(); }
  }

  public void stop() { t.suspend(); }

  public void destroy() { t.stop(); }

  /**
   * Requests a single repaint, then the thread ends.
   */
  public void run() { repaint(); } /* repaint after start */

  /* flat line, or the average of the two waves */
  double f(double x) {
    switch(GraphSum.status) {
    // Half the canvas height, a flat line across the middle.
    case 0: return (size().height / 2);
    case 1:
      // Reaches through the GraphTwo applet, so graph1 and graph2 must exist; the two y values for
      // the same x are averaged.
      return (parent.parent.graph1.paper.f(x) + parent.parent.graph2.paper.f(x)) / 2;
    }
    return 0.0; /* in case of an unknown status */
  }

  public void paint(Graphics g) {
    // Joining f(i) to f(i+1) draws the curve as connected segments.
    for (int i = 0; i < size().width; i++)
      g.drawLine(i, (int) f(i), i+1, (int) f(i+1));
    if (GraphSum.status == 0) g.drawString("None", 5, 10);
    else if (GraphSum.status == 1) g.drawString("Combined", 5, 10);
    else  g.drawString("Hey! etc...", 5, 10);
  }
}
