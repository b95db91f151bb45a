/*
 * Runs command-line programs' main methods and checks what they print or write.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class ProgramsTest {

    /* what main prints to standard output */
    static String printed(Runnable main) {
	PrintStream old = System.out;
	ByteArrayOutputStream b = new ByteArrayOutputStream();
	System.setOut(new PrintStream(b));
	// System.out is put back in finally, so a main that throws does not leave later output going
	// to the buffer.
	try {
	    main.run();
	} finally {
	    System.setOut(old);
	}
	return b.toString();
    }

    @Test
    public void helloWorldGreets() {
	assertEquals("Hello World!", printed(() -> HelloWorld.main(new String[0])).trim());
    }

    @Test
    public void auInfoReadsWhatMakeAuWrites() throws Exception {
	File au = File.createTempFile("square", ".au");
	au.deleteOnExit();
	MakeAu.main(new String[] { au.getPath() });
	// 8040 is the 40-byte header given as dataLocation plus the 8000 bytes given as dataSize.
	assertEquals(8040, au.length());
	String info = printed(() -> AuInfo.main(new String[] { au.getPath() }));
	assertTrue(info, info.startsWith("magic:779316836\ndataLocation:40\ndataSize:8000\n"
		+ "dataFormat:1\nsamplingRate:8000\nchannelCount:1\nInfo:one drip"));
	assertTrue(info, info.contains("\n0 0 0 0 0 0 0 0 1 1 1 1 1 1 1 1 \n1 1 3 3 "));
    }
}
