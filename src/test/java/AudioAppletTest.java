/*
 * Tests the audio path in parts: the decoder against a reference u-law file, StreamController
 * alone, URLAudioProvider with no source, and the applet through sun.audio.AudioPlayer, which here
 * appends what it reads to the file in audio.out at 8000 bytes a second.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Panel;
import java.awt.TextField;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AudioAppletTest {

    /* u-law byte as a signed level, -127 to 127 */
    static int level(byte u) {
	// ~u restores the bits ulaw inverted; the low seven are the magnitude, so 0xFF gives 0 and
	// 0x80 gives +127.
	int q = ~u & 0x7F;
	return (~u & 0x80) != 0 ? -q : q;
    }

    /* the whole file through the decoder, packet by packet */
    static byte[] decoded(String ima) throws Exception {
	byte[] in = Files.readAllBytes(new File(ima).toPath());
	ADPCMdecoder d = new ADPCMdecoder(800);
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	// One decoder serves the whole file, as its prediction and step index carry over between
	// packets; the file must hold whole packets or the last copy runs past the end of in.
	for (int i = 0; i < in.length; i += d.getInputSize()) {
	    byte[] packet = new byte[d.getInputSize()];
	    System.arraycopy(in, i, packet, 0, packet.length);
	    d.putData(packet);
	    d.decode();
	    out.write(d.getData());
	}
	return out.toByteArray();
    }

    /* the bytes written to f once it holds n of them */
    static byte[] played(File f, int n) throws Exception {
	// Polls for about ten seconds at most, then returns what is there, even if it is short of n.
	for (int i = 0; i < 100 && f.length() < n; i++) Thread.sleep(100);
	return Files.readAllBytes(f.toPath());
    }

    /* the bytes from, less the u-law silence */
    static String sound(byte[] b, int from) {
	StringBuffer s = new StringBuffer();
	for (int i = from; i < b.length; i++)
	    if (b[i] != (byte) 0xFF) s.append((char) (b[i] & 0xFF));
	return s.toString();
    }

    @Test
    public void decoderFollowsSox() throws Exception {
	byte[] sox = AudioAppletTest.class.getResourceAsStream("/tone.ul").readAllBytes();
	byte[] mine = decoded("tone.ima");
	assertEquals(sox.length, mine.length);
	for (int i = 0; i < sox.length; i++)
	    assertTrue("sample " + i, Math.abs(level(mine[i]) - level(sox[i])) <= 2);
    }

    @Test
    public void controllerPassesOpensShutsAndEnds() throws Exception {
	AudioIOStream s = new AudioIOStream();
	s.write(new byte[] { 1, 2 }, 2);
	StreamController c = new StreamController(s);
	assertEquals(0xFF, c.read());
	c.open();
	assertEquals(1, c.read());
	c.shut();
	assertEquals(0xFF, c.read());
	c.open();
	// This 2 shows that the shut read in between took nothing from s.
	assertEquals(2, c.read());
	c.eof();
	assertEquals(-1, c.read());
    }

    @Test
    public void destroyBeforeAnyURL() throws Exception {
	AppletViewer.open(new String[] { "AudioApplet", "300", "100" }).destroy();
    }

    @Test
    public void badURLEndsTheStream() throws Exception {
	AudioIOStream s = new AudioIOStream();
	// An empty string is no URL, so in stays null and putAudio returns false at once.
	new URLAudioProvider(new ADPCMdecoder(800), s, "").run();
	assertEquals(-1, s.read());
    }

    @Test
    public void playStopResumeRewind() throws Exception {
	File out = File.createTempFile("played", ".ul");
	out.deleteOnExit();
	System.setProperty("audio.out", out.getPath());
	AudioApplet a = (AudioApplet) AppletViewer.open(new String[] { "AudioApplet", "300", "100" });
	((TextField) ((Panel) a.getComponent(0)).getComponent(0)).setText(new File("tone.ima").toURI().toString());
	Component play = ((Panel) a.getComponent(1)).getComponent(0);
	String tone = sound(decoded("tone.ima"), 0);

	a.urlEntered();
	a.buttonPlayClicked();
	Thread.sleep(400);
	a.buttonStopClicked();
	Thread.sleep(300);
	int stopped = (int) out.length();
	// 2400 bytes is 0.3 s of output, and all of it must be silence while stopped.
	assertEquals("", sound(played(out, stopped + 2400), stopped));
	a.buttonPlayClicked();
	for (int i = 0; i < 100 && !play.isEnabled(); i++) Thread.sleep(100);
	assertTrue("READY at the end", play.isEnabled());
	// Stop then play must neither skip nor repeat any sound.
	assertEquals(tone, sound(played(out, 0), 0));

	int end = (int) out.length();
	a.buttonPlayClicked();
	Thread.sleep(400);
	a.buttonStopClicked();
	a.buttonRewindClicked();
	Thread.sleep(300);
	int rewound = (int) out.length();
	assertTrue(tone.startsWith(sound(played(out, 0), end)));
	a.buttonPlayClicked();
	for (int i = 0; i < 100 && !play.isEnabled(); i++) Thread.sleep(100);
	assertTrue("READY at the end after a rewind", play.isEnabled());
	// After the rewind, play must give the whole tone again from its start.
	assertEquals(tone, sound(played(out, 0), rewound));
    }
}
