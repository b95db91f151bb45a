/*
 * A canvas whose own thread moves a dot on a random walk. Each step moves 5 pixels in one of four
 * random directions, repaints and sleeps 100 ms. Leaving the 0 to 145 box resets the dot to
 * (65,70) and pauses 300 ms. The control panel changes the background and dot colour through two
 * setters, and the applet's start and stop resume or suspend the thread.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.util.Date;
import java.util.Random;

class BrownMoveCanvas extends Canvas implements Runnable {

    BrownMovement parent;
    Thread thread;
    Date now = new Date();
    Random r = new Random(now.getTime());
    Color dot_color = Color.red;
    int select;
    int x = 65;
    int y = 70;

    public BrownMoveCanvas(BrownMovement obj) {
	parent = obj;
	thread = new Thread(this);
    }

    public void start() {
	// The first start launches the thread; later starts resume a thread that stop suspended.
	if (thread.isAlive()) thread.resume();
	else thread.start();
    }

    public void stop() {
	thread.suspend();
    }

    public void destroy() {
	thread.stop();
    }

    public void run() {
	for (;;) {
	    // nextInt() % 4 lies in -3..3, so abs gives 0..3. For example, -7 % 4 = -3 becomes 3,
	    // which moves the dot up by 5.
	    select = Math.abs(r.nextInt() % 4);
	    switch (select) {
	    case 0: 
		x += 5; 
		break;
	    case 1: 
		x -= 5; 
		break;
	    case 2: 
		y += 5; 
		break;
	    case 3: 
		y -= 5; 
		break;
	    default: break;
	    }
	    
	    if (x < 0 || x > 145 || y < 0 || y > 145) {
		x  = 65;
		y = 70;
		repaint();
		try {Thread.sleep(300); } catch(InterruptedException e ) {};
		continue;
	    }
	    
	    repaint();
	    try { Thread.sleep(100); } catch (InterruptedException e) {};
	}
    }

    public void paint(Graphics g) {
	g.setColor(dot_color);
	g.fillOval(x,y,5,5);
    }

    public void update_background(int select) {
	switch (select) {
	case 1: 
	    this.setBackground(Color.black);
	    break;
	case 2:
	    this.setBackground(Color.gray);
	    break;
	case 3:
	    this.setBackground(Color.white);
	    break;
	default: break;
	}
    }

    public void update_dot_color(int select) {
	switch (select) {
	case 1: 
	    dot_color = Color.red; 
	    break;
	case 2: 
	    dot_color = Color.green; 
	    break;
	case 3: 
	    dot_color = Color.blue; 
	    break;
	default: break;
	}
    } 
}
