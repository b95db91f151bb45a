/*
 * An applet that places the motion canvas and the control panel side by side in a two-column grid
 * with 15 and 10 pixel gaps, and forwards start to both. stop suspends only the canvas thread,
 * since the panel has none. The canvas and panel reach back to this applet, and the panel uses its
 * paper field to recolour the canvas.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;

public class BrownMovement extends Applet {

    BrownMoveCanvas paper; // to draw brownian motion 
    BrownMovePanel board; // for user interaction

    public void init() {
	this.setLayout(new GridLayout(1, 2, 15, 10));

	paper = new BrownMoveCanvas(this);
	board = new BrownMovePanel(this);

	this.add(paper);
	this.add(board);

	paper.setBackground(Color.white);
	board.setBackground(Color.pink);	
    }

    public void paint(Graphics g) {
	paper.paint(g);
	board.paint(g);
    }

    public void start() {
	paper.start();
	board.start();
    }

    public void stop() {
	paper.stop();
    }

    public void update(Graphics g) {
	paper.paint(g);
    }
}
