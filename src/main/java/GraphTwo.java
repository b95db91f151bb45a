import java.applet.Applet;
import java.awt.GridLayout;

/* To draw two graphs */
public class GraphTwo extends Applet {
    GraphDraw  graph1, graph2;

    public void init() {
	// Three stacked rows; GraphSum, the third, reads graph1 and graph2 from here.
	setLayout(new GridLayout(3, 1, 10, 5));
	graph1 = new GraphDraw(this);
	graph2 = new GraphDraw(this);
	add(graph1);
	graph1.setSine();
	add(graph2);
	graph2.setRectangular();
	add(new GraphSum(this));
    }
}
