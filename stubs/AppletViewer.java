// Stand-in for the JDK's appletviewer (dropped after JDK 8): a plain host that
// runs one applet in a Frame, with the current directory as its document base.
// java AppletViewer <AppletClass> <width> <height> [name=value ...]

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class AppletViewer implements AppletStub, AppletContext {

    Applet applet;
    Hashtable params = new Hashtable();
    URL base;
    boolean active;

    public static void main(String[] args) throws Exception {
	open(args);
    }

    /* builds the host, then init(), show and start() */
    static Applet open(String[] args) throws Exception {
	AppletViewer v = new AppletViewer();
	for (int i = 3; i < args.length; i++) {
	    int eq = args[i].indexOf('=');
	    v.params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
	}
	v.base = new File(System.getProperty("user.dir")).toURI().toURL();
	v.applet = (Applet) Class.forName(args[0]).newInstance();
	v.applet.setStub(v);
	Frame f = new Frame("Applet Viewer: " + args[0]);
	// a listener, as a focused TextField's input method turns the Frame's handleEvent off
	f.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) { v.close(); }
	});
	f.add("Center", v.applet);
	f.addNotify();
	Insets in = f.insets();
	f.resize(Integer.parseInt(args[1]) + in.left + in.right,
		 Integer.parseInt(args[2]) + in.top + in.bottom);
	v.applet.init();
	f.show();
	v.applet.start();
	v.active = true;
	return v.applet;
    }

    /* the window is closed: stop and destroy the applet, then exit */
    void close() {
	active = false;
	try {
	    applet.stop();
	    applet.destroy();
	} catch (Exception e) {
	    e.printStackTrace(System.err);
	}
	System.exit(0);
    }

    // AppletStub

    public boolean isActive() { return active; }

    public URL getDocumentBase() { return base; }

    public URL getCodeBase() { return base; }

    public String getParameter(String name) { return (String) params.get(name); }

    public AppletContext getAppletContext() { return this; }

    public void appletResize(int width, int height) { }

    // AppletContext

    public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }

    public void showStatus(String status) { System.out.println(status); }

    public AudioClip getAudioClip(URL url) { return null; }

    public Applet getApplet(String name) { return null; }

    public Enumeration<Applet> getApplets() { return new Vector<Applet>().elements(); }

    public void showDocument(URL url) { }

    public void showDocument(URL url, String target) { }

    public void setStream(String key, InputStream stream) { }

    public InputStream getStream(String key) { return null; }

    public Iterator<String> getStreamKeys() { return new Vector<String>().iterator(); }
}
