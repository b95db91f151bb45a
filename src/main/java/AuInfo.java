import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
Prints the header fields of an AU file (six 32-bit integers followed by
the info field) and dumps the first bytes of the file.
Fields in order: magic, data location, data size, data format,
sampling rate, channel count.
**/

class AuInfo {

    static public FileInputStream fp;
    static public DataInputStream dp;
    static public InputStream ip;
    /**
     * Sized for the header dump; files shorter than 5000 bytes leave the rest of the buffer zero.
     */
    static public byte[] buffer = new byte[5000];

    void FileOpen(String f_in) {
	try { fp = new FileInputStream(f_in); }
	catch (IOException e) { System.out.println("Error opening the file:"+f_in); System.exit(-1);};
	// A single read call may return fewer bytes than the file holds, and a read error is ignored.
	try { fp.read(buffer);} catch (IOException e) {};
	try	{ fp.close();} catch (IOException e) {};
    }    

    void OpenInt() {
	ip=new ByteArrayInputStream(buffer);
	dp=new DataInputStream(ip);
    }
	
    /**
     * Reads a big-endian 32-bit int from the buffer and returns 0 if the read throws.
     */
    int GetInt() {
	int a=0;
	try {a=dp.readInt();} catch (IOException e) {};
	return(a);
    }
    
			    
    public static void main(String[] argv) {
	int magic,dataLocation,dataSize,dataFormat,samplingRate,channelCount;
	byte[] info= new byte[20];
	AuInfo a=new AuInfo();
	a.FileOpen(argv[0]);
	a.OpenInt();	
	magic=a.GetInt();
	dataLocation=a.GetInt();
	dataSize=a.GetInt();
	dataFormat=a.GetInt();
	samplingRate=a.GetInt();
	channelCount=a.GetInt();
	// Takes the 20 bytes at offset 24, right after the six ints, whatever dataLocation says.
	try {dp.read(info);} catch (IOException e) {};
	
	System.out.println("magic:"+magic);
	System.out.println("dataLocation:"+dataLocation);
	System.out.println("dataSize:"+dataSize);
	System.out.println("dataFormat:"+dataFormat);
	System.out.println("samplingRate:"+samplingRate);
	System.out.println("channelCount:"+channelCount);
	System.out.println("Info:"+new String(info));
	// Bytes print as signed values (-128 to 127), 16 per line, 10 lines in all.
	for (int i=0;i<160;i++) {System.out.print(buffer[i]); System.out.print(' '); if (i%16==15) System.out.println();};
    }

}
