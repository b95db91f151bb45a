/*
 * A control panel for the brownian-motion applet. Two choices set the canvas background and the
 * dot colour, and a scrollbar sets a speed label. Selections arrive in action, which calls the
 * canvas setters through the parent's paper field with codes 1 to 3 in list order and recolours
 * the matching label. Scroll events are routed into action by handleEvent.
 */
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;

class BrownMovePanel extends Panel {

    BrownMovement parent;

    Choice bg, particle;
    Label lb, lp, lv, ls;
    Scrollbar velocity;

    BrownMovePanel(BrownMovement obj) {
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints g = new GridBagConstraints();

	parent = obj;

	this.setLayout(layout);
      
	//////////////  BACKGROUND  //////////////

	g.fill = GridBagConstraints.BOTH;
	g.weightx = 0;
	
	g.gridwidth = GridBagConstraints.REMAINDER;
	lb = new Label("Background", Label.CENTER);
	layout.setConstraints(lb,g);
	add(lb);
	
	g.gridwidth = GridBagConstraints.REMAINDER;
	bg = new Choice();
	bg.addItem("black");
	bg.addItem("gray");
	bg.addItem("white");
	// Index 2 is "white", matching the white canvas background that BrownMovement sets. Index 0 of
	// the particle list is "red", matching the canvas's default dot colour.
	bg.select(2);
	layout.setConstraints(bg,g);
	add(bg);
	
	///////////////  PARTICLE  ///////////////
	
	lp = new Label("Particle", Label.CENTER);
	lp.setBackground(Color.red);
	lp.setForeground(Color.blue);
	layout.setConstraints(lp,g);
	add(lp);
	
	particle = new Choice();
	particle.addItem("red");
	particle.addItem("green");
	particle.addItem("blue");
	particle.select(0);
	layout.setConstraints(particle,g);
	add(particle);

	////////////////  VELOCITY  ///////////////

	g.gridwidth = GridBagConstraints.RELATIVE;
	lv = new Label("Velocity", Label.LEFT);
	layout.setConstraints(lv,g);
	add(lv);

	g.gridwidth = GridBagConstraints.REMAINDER;
	ls = new Label("Normal", Label.RIGHT);
	layout.setConstraints(ls,g);
	add(ls);

	// The scrollbar starts at value 1 with minimum 1 and maximum 10; only values 1 to 3 get their
	// own label text.
	velocity = new Scrollbar(Scrollbar.HORIZONTAL,1,1,1,10); 
	layout.setConstraints(velocity,g);
	add(velocity);
    }

    public boolean action(Event evt, Object arg) {
	// For routed scroll events arg is null, but item is only used inside the Choice branch, where
	// arg is the selected item's text.
	String item = (String) arg;
	if (evt.target instanceof Choice) {
	    if (evt.target == bg) {
		if (item.equals("black")) {
		    parent.paper.update_background(1);
		    lb.setBackground(Color.black);
		    lb.setForeground(Color.white);
		} else if (item.equals("gray")) {
		    parent.paper.update_background(2);
		    lb.setBackground(Color.gray);
		    lb.setForeground(Color.orange);
		} else if (item.equals("white")) {
		    parent.paper.update_background(3);
		    lb.setBackground(Color.white);
		    lb.setForeground(Color.black);
		}
		return true;
	    }
	    if (evt.target == particle) {
		if (item.equals("red")) {
		    parent.paper.update_dot_color(1);
		    lp.setBackground(Color.red);
		    lp.setForeground(Color.yellow);
		} else if (item.equals("green")) {
		    parent.paper.update_dot_color(2);
		    lp.setBackground(Color.green);
		    lp.setForeground(Color.magenta);
		} else if (item.equals("blue")) {
		    parent.paper.update_dot_color(3);
		    lp.setBackground(Color.blue);
		    lp.setForeground(Color.cyan);
		}
		return true;
	    }
	}

	if (evt.target instanceof Scrollbar) {
	    lp.setBackground(Color.black);
	    if (evt.target == velocity) {
		int v = velocity.getValue();
		// The value changes only the label; the canvas's step delay is fixed in its run loop. For
		// example, value 5 shows "Out of bound".
		switch (v) {
		case 1: 
		    ls.setText("Slow");
		    ls.setBackground(Color.gray);
		    break;
		case 2:
		    ls.setText("Normal");
		    break;
		case 3:
		    ls.setText("Fast");
		    break;
		default:
		    ls.setText("Out of bound");
		}
		return true;
	    }
	}
	
	return false;
    }

    /**
     * Scroll events (SCROLL_LINE_UP to SCROLL_END) never reach action by themselves, so they are
     * passed to it here, without their Integer arg.
     */
    public boolean handleEvent(Event evt) {
	if (evt.target == velocity && evt.id >= Event.SCROLL_LINE_UP && evt.id <= Event.SCROLL_END)
	    return action(evt, null);
	// Other events go to the Panel default, which passes the choices' ACTION_EVENTs on to action.
	return super.handleEvent(evt);
    }

    public void paint(Graphics g) {
    }

    public void start() {
    }
}
