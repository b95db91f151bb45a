/*
 * Panel that stacks a canvas drawing the combined wave above a play control panel, and passes
 * paint, start and stop on to the canvas. The static status, which the canvas reads, picks a flat
 * line (0) or the combined wave (1).
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class GraphSum extends Panel {
  /* Variables Declaration part */
  GraphTwo parent;                 /* reference to applet */
  GraphSumCanvas paper;              /* area to draw curve */
  PlayControlPanel control;
  /**
   * Static, so every GraphSum shares it, and setSum switches all of them to the combined wave.
   */
  public static int status = 0;  /* 0-None 1-Combined */

  GraphSum(GraphTwo a) {
    parent = a;
    setLayout(new BorderLayout());

    paper = new GraphSumCanvas(this);
    control = new PlayControlPanel(this);

    add("Center", paper);
    add("South", control);

    paper.setBackground(Color.black);
    paper.setForeground(Color.red);
    control.setBackground(new Color(255, 235, 205));
  }

  void setSum() { status = 1; } /* select the combined wave */

  public void paint(Graphics g) { paper.paint(g); }

  public void start() { paper.start(); }

  public void stop() { paper.stop(); }

  /**
   * Paints straight onto the canvas without the default clear of the background first.
   */
  public void update(Graphics g) { paper.paint(g); }
}
