/*
 * Applet animating a green sine curve on black. A background thread advances the phase dx and
 * repaints every 300 ms, and start and stop resume and suspend that thread.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;

public class MovingCurve extends Applet implements Runnable {
	Thread t;
	double dx;

	public void init() {
		t = new Thread(this);
	}

	public void start() {
		if (t.isAlive()) 
			t.resume();
		else 
			t.start();
	}

	public void stop() {
		t.suspend();
	}

	public void destroy() {
		t.stop();
	}

	public void run() {
		setBackground(Color.black);
		setForeground(Color.green);

		while (true) {
			// dx steps 0, 0.785, 1.57 up to 5.495, and since that is past 5.45 the next step
			// resets it to 0, so eight phases repeat.
			if (dx > 5.45) 
				dx = 0.0;
			else 
				dx = dx + 0.785;
			repaint();
			try { Thread.sleep(300); }
			catch (InterruptedException e) { }
		}
	}

	double f(double x) {
		// Adding 2 keeps the y value between height/4 (when sine is -1) and 3*height/4 (when sine
		// is +1).
		return ((Math.sin(x / 10 - dx) + 2) * size().height / 4);
	}

	public void paint(Graphics g) {
		// Later peers do not hand the applet's own foreground to g.
		g.setColor(getForeground());
		for (int i = 0; i < size().width; i++)
			g.drawLine(i, (int) f(i), i+1, (int) f(i+1));
	}
}
