/*
 * Checks the wave canvases' formula at chosen columns and what the Play button sends to the
 * player, read back from the file named by audio.out.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.ActionEvent;
import java.io.File;

import org.junit.Test;

public class GraphsTest {

    /* presses Play and returns what the player wrote */
    static byte[] play(PlayControlPanel control) throws Exception {
	File out = File.createTempFile("wave", ".ul");
	out.deleteOnExit();
	System.setProperty("audio.out", out.getPath());
	Button b = control.play;
	b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Play"));
	// 8000 bytes is the one second of u-law that PlayControlPanel writes.
	return AudioAppletTest.played(out, 8000);
    }

    @Test
    public void graphThreeDrawsEachWave() throws Exception {
	GraphThree t = (GraphThree) AppletViewer.open(new String[] { "GraphThree", "400", "400" });
	double h = t.graph1.paper.size().height;
	// sin(x/10) has a period of 20 pi, so a quarter gives s = 1 and three quarters give s = -1 for
	// every shape; at an eighth, s is sqrt(0.5) for sine, 1 for rectangular and
	// asin(sqrt(0.5))*2/pi = 0.5 for triangle.
	double quarter = 5 * Math.PI, eighth = quarter / 2; /* of the period, 20 pi */
	GraphDrawCanvas[] waves = { t.graph1.paper, t.graph2.paper, t.graph3.paper };
	double[] atEighth = { (Math.sqrt(0.5) + 2) * h / 4, 3 * h / 4, 2.5 * h / 4 };
	for (int i = 0; i < 3; i++) {
	    assertEquals(3 * h / 4, waves[i].f(quarter), 0.001);
	    assertEquals(h / 4, waves[i].f(3 * quarter), 0.001);
	    assertEquals(atEighth[i], waves[i].f(eighth), 0.001);
	}
    }

    @Test
    public void graphWavesPlaysRectangularByDefault() throws Exception {
	GraphWaves w = (GraphWaves) AppletViewer.open(new String[] { "GraphWaves", "400", "200" });
	double h = w.soundgraph.paper.size().height;
	// At 5 pi/2 a sine would sit at (sqrt(0.5)+2)h/4, so 3h/4 shows the rectangular shape.
	assertEquals(3 * h / 4, w.soundgraph.paper.f(5 * Math.PI / 2), 0.001);
	byte[] sound = play(w.control);
	assertEquals(8000, sound.length);
	int changes = 0;
	for (int i = 0; i < sound.length; i++) {
	    // Rows at h/4 or 3h/4 give (h/2 - y)*65536/h = +-16384, which ulaw codes with exponent 7
	    // and mantissa 0, level 112.
	    assertEquals(112, Math.abs(AudioAppletTest.level(sound[i])));
	    if (i > 0 && sound[i] != sound[i - 1]) changes++;
	}
	assertEquals(8000 / (10 * Math.PI), changes, 1); /* two a period of 20 pi samples */
    }

    @Test
    public void graphTwoSumPlaysCombined() throws Exception {
	GraphTwo t = (GraphTwo) AppletViewer.open(new String[] { "GraphTwo", "400", "400" });
	GraphSum sum = (GraphSum) t.getComponent(2);
	assertEquals(sum.paper.size().height / 2, sum.paper.f(7), 0.001);
	assertEquals(8000, play(sum.control).length);
	assertEquals(1, GraphSum.status);
	assertEquals((t.graph1.paper.f(7) + t.graph2.paper.f(7)) / 2, sum.paper.f(7), 0.001);
	sum.start(); /* a host's stop and start after the one repaint */
	sum.paper.t.join();
	sum.stop();
	sum.start();
    }
}
