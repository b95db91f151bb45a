// IMA (Intel/DVI) ADPCM decoder: 4 bits a sample, high nibble first, 8 kHz mono,
// decoded into 8-bit u-law for the player. Each packet of length/2 bytes gives length samples.

class ADPCMdecoder extends AudioDecoder {

    static final int[] indexTable = { -1, -1, -1, -1, 2, 4, 6, 8 };

    static final int[] stepTable = {
	7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 19, 21, 23, 25, 28, 31, 34, 37, 41, 45,
	50, 55, 60, 66, 73, 80, 88, 97, 107, 118, 130, 143, 157, 173, 190, 209, 230,
	253, 279, 307, 337, 371, 408, 449, 494, 544, 598, 658, 724, 796, 876, 963,
	1060, 1166, 1282, 1411, 1552, 1707, 1878, 2066, 2272, 2499, 2749, 3024, 3327,
	3660, 4026, 4428, 4871, 5358, 5894, 6484, 7132, 7845, 8630, 9493, 10442, 11487,
	12635, 13899, 15289, 16818, 18500, 20350, 22385, 24623, 27086, 29794, 32767 };

    private byte[] input; // the current packet 
    private int predicted, index; // decoder state, kept from packet to packet 

    public ADPCMdecoder(int l) {
	super(l);
    }

    int getInputSize() {
	return length / 2;
    }

    void putData(byte[] data) {
	input = data;
    }

    void decode() {
	for (int i = 0; i < length; i++) {
	    int code = (i % 2 == 0) ? (input[i / 2] >> 4) & 0x0F : input[i / 2] & 0x0F;
	    int step = stepTable[index];
	    int diff = step >> 3;
	    if ((code & 4) != 0) diff += step;
	    if ((code & 2) != 0) diff += step >> 1;
	    if ((code & 1) != 0) diff += step >> 2;
	    predicted += ((code & 8) != 0) ? -diff : diff;
	    if (predicted > 32767) predicted = 32767;
	    if (predicted < -32768) predicted = -32768;
	    index += indexTable[code & 7];
	    if (index < 0) index = 0;
	    if (index > 88) index = 88;
	    buffer[i] = ulaw(predicted);
	}
    }

    // 16-bit linear sample to 8-bit u-law (G.711) 
    static byte ulaw(int sample) {
	int sign = 0;
	if (sample < 0) { sign = 0x80; sample = -sample; }
	if (sample > 32635) sample = 32635;
	sample += 0x84;
	int exponent = 7;
	while (exponent > 0 && (sample & (0x80 << exponent)) == 0) exponent--;
	int mantissa = (sample >> (exponent + 3)) & 0x0F;
	return (byte) ~(sign | (exponent << 4) | mantissa);
    }
}
