/*
 * An applet that plays an audio source chosen by URL, with play, stop and rewind driven by a
 * four-value state field. On start it reads key/value lines from audio.cfg next to the page, which
 * set a default URL, a site-map URL and three images. Entering a URL builds a pipeline: an
 * AudioIOStream, an ADPCMdecoder, a URLAudioProvider on its own thread feeding that stream, a
 * StreamController handed to AudioPlayer on Play, and an AudioCheck thread that calls
 * audioFinished once the stream ends. Rewind and audioFinished rebuild the same pipeline, so the
 * next Play starts again from the beginning.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextField;
import java.io.DataInputStream;
import java.net.URL;

import sun.audio.AudioPlayer;

public class AudioApplet extends Applet {
    
    /**
     * Holds the field text from when the pipeline was last built; rewind and audioFinished rebuild
     * the provider from this value, not from the field.
     */
    private String audioSource = "";
    private Button buttonPlay,buttonStop,buttonRewind;
    private Button buttonBrowse;
    private TextField textField;
    private Panel panelText,panelButtons;

    // internal state 
    
    private int state; // READY, PLAYING, STOPPED, etc.
    /**
     * state starts at the int default 0, which is NEW, so the first urlEntered takes the build
     * branch. READY means a pipeline exists but has not been started; PLAYING and STOPPED follow
     * the Play and Stop buttons.
     */
    final static int NEW = 0, READY = 1, PLAYING = 2, STOPPED = 3;
    
    // audio decoding objects

    private Thread providerThread;
    /**
     * Rewind and audioFinished replace these objects together. The provider thread writes into
     * stream, the controller reads from it, and AudioCheck watches its EOS flag.
     */
    private AudioProvider provider;
    private AudioIOStream stream;
    private ADPCMdecoder decoder;
    private AudioCheck check;
    private StreamController controller;
    private byte[] buffer;

    // browser objects 

    private Navigator frame;
    /**
     * Resolved from the audio.cfg siteMap key against the document base; stays null if that key is
     * absent or the URL fails to parse.
     */
    private URL siteMap;

    // graphical resources 

    private Image doc;
    /**
     * Loaded from the audio.cfg keys dir, open and doc; each stays null when its key is missing.
     */
    private Image dir;
    private Image open;

    // main methods

    public void init() {
        System.out.println("init()");
        
    // GUI build code
        
        setLayout(new GridLayout(2,1));
        addNotify();
        // The 2-by-1 grid puts the URL text field in the top row and the button panel in the
        // bottom row.
        panelText = new Panel();
        add(panelText);
        { panelText.setLayout(new GridLayout(1,1,0,0));
        panelText.addNotify();
        textField = new TextField();
        panelText.add(textField); 
        }
        panelButtons = new Panel();
        add(panelButtons);
        { panelButtons.setLayout(new GridLayout(1,1,0,0));
        panelButtons.addNotify();
        panelButtons.resize(insets().left+insets().right+210,insets().top+insets().bottom+30);
        buttonPlay = new Button("Play");
        buttonPlay.reshape(insets().left+0,insets().top+0,70,30);
        panelButtons.add( buttonPlay); 
        // Play, Stop and Rewind start disabled and only Browse is usable; urlEntered enables Play
        // once a pipeline is READY.
        buttonPlay.disable();
        buttonStop = new Button("Stop");
        buttonStop.reshape(insets().left+73,insets().top+0,70,30);
        panelButtons.add( buttonStop);
        buttonStop.disable();
        buttonRewind = new Button("Rewind");
        buttonRewind.reshape(insets().left+146,insets().top+0,70,30);
        panelButtons.add( buttonRewind);
        buttonRewind.disable();
        buttonBrowse = new Button("Browse >>");
        panelButtons.add( buttonBrowse);
        }
    }
    
    public void start() {
	System.out.println("start()");

        DataInputStream d=null;
	try {
	    // audio.cfg is looked up relative to the page's document base, not the code base.
	    d = new DataInputStream(new URL(this.getDocumentBase(),"audio.cfg").openStream());
	} catch (Exception e) { 
	    e.printStackTrace(System.err); 
	}
	try {
	    String s; // the parsed line 
	    String key; // tag 
	    String value; // value 	
	    // Each line is split at the first space of the trimmed text. For example, "siteMap
	    // map.html" gives the key "siteMap" and the value "map.html". The value keeps any inner
	    // spaces and is trimmed.
	    while((s = d.readLine())!=null) {
		key = s.trim().substring(0,s.trim().indexOf(' ')).trim(); // get the key 
		value = s.trim().substring(s.trim().indexOf(' ')).trim(); // get the value 
		
		// A defaultURL other than "none" is placed in the field and built at once through
		// urlEntered, so Play is already enabled when the page loads.
		if (key.compareTo("defaultURL")==0) { 
		    System.out.println("Default URL: "+value); 
		    if (value.compareTo("none")!=0) {
			textField.setText(value); // set default URL
			this.urlEntered();
		    }
		}
		if (key.compareTo("siteMap")==0) { 
		    System.out.println("Site Map: "+value);
		    try {
			siteMap = new URL(this.getDocumentBase(),value);
		    } catch (Exception e) { 
			e.printStackTrace(System.err); 
		    }
		}
		if (key.compareTo("doc")==0) {
		    System.out.println("Document Image: "+value); 
		    // getImage only starts loading; the image may still be incomplete when the navigator
		    // asks for it.
		    doc = this.getImage(getDocumentBase(),value);
		}
		if (key.compareTo("open")==0) {
		    System.out.println("Open Directory Image: "+value); 
		    open = this.getImage(getDocumentBase(),value);
		}
		if (key.compareTo("dir")==0) { 
		    System.out.println("Dircetory Image: "+value); 
		    dir = this.getImage(getDocumentBase(),value);
		}
	    }	    
	} catch (Exception e) { 
	    e.printStackTrace(System.err); 
	}

	try  {
	    d.close();
	} catch (Exception e) { 
	    e.printStackTrace(System.err); 
	}

       // getting default parameters from audio.cfg file 
    }

    public void stop() {
	// Only logs; playback and the provider and check threads keep running until destroy.
	System.out.println("stop()");
    }
    
    public void destroy() {
	super.destroy();
	System.out.println("destroy()");
	// The controller gets eof, as it does on rewind, and then the provider thread is stopped. Both
	// checks cover a destroy before any URL was entered.
	if (controller!=null) controller.eof();
	if (providerThread!=null)
	    {
		providerThread.stop();
		providerThread=null;
	    }
    }

    public void paint(Graphics g) {
    }
    
    // action Methods

    void urlEntered() {
        System.out.println("urlEntered()"); // user just entered the new URL 

	// After the first build, a new URL goes through the rewind path. Stop applies only when
	// PLAYING. READY is forced to STOPPED because buttonRewindClicked acts only in STOPPED; for
	// example READY becomes STOPPED, which is rebuilt and returns to READY.
	if (state!=NEW) {
	    System.out.println("reinitialization started");
	    buttonStopClicked();
	    if (state == READY) state = STOPPED; // if stream was not yet started set state to STOPPED 
	    // audioSource must be updated before the rewind, since the rewind builds the new provider
	    // from it.
	    audioSource = textField.getText();
	    buttonRewindClicked();
	} else {
	    System.out.println("initialization started");
	    
	    stream = new AudioIOStream();
	    decoder = new ADPCMdecoder(800);
	    
	    audioSource = textField.getText();
	    provider = new URLAudioProvider(decoder,stream,audioSource);
	    // The provider begins decoding before Play. AudioIOStream.write waits while its pending
	    // buffer exceeds OUTBOUND, so read-ahead stalls there until playback drains it.
	    providerThread = new Thread(provider, "AudioProvider");
	    providerThread.start();
	    
	    controller = new StreamController(stream);
	    // The single AudioCheck created here survives rewinds, which only point it at the new
	    // stream; a new one is made only in audioFinished.
	    check = new AudioCheck(this,stream);
	    check.start();
	    
	    state = READY;
	    buttonPlay.enable();
	    buttonPlay.requestFocus();
	    System.out.println("Player: READY");
	} 
    } // urlEntered

    void buttonBrowseClicked() {
        System.out.println("buttonBrowseClicked()");
	// The navigator window is built on the first click and reused, so later clicks only show it
	// again.
	if (frame==null) { 
	    showStatus("Loading..."); // informs about initialization of the browser window 
	    frame = new Navigator(this);
	    frame.pack();
	    }
	frame.show();
    }

    void buttonPlayClicked() {
        System.out.println("buttonPlayClicked()");

	// From READY the new controller is first registered with the shared AudioPlayer and then
	// opened. From STOPPED the controller is already registered and is only reopened. The two
	// branches never both run, because the first one sets PLAYING.
	if (state==READY) {
	    AudioPlayer.player.start(controller); // start playing
            controller.open();
	    buttonPlay.disable();
	    buttonStop.enable();
	    buttonRewind.disable();
	    state = PLAYING;
	    System.out.println("Player: PLAYING");
	}
	if (state==STOPPED) {
            controller.open();
	    buttonPlay.disable();
	    buttonStop.enable();
	    buttonRewind.disable();
	    state = PLAYING;
	    System.out.println("Player: PLAYING");	    
	}	
    }
    
    /**
     * Stop, rewind and audioFinished lock the applet, so the AudioCheck thread's rebuild cannot
     * interleave with a button-driven rebuild.
     */
    synchronized void buttonStopClicked() {
        System.out.println("buttonStopClicked()");

	if (state==PLAYING) {
	    // shut pauses the current controller without discarding it; Play can then reopen it, or
	    // Rewind can rebuild the pipeline.
	    controller.shut(); // stop playing
	    buttonPlay.enable();
	    buttonStop.disable();
	    buttonRewind.enable();
	    state = STOPPED;	    
	    System.out.println("Player: STOPPED");
	}	
    }
    
    synchronized void buttonRewindClicked() {
	System.out.println("buttonRewindClicked()");

	if (state==STOPPED) {
	    // The old controller is ended, followed by a 500 ms pause, before the provider is closed
	    // and any object is replaced.
	    controller.eof(); // close old audio stream 
	    try { Thread.sleep(500); } catch (Exception e) {e.printStackTrace(System.err);}
	    
	    stream = new AudioIOStream();
	    decoder = new ADPCMdecoder(800);
	    
	    // AudioIOStream has no way to clear its eof and eos flags, so every restart needs a fresh
	    // stream, decoder, provider and controller built from audioSource.
	    provider.close();
	    provider = new URLAudioProvider(decoder,stream,audioSource);
	    providerThread = new Thread(provider, "AudioProvider");
	    providerThread.start();
	    
	    controller = new StreamController(stream);
	    // The running AudioCheck reads this field on its next poll, so it follows the new stream
	    // instead of ending on the old one.
	    check.stream = stream; // the running AudioCheck watches the new stream 
	   
	    buttonPlay.enable();
	    buttonStop.disable();
	    buttonRewind.disable();
	    state = READY;
	    System.out.println("Player: READY");
	}	
    }

    /**
     * Runs on the AudioCheck thread once the stream reports EOS. Unlike rewind, it does not end
     * the controller, because that stream has already ended. It starts a new AudioCheck because
     * the calling one returns after this call. Setting READY makes the next Play register the new
     * controller with AudioPlayer.
     */
    synchronized void audioFinished() {
	stream = new AudioIOStream();
	decoder = new ADPCMdecoder(800);
	
	provider.close();
	provider = new URLAudioProvider(decoder,stream,audioSource);
	providerThread = new Thread(provider, "AudioProvider");
	providerThread.start();
	    
	controller = new StreamController(stream);
	
	buttonPlay.enable();
	buttonStop.disable();
	buttonRewind.disable();

	state = READY;

	check = new AudioCheck(this,stream);
	check.start();

	System.out.println("Player: READY");
    }

    /**
     * AWT 1.0 action dispatch by event target; true marks the event handled, and false lets it
     * propagate to the container.
     */
    public boolean action(Event e, Object o) {
        if (e.target == buttonPlay) {buttonPlayClicked(); return true;}
        else if (e.target == buttonStop) {buttonStopClicked(); return true;}
        else if (e.target == buttonRewind) {buttonRewindClicked(); return true;}
        else if (e.target == buttonBrowse) {buttonBrowseClicked(); return true;}
        else if (e.target == textField) {urlEntered(); return true;}
        return false; 
    }


    /**
     * Shows the chosen URL, hides the browse window and rebuilds through urlEntered. frame must
     * already exist, which holds only after Browse has been clicked at least once.
     */
    void putNewURL(URL url) {
	textField.setText(url.toString()); 
	frame.hide();
	this.urlEntered();
    }

    /**
     * This getter and the two image getters below return null until start has read the matching
     * key from audio.cfg.
     */
    public Image getDocImage() {
	return doc;
    }

    public Image getDirImage() {
	return dir;
    }

    public Image getOpenImage() {
	return open;
    }

    public String getAppletInfo() {
        return "Name: AudioApplet\r\n" +
               "Author: John Doe\r\n" +
               "Created with Microsoft Visual J++ Version 1.1";
    }

    /**
     * Null when audio.cfg has no siteMap line or its value failed to form a URL.
     */
    public URL getSiteMap() {
	return siteMap;
    }
}
