import java.io.FileOutputStream;
import java.io.IOException;

/* Function: MakeAu is to generate a sound file named by the first argument */
public class MakeAu {
  public static FileOutputStream fp;	  /* outside the scope of main */
  /**
   * A 40-byte header plus 400 periods of 20 samples: 40 + 8000 = 8040 bytes, the whole file.
   */
  public static byte [] buffer = new byte[8040];
  /* Function FileOpen() is to open a file and write  */
  /* the contents in 'buffer' to the file */
  void FileOpen(String name) {
    try { fp = new FileOutputStream(name); }
    catch (IOException e_1) {
      System.out.println("Error opening the file:" + name);
      // Exits with status -1, so no file is written.
      System.exit(-1);
    }
    // Write and close failures are caught and dropped without a message.
    try { fp.write(buffer); }
    catch (IOException e_2) {
    }
    try { fp.close(); }
    catch (IOException e_3) {
    }
  }
    /* begin of main() */
    /* generate the contents of buffer[ ] first */
    /* then call  FileOpen to write the file */

  public static void main(String[] args) {

    MakeAu au = new MakeAu();
    int i, j;
    // Bytes 0 to 39 are a fixed header, filled before the samples that start at offset 40.
    buffer[0] = 0x2e;
    buffer[1] = 0x73;
    buffer[2] = 0x6e;
    buffer[3] = 0x64;
    buffer[4] = 00;
    buffer[5] = 00;
    buffer[6] = 00;
    buffer[7] = 0x28;
    buffer[8] = 00;
    buffer[9] = 00;
    buffer[10] = 0x1f;
    buffer[11] = 0x40;
    buffer[12] = 00;
    buffer[13] = 00;
    buffer[14] = 00;
    buffer[15] = 01;
    buffer[16] = 00;
    buffer[17] = 00;

    buffer[18] = 0x1f;
    buffer[19] = 0x40;
    buffer[20] = 00;
    buffer[21] = 00;
    buffer[22] = 00;
    buffer[23] = 01;
    buffer[24] = 0x6f;
    buffer[25] = 0x6e;
    buffer[26] = 0x65;
    buffer[27] = 0x20;
    buffer[28] = 0x64;
    buffer[29] = 0x72;
    buffer[30] = 0x69;
    buffer[31] = 0x70;
    buffer[32] = 00;
    buffer[33] = 00;
    buffer[34] = 00;
    buffer[35] = 00;
    buffer[36] = 00;
    buffer[37] = 00;
    buffer[38] = 00;
    buffer[39] = 00;

/* square wave: 10 samples high, 10 samples low */
    for (i = 0; i < 400;i++) {
       // Period i fills bytes 40+20i to 59+20i; for i = 399 the last byte is 8039, the buffer's
       // end.
       for (j = 0; j < 10; j++) buffer[i*20 + j + 40] = 1;
       for (j = 0; j < 10; j++) buffer[i*20 + j +10 + 40] = 3;
    } /* end of for */
            // args[0] is required; with no argument this throws before any file is opened.
            au.FileOpen(args[0]);
  }  /* end of main()  */
}
