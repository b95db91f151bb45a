/*
 * Applet showing one wave graph below a play control panel, with the shape chosen by the applet
 * parameter "wave" and Rectangular used when it is absent.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;

/* To draw one graph with one control panel */
public class GraphWaves extends Applet {
    GraphDraw  soundgraph;
    PlayControlPanel control;
    String wave;

    public void init() {
	wave = getParameter("wave");
	/* Default waveform is Rectangular */
	if (wave == null) wave = "Rectangular";

	setLayout(new BorderLayout(2, 2));
	control = new PlayControlPanel(this);
	soundgraph = new GraphDraw(this);
	add("North", control);
	add("Center", soundgraph);
	// A value matching none of the three names calls no setter on the graph.
	if (wave.equals("Sine")) soundgraph.setSine();
	else if (wave.equals("Rectangular")) soundgraph.setRectangular();
	else if (wave.equals("Triangle")) soundgraph.setTriangle();
	control.setBackground(new Color(255, 235, 205));
    }
}
