// This class is used as an interface for audio decoding classes 
// Each decoder is initialized with the size of output buffer which will be returned 

abstract class AudioDecoder {

    protected byte[] buffer; // buffers 
    protected int length; // size of buffer 

    public byte[] getData() { // get output decoded data 
	return buffer;
    };

    abstract void putData(byte[] data); // put data into the input buffer 

    abstract void decode(); // decode data from the input buffer 

    abstract int getInputSize(); // return the input buffer size in bytes

    public int getOutputSize() { // return output buffer size in bytes 
	return length;
    }

    /**
     * Allocates the output buffer once at l bytes. getData returns this same array rather than a
     * copy, so each decode overwrites what callers hold.
     */
    public AudioDecoder(int l) {
	length = l;
	buffer = new byte[length];
    }
}
