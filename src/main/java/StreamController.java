import java.io.IOException;
import java.io.InputStream;

// What the player reads: the audio stream when open, u-law silence when shut,
// and end of stream once eof() is called. It starts shut.

class StreamController extends InputStream {

    final static int OPEN = 0, SHUT = 1, EOF = 2;

    private AudioIOStream stream;
    private int mode = SHUT;

    public StreamController(AudioIOStream stream) {
	this.stream = stream;
    }

    void open() { mode = OPEN; }

    void shut() { mode = SHUT; }

    void eof() { mode = EOF; }

    public int read() throws IOException {
	if (mode == EOF) return -1;
	if (mode == SHUT) return 0xFF; // u-law silence, nothing taken from the stream 
	return stream.read();
    }
}
