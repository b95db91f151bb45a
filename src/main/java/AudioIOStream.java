import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// This class is designed to facilitate passing audio data for an inherited class.
// if read is called when buffer is empty then it's assumed that this is caused by filling buffer 
// if write is called when buffer is full then system wait's till it becomes empty 
// this class also provides mechanism for syncronization 

public class AudioIOStream extends InputStream {

    /**
     * Writers block while more than 131072 bytes (128 * 1024) are pending in out.
     */
    final static int OUTBOUND = 131072; // 128 KB

    ByteArrayInputStream in, back; // streams
    ByteArrayOutputStream out;
  
    /**
     * empty: the back buffer has been taken by the reader. eof: the producer is done. eos: the
     * reader drained everything after eof.
     */
    boolean empty, eof, eos; // flags 
    
    public synchronized int read() throws IOException { // read input byte, set eos if needed  
   	// Refill order: back buffer first, then pending out data directly; wait only when both are
   	// empty. -1 is returned only after eof with nothing left.
   	while((in==null)||(in.available()==0))
	    // if there is nothing on the input
	    {
		// swap the buffers
		if((back!=null)&&(back.available()!=0)) {
		    in=back;
		    back=null;
		    empty=true;
		    notifyAll();
		}
		else
		    // if there is nothing on input and back buffer is empty
		    if(out.size()==0) {
			if (eof) {
			    System.out.println("AudioIOStream: EOS"); 
			    eos=true; notifyAll(); return -1; 
			} else  {
			    // Wakes a writer blocked on the size limit before this reader sleeps.
			    notifyAll();
			    try{
				wait ();
			    }catch(InterruptedException e) {System.err.println("AudioIOStream: InterruptedException "+e.getMessage());};
			}
			
		    }// wait for something to appear on the input 
		    else // fill the front directly
			{emergencyFill();break;}
	    }
	return in.read();
    }

    public synchronized int read(byte[] a, int off, int length) throws IOException { // read input data up to length bytes to byte[] a  
	while((in==null)||(in.available()==0))
	    // if there is nothing on the input
	    {
		// swap the buffers
		if((back!=null)&&(back.available()!=0)) {
		    in=back;
		    back=null;
		    empty=true;
		    notifyAll();
		}
		else
		    // if there is nothing on both buffers
		    if(out.size()==0) // wait for something to appear on the input 
			{
			    if (eof) {
				System.out.println("AudioIOStream: EOS"); 
				eos=true; notifyAll();
				return -1; 
			    } else  {
				notifyAll();
				try{
				    wait ();
				}catch(InterruptedException e) {System.err.println("AudioIOStream: InterruptedException "+e.getMessage());};
			    }
			}
		    else // fill the front directly  
			{emergencyFill();break;}
	    }		    
	return in.read(a,off,length);
    }
    
    /**
     * Moves all pending data into back; it is called only while empty is true.
     */
    private void fill() { // fill the back buffer with the data put into the write buffer   
	back=new ByteArrayInputStream(out.toByteArray());
	empty=false;
	out.reset();
	notifyAll();
    }

    private void emergencyFill() { // fill the front buffer directly when read is called and front buffer is empty
	in=new ByteArrayInputStream(out.toByteArray());
	out.reset();
	notifyAll();
    }
	
    public boolean getEOS() { // return end of stream flag 
	return eos;
    }

    /**
     * Always copies from index 0 of a.
     */
    public synchronized void write(byte[] a, int length) 
    {
	while(out.size()>OUTBOUND) {
	    try{
		wait();
	    }catch(InterruptedException e)  {System.err.println("AudioIOStream: Caught InterruptedException: "+e.getMessage());};
	    // Stops waiting once the reader has taken the back buffer, even if out is still above the
	    // limit.
	    if(empty) break;
	}
	out.write(a,0,length);
	// if using the back buffer
	if(empty) {
	    fill();
	    notifyAll();
	};
    }

    public AudioIOStream()// Constructor  
    {
	out=new ByteArrayOutputStream(8000);
	in=null;
	back=null;
	empty=true;
	eof=false;
	eos=false;
    }

    /**
     * Relies on read setting eos and calling notifyAll.
     */
    public synchronized void waitForEOS() { // wait until eos flag becomes true 
	while(!eos)
	    {
		try
		    {
			wait();
		    }  // wait until eos flag becomes true
		catch(InterruptedException e)
		    {
			System.err.println("AudioIOStream: Caught InterruptedException: "+e.getMessage());
		    };
	    }
    }
    
    public synchronized void setEOF() { // set eof=true
	eof=true;
	notifyAll();
    }
}
