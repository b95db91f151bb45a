/**
 * Polls the stream's EOS flag every 2.5 seconds on its own thread. Once the flag is set it calls
 * the owner's audioFinished once and ends. The stream field is package-visible so the applet can
 * retarget it after a rewind.
 */
public class AudioCheck extends Thread {

    AudioIOStream stream;
    AudioApplet owner;


    public AudioCheck(AudioApplet applet, AudioIOStream stream) {
	this.stream = stream;
	owner = applet;
	System.out.println("AudioCheck: created.");
    }

    public void run() {

	if (stream == null) return;
	if (owner == null) return;
	while (!(stream.getEOS())) { // check end of stream each 2.5 s until end  
	    try  {
		Thread.sleep(2500);
	    } catch (InterruptedException e) { 
		System.err.println("AudioCheck: InterruptedException "+e.getMessage()); 
	    }
	}
	owner.audioFinished();
    }

}
