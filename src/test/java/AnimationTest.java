/*
 * Opens two animation applets with AppletViewer.open, which has already run init and start, and
 * checks one through AWT events and the other by letting it run and painting it into an image.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class AnimationTest {

    @Test
    public void brownMovementNamesSpeedAndRecolours() throws Exception {
	BrownMovement b = (BrownMovement) AppletViewer.open(new String[] { "BrownMovement", "400", "200" });
	Scrollbar v = b.board.velocity;
	String[] names = { "Slow", "Normal", "Fast" };
	for (int i = 3; i >= 1; i--) {
	    // Scrollbar.setValue fires no AdjustmentEvent, so one is dispatched by hand; values 3, 2,
	    // 1 must give Fast, Normal, Slow in turn.
	    v.setValue(i);
	    v.dispatchEvent(new AdjustmentEvent(v, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
		    AdjustmentEvent.TRACK, i));
	    assertEquals(names[i - 1], b.board.ls.getText());
	}
	// Choice.select fires no ItemEvent either, so each pick is followed by a dispatched event.
	b.board.bg.select("black");
	b.board.bg.dispatchEvent(new ItemEvent(b.board.bg, ItemEvent.ITEM_STATE_CHANGED, "black", ItemEvent.SELECTED));
	assertEquals(Color.black, b.paper.getBackground());
	assertEquals(Color.black, b.board.lb.getBackground());
	b.board.particle.select("blue");
	b.board.particle.dispatchEvent(new ItemEvent(b.board.particle, ItemEvent.ITEM_STATE_CHANGED, "blue", ItemEvent.SELECTED));
	assertEquals(Color.blue, b.paper.dot_color);
	assertEquals(Color.blue, b.board.lp.getBackground());
    }

    @Test
    public void movingCurveMoves() throws Exception {
	MovingCurve m = (MovingCurve) AppletViewer.open(new String[] { "MovingCurve", "300", "150" });
	double phase = m.dx;
	Thread.sleep(400);
	// A change under 0.001 in 400 ms counts as no movement.
	assertNotEquals(phase, m.dx, 0.001);
	BufferedImage shot = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
	m.paint(shot.getGraphics());
	int green = 0;
	// Only column 0 is scanned, for opaque pure green pixels.
	for (int y = 0; y < 150; y++)
	    if (shot.getRGB(0, y) == 0xFF00FF00) green++;
	assertTrue(green > 0);
    }
}
