// Stand-in for JDK 8's sun.audio.AudioPlayer, the thread that fed the sound device.
// There is no device here: it reads every started stream at the device's pace
// (8000 bytes a second, 8 kHz mono 8-bit u-law) and appends what it reads to the
// file named by the system property audio.out, when that is set.

package sun.audio;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Vector;

public class AudioPlayer extends Thread {

    public static final AudioPlayer player = new AudioPlayer();

    private Vector streams = new Vector();

    private AudioPlayer() {
	super("Audio Player");
	setDaemon(true);
	start();
    }

    /* plays the stream until its read returns -1 */
    public synchronized void start(InputStream in) {
	streams.addElement(in);
	notify();
    }

    public void run() {
	byte[] buf = new byte[800]; /* a tenth of a second */
	for (;;) {
	    Vector now;
	    synchronized (this) {
		while (streams.isEmpty()) {
		    try { wait(); } catch (InterruptedException e) { }
		}
		now = (Vector) streams.clone();
	    }
	    long next = System.currentTimeMillis() + 100;
	    for (int i = 0; i < now.size(); i++) {
		InputStream in = (InputStream) now.elementAt(i);
		String name;
		int n = -1;
		try {
		    n = in.read(buf, 0, buf.length);
		} catch (Exception e) {
		    e.printStackTrace(System.err);
		}
		if (n < 0) {
		    synchronized (this) { streams.removeElement(in); }
		} else if ((name = System.getProperty("audio.out")) != null) {
		    try {
			FileOutputStream out = new FileOutputStream(name, true);
			out.write(buf, 0, n);
			out.close();
		    } catch (Exception e) {
			e.printStackTrace(System.err);
		    }
		}
	    }
	    long wait = next - System.currentTimeMillis();
	    if (wait > 0) {
		try { sleep(wait); } catch (InterruptedException e) { }
	    }
	}
    }
}
