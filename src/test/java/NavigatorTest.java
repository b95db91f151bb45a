/*
 * Drives the site map Navigator opened by the applet's Browse button, clicking rows of its Page
 * and reading the status line and the applet's URL field.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class NavigatorTest {

    /* a click on row r of the page */
    static void click(Page p, int r, int count) {
	// The press lands 2 pixels into row r, so mouseDown's y / lineHeight() gives r while the
	// scrollbar is at 0; count becomes the event's clickCount.
	p.dispatchEvent(new MouseEvent(p, MouseEvent.MOUSE_PRESSED, 0, 0, 10, r * p.lineHeight() + 2, count, false));
    }

    @Test
    public void browseOpensFoldersAndLoadsEntries() throws Exception {
	AudioApplet a = (AudioApplet) AppletViewer.open(new String[] { "AudioApplet", "300", "100" });
	a.buttonBrowseClicked();
	Navigator n = null;
	for (Frame f : Frame.getFrames())
	    if (f instanceof Navigator && f.isVisible()) n = (Navigator) f;
	for (int i = 0; i < 50 && !n.status.getText().equals("Loaded."); i++) Thread.sleep(100);
	Page p = n.page;
	assertEquals(3, p.shown.size());

	click(p, 0, 1);
	assertEquals("Samples", n.status.getText());
	// Closing the folder at row 0 hides the two lines below it, and a folder has no currentURL.
	assertEquals(1, p.shown.size());
	assertNull(p.currentURL());
	click(p, 0, 1);
	assertEquals(3, p.shown.size());

	click(p, 1, 1);
	assertEquals("Tone 440 Hz", n.status.getText());
	assertTrue(p.currentURL().toString().endsWith("/web/tone.ima"));
	click(p, 2, 1);
	click(p, 2, 2);
	TextField field = (TextField) ((Panel) a.getComponent(0)).getComponent(0);
	assertTrue(field.getText().endsWith("/web/sweep.ima"));
	assertFalse(n.isVisible());
    }
}
