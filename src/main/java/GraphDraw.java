import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Panel;

class GraphDraw extends Panel {
  /* Variables Declaration part */
  Applet parent;                   /* reference to applet */
  GraphDrawCanvas paper;           /* area to draw curve */
  int wave = 0;                    /* 0-Sine 1-Rectangular 2-Triangle */

  GraphDraw(Applet a) {
    parent = a;
    setLayout(new BorderLayout());

    paper = new GraphDrawCanvas(this);
    add("Center", paper);

    paper.setBackground(Color.black);
    paper.setForeground(Color.green);
  }

  void setSine() { wave = 0; }

  void setRectangular() { wave = 1; }

  void setTriangle() { wave = 2; }
}
