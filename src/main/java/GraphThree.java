/*
 * Applet stacking three wave graphs in one column with 10 and 5 pixel gaps: sine, rectangular and
 * triangle, from top to bottom.
 */
import java.applet.Applet;
import java.awt.GridLayout;

/* To draw three graphs */
public class GraphThree extends Applet {
    GraphDraw  graph1, graph2, graph3;

    public void init() {
	setLayout(new GridLayout(3, 1, 10, 5));
	graph1 = new GraphDraw(this);
	graph2 = new GraphDraw(this);
	graph3 = new GraphDraw(this);
	add(graph1);
	graph1.setSine();
	add(graph2);
	graph2.setRectangular();
	add(graph3);
	graph3.setTriangle();
    }
}
