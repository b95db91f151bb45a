import java.io.InputStream;
import java.net.URL;

// Reads the audio packets from a URL (file: or http:).

class URLAudioProvider extends AudioProvider {

    private InputStream in;

    public URLAudioProvider(AudioDecoder decoder, AudioIOStream stream, String url) {
	super(decoder, stream);
	try {
	    in = new URL(url).openStream();
	} catch (Exception e) {
	    System.err.println("URLAudioProvider: " + e);
	}
    }

    /**
     * Reads until inBuffer is full or the data ends; the rest of a short last packet is zero.
     */
    protected boolean putAudio() {
	if (in == null) return false;
	int n = 0, r = 0;
	try {
	    while (n < inBuffer.length && (r = in.read(inBuffer, n, inBuffer.length - n)) > 0) n += r;
	} catch (Exception e) {
	    System.err.println("URLAudioProvider: " + e);
	}
	for (int i = n; i < inBuffer.length; i++) inBuffer[i] = 0;
	return n > 0;
    }

    public void close() {
	try {
	    if (in != null) in.close();
	} catch (Exception e) {
	    System.err.println("URLAudioProvider: " + e);
	}
    }
}
