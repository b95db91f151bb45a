import java.awt.Canvas;
import java.awt.Graphics;

/* Area (Canvas) to draw Wave Form */
class GraphDrawCanvas extends Canvas {

  GraphDraw parent;         /* the panel holding this canvas */

  public GraphDrawCanvas(GraphDraw a) { parent = a; }

  /* y pixel of the selected wave at column x, between height/4 and 3*height/4 */
  double f(double x) {
    double s = Math.sin(x / 10);
    switch(parent.wave) {
    case 1: s = (s < 0) ? -1 : 1; break;             /* Rectangular */
    case 2: s = Math.asin(s) * 2 / Math.PI; break;    /* Triangle */
    }
    return ((s + 2) * size().height / 4);
  }

  public void paint(Graphics g) {
    for (int i = 0; i < size().width; i++)
      g.drawLine(i, (int) f(i), i+1, (int) f(i+1));
    if (parent.wave == 0) g.drawString("Sine", 5, 10);
    else if (parent.wave == 1) g.drawString("Rectangular", 5, 10);
    else g.drawString("Triangle", 5, 10);
  }
}
