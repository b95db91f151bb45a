/*
 * Window that lists a site map fetched from the parent applet and lets the user open an entry. The
 * constructor builds the layout and starts a thread that reads the map line by line into a Page,
 * then lays the page out once. Pressing Open, or an action on the page, hands a URL to the parent
 * through putNewURL, while Close or closing the window hides it.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.StringTokenizer;

public class Navigator extends Frame implements Runnable {
    AudioApplet parent;
    Page page;
    Scrollbar bar;
    Label status;
    Button go, cancel;
    String target;
    public Navigator(AudioApplet p) {
	super("Sextant Navigator");
	target = "_new" ;
	setBackground(Color.black);
	setLayout(new BorderLayout(1, 1)); 
	Panel body = new Panel();
	body.setBackground(Color.white);
	body.setLayout(new BorderLayout()); 
	add("Center", body);
	bar = new Scrollbar(Scrollbar.VERTICAL);
	body.add("East", bar );
	page = new Page(bar);
	page.setFont(new Font("Helvetica", Font.BOLD, 14));
	body.add("Center", page);
	Panel foot = new Panel();
	foot.setBackground(Color.white);
	foot.setLayout(new BorderLayout()); 
	add("South", foot);
	status = new Label("Loading...");
	status.setForeground(Color.blue);
	status.setFont(new Font("Helvetica", Font.ITALIC, 12));
	foot.add("Center", status);
	Panel buttons = new Panel();
	go = new Button("Open");
	go.setFont(new Font("Helvetica", Font.BOLD, 14));
	buttons.add("East", go);
	cancel = new Button("Close");
	cancel.setFont(new Font("Helvetica", Font.BOLD, 14));
	buttons.add(cancel);
	foot.add("East", buttons);
	parent = p;
	this.setTitle("File Open");
	page.init( p );
	// The thread starts only after parent and page are set, because run uses both.
	new Thread(this).start();
    }
    public Dimension preferredSize() { return new Dimension(320, 240); }

    public void run() {
	try {
	    DataInputStream in = new DataInputStream(parent.getSiteMap().openStream());
	    String line;
	    while ((line = in.readLine()) != null) {
		// Each line is ref|title|num, and a missing field throws from nextToken, so that line is
		// only logged and skipped.
		StringTokenizer st = new StringTokenizer(line, "|");
		try {
		    String ref = st.nextToken().trim();
		    String title = st.nextToken().trim();
		    String num = st.nextToken().trim();
		    /* leading dashes give the nesting level */
		    int level = 0;
		    while (ref.charAt(level) == '-') level++;
		    // For example "--a.html" gives level 2 and resolves "a.html" against the applet's
		    // document base. A ref made only of dashes runs charAt past its end and is caught as
		    // misformatted.
		    page.addLine(level, new URL(parent.getDocumentBase(), ref.substring(level)), title, num);
		} catch (Exception e) {
		    System.out.println("Misformatted line: " + line);
		}
	    }
	    in.close();
	    status.setText("Loaded.");
	    // Layout and repaint come after every line is added, so the page is arranged once with all
	    // entries.
	    page.layout();
	    page.repaint();
	} catch (IOException e) {
	    // A read failure shows the exception text in the status label, and entries added before it
	    // stay in the page.
	    status.setText(e.toString());
	}
    }

    public boolean handleEvent(Event evt)
    {
	URL u;
	if ((evt.id == Event.WINDOW_DESTROY) && (evt.target == this)) {
	    hide();
	}
	else if (evt.id == Event.ACTION_EVENT && evt.target == go) {
	    // Nothing is sent when the page has no current URL.
	    u = page.currentURL();
	    if (u != null) parent.putNewURL(u);
	}
	else if (evt.id == Event.LIST_SELECT && evt.target == page) {
	    // A selection on the page shows its argument string in the status label.
	    status.setText((String)evt.arg);
	}
	else if (evt.id == Event.ACTION_EVENT && evt.target == page) {
	    u = (URL)evt.arg;
	    parent.putNewURL(u);
	}
	else if ((evt.target == bar)&&(evt.id >= Event.SCROLL_LINE_UP)&&( evt.id <= Event.SCROLL_ABSOLUTE)) {
	    page.repaint();
	} else if (evt.target == cancel) hide();
	  // Every event, including those handled above, still reaches the Frame's default handler.
	  return super.handleEvent(evt);
    }

}
