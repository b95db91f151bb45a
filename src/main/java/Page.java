import java.awt.Canvas;
import java.awt.Color;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Scrollbar;
import java.net.URL;
import java.util.Vector;

/**
 * The site map as an outline, one line an entry. An entry followed by a deeper one is a folder: a
 * click opens or closes it. A click selects a line; a double click on a document loads it.
 */
class Page extends Canvas {

    Scrollbar bar;
    AudioApplet applet; // gives the icons 
    Vector lines = new Vector(); // all entries, in site map order 
    Vector shown = new Vector(); // the indices of the lines shown 
    int selected = -1;

    /* one site map entry */
    static class Line {
	int level;
	URL url;
	String title, num;
	boolean open = true;
    }

    public Page(Scrollbar bar) {
	this.bar = bar;
    }

    public void init(AudioApplet applet) {
	this.applet = applet;
    }

    public void addLine(int level, URL url, String title, String num) {
	Line l = new Line();
	l.level = level;
	l.url = url;
	l.title = title;
	l.num = num;
	lines.addElement(l);
    }

    Line line(int i) {
	return (Line) lines.elementAt(i);
    }

    boolean isFolder(int i) {
	return i + 1 < lines.size() && line(i + 1).level > line(i).level;
    }

    int lineHeight() {
	return getFontMetrics(getFont()).getHeight() + 4;
    }

    /**
     * Finds the lines shown (none below a closed folder) and sets the scrollbar's range to them.
     */
    public void layout() {
	shown.removeAllElements();
	int hidden = Integer.MAX_VALUE; // lines deeper than this are in a closed folder 
	for (int i = 0; i < lines.size(); i++) {
	    if (line(i).level > hidden) continue;
	    hidden = (isFolder(i) && !line(i).open) ? line(i).level : Integer.MAX_VALUE;
	    shown.addElement(new Integer(i));
	}
	int rows = Math.max(1, size().height / lineHeight());
	bar.setValues(bar.getValue(), rows, 0, shown.size());
    }

    public void paint(Graphics g) {
	FontMetrics fm = g.getFontMetrics();
	int h = lineHeight();
	for (int r = bar.getValue(); r < shown.size(); r++) {
	    int i = ((Integer) shown.elementAt(r)).intValue();
	    Line l = line(i);
	    int x = 4 + l.level * h;
	    int y = (r - bar.getValue()) * h;
	    if (i == selected) {
		g.setColor(Color.blue);
		g.fillRect(0, y, size().width, h);
		g.setColor(Color.white);
	    } else g.setColor(Color.black);
	    Image icon = applet.getDocImage();
	    if (isFolder(i)) icon = l.open ? applet.getOpenImage() : applet.getDirImage();
	    if (icon != null) g.drawImage(icon, x, y + 2, h - 4, h - 4, this);
	    g.drawString(l.title + "  " + l.num, x + h, y + 2 + fm.getAscent());
	}
    }

    public boolean mouseDown(Event evt, int x, int y) {
	int r = y / lineHeight() + bar.getValue();
	if (r >= shown.size()) return true;
	selected = ((Integer) shown.elementAt(r)).intValue();
	Line l = line(selected);
	if (isFolder(selected)) {
	    l.open = !l.open;
	    layout();
	}
	repaint();
	postEvent(new Event(this, Event.LIST_SELECT, l.title));
	if (evt.clickCount == 2 && !isFolder(selected))
	    postEvent(new Event(this, Event.ACTION_EVENT, l.url));
	return true;
    }

    /**
     * The selected document's URL, or null when nothing or a folder is selected.
     */
    public URL currentURL() {
	if (selected < 0 || isFolder(selected)) return null;
	return line(selected).url;
    }
}
