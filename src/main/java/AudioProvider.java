// This an abstract class used as an interface 

abstract class AudioProvider implements Runnable { 

    protected byte[] outBuffer, inBuffer; 
    protected int length;

    private AudioDecoder decoder; // decoding object
    private AudioIOStream stream; // stream to be filled with output data 

    public abstract void close(); // close the stream 
    protected abstract boolean putAudio(); // put next data packet from the stream to the inBuffer  

    /**
     * Buffer sizes are fixed from the decoder here. outBuffer is then replaced by the decoder's
     * own array on every loop pass.
     */
    public AudioProvider(AudioDecoder decoder, AudioIOStream stream) {
	this.decoder = decoder;
	this.stream = stream;
	length = this.decoder.getOutputSize();
	inBuffer = new byte[this.decoder.getInputSize()]; // initialize array sizes
	outBuffer = new byte[this.decoder.getOutputSize()];
    };

    public void run() {
        // Per packet: putAudio fills inBuffer, then decode, then write. setEOF runs only after the
        // loop, so the reader returns -1 once it has drained everything.
        while (putAudio()) { // returns false when eof/eos 
	    decoder.putData(inBuffer);
	    decoder.decode();
	    outBuffer = decoder.getData();
	    // The whole output array is written each time.
	    stream.write(outBuffer,outBuffer.length); // provide the decoded data for output stream 
	}
	stream.setEOF(); // on eof set stream eof flag
	System.out.println("AudioProvider: EOF"); 
    }
}
