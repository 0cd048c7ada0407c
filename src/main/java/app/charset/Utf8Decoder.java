/*
 * Decodes UTF-8 into UTF-16 as a CharsetDecoder, working on the backing arrays of both buffers.
 * decodeLoop hands off to decodeUtf8, which copies an ASCII run and then decodes each sequence by
 * its lead byte. Short input or full output returns through checkOverflow, and a bad sequence
 * returns through decodeAt, which asks getMalformedLength how many bytes to report; both write the
 * array indexes back as buffer positions.
 */
package app.charset;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    private static final Charset utf8 = Charset.forName("UTF-8");

    public Utf8Decoder() {
        // Both ratios are 1.0 because no byte yields more than one char; four bytes yield two.
        super(utf8, 1.0F, 1.0F);
    }

    /**
     * Reads up to len - 1 bytes after the lead; the index of the first byte not shaped 10xxxxxx is
     * the malformed length, and if none fails the length is len.
     */
    private static CoderResult findMalformedLength(ByteBuffer src, int len) {
        for (int i = 1; i < len; ++i) {
            if (isInvalidTrail(src.get())) {
                return CoderResult.malformedForLength(i);
            }
        }

        return CoderResult.malformedForLength(len);
    }

    /**
     * Expects src at the sequence start and dp holding the sequence length decodeUtf8 chose; it
     * reads forward, so callers restore the position.
     */
    public static CoderResult getMalformedLength(ByteBuffer src, int dp) {
        int b0 = 0;
        int b1;
        switch (dp) {
            case 1:
                b0 = src.get();
                // b0 >> 2 == -2 matches leads 0xF8 to 0xFB, and b0 >> 1 == -2 below matches 0xFC
                // and 0xFD; UNDERFLOW waits for input when the rest of the sequence has not
                // arrived.
                if (b0 >> 2 == -2) {
                    if (src.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    }

                    return findMalformedLength(src, 5);
                }

                if (b0 >> 1 == -2) {
                    if (src.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    }

                    return findMalformedLength(src, 6);
                }

                return CoderResult.malformedForLength(1);
            case 2:
                return CoderResult.malformedForLength(1);
            case 3:
                b0 = src.get();
                b1 = src.get();
                // Gives 2 only when the first two bytes pass, so the third is the bad one: E2 82
                // 41 gives 2.
                return CoderResult.malformedForLength((b0 != -32 || (b1 & 224) != 128) && !isInvalidTrail(b1) ? 2 : 1);
            case 4:
                b0 = src.get() & 255;
                b1 = src.get() & 255;
                // Masking with 255 makes the range tests unsigned: after 0xF0 the second byte must
                // be 0x90 to 0xBF, and after 0xF4 it must be 0x80 to 0x8F.
                if (b0 <= 244 && (b0 != 240 || b1 >= 144 && b1 <= 191) && (b0 != 244 || (b1 & 240) == 128) && !isInvalidTrail(b1)) {
                    if (isInvalidTrail(src.get())) {
                        return CoderResult.malformedForLength(2);
                    }

                    return CoderResult.malformedForLength(3);
                }

                return CoderResult.malformedForLength(1);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer src, CharBuffer dest) {
        return this.decodeUtf8(src, dest);
    }

    private static CoderResult decodeAt(ByteBuffer src, int sp, CharBuffer dest, int dp, int len) {
        ((Buffer) src).position(sp - src.arrayOffset());
        // Positions are array indexes minus arrayOffset; src is reset afterwards so the result
        // applies from the start of the bad sequence.
        CoderResult cr = getMalformedLength(src, len);
        ((Buffer) src).position(sp - src.arrayOffset());
        ((Buffer) dest).position(dp - dest.arrayOffset());
        return cr;
    }

    private static CoderResult checkOverflow(Buffer src, int sp, int sl, Buffer dest, int dp, int needs) {
        src.position(sp - src.arrayOffset());
        dest.position(dp - dest.arrayOffset());
        // OVERFLOW only when enough input remained for the pending sequence, meaning output ran
        // out; otherwise UNDERFLOW asks for more input, and needs 0 always gives UNDERFLOW.
        return needs != 0 && sl - sp >= needs ? CoderResult.OVERFLOW : CoderResult.UNDERFLOW;
    }

    private CoderResult decodeUtf8(ByteBuffer src, CharBuffer dest) {
        byte[] sa = src.array();
        int sp = src.arrayOffset() + src.position();
        int sl = src.arrayOffset() + src.limit();
        char[] da = dest.array();
        int dp = dest.arrayOffset() + dest.position();
        int dl = dest.arrayOffset() + dest.limit();
        // Bounds the ASCII fast path by whichever side ends first: 10 bytes left and 4 chars of
        // room from dp 0 give len 4.
        int len = Math.min(sl - sp, dl - dp) + dp;

        int b0;
        while (dp < len && sa[sp] >= 0) {
            da[dp] = (char) sa[sp];
            ++dp;
            ++sp;
        }

        while (true) {
            while (sp < sl) {
                b0 = sa[sp];
                int b1;
                int b3;
                if (b0 >= 0) {
                    if (dp >= dl) {
                        return checkOverflow(src, sp, sl, dest, dp, 1);
                    }

                    da[dp++] = (char) b0;
                    ++sp;
                } else if (b0 >> 5 == -2) {
                    if (sl - sp < 2 || dp >= dl) {
                        return checkOverflow(src, sp, sl, dest, dp, 2);
                    }

                    b1 = sa[sp + 1];
                    if (isInvalidTwoByte(b0, b1)) {
                        return decodeAt(src, sp, dest, dp, 2);
                    }

                    // XOR with 3968 cancels the sign-extension and marker bits: C3 A9 decodes to
                    // 0xE9.
                    da[dp++] = (char) (b0 << 6 ^ b1 ^ 3968);
                    sp += 2;
                } else if (b0 >> 4 == -2) {
                    if (sl - sp < 3 || dp >= dl) {
                        return checkOverflow(src, sp, sl, dest, dp, 3);
                    }

                    b1 = sa[sp + 1];
                    b3 = sa[sp + 2];
                    if (isInvalidThreeByte(b0, b1, b3)) {
                        return decodeAt(src, sp, dest, dp, 3);
                    }

                    // The same with 8064, and the char cast drops the high bits: E2 82 AC decodes
                    // to 0x20AC.
                    da[dp++] = (char) (b0 << 12 ^ b1 << 6 ^ b3 ^ 8064);
                    sp += 3;
                } else {
                    if (b0 >> 3 != -2) {
                        return decodeAt(src, sp, dest, dp, 1);
                    }

                    if (sl - sp < 4 || dl - dp < 2) {
                        return checkOverflow(src, sp, sl, dest, dp, 4);
                    }

                    b1 = sa[sp + 1];
                    b3 = sa[sp + 2];
                    int b4 = sa[sp + 3];
                    int uc = (b0 & 7) << 18 | (b1 & 63) << 12 | (b3 & 63) << 6 | b4 & 63;
                    if (!isInvalidFourByte(b1, b3, b4) && uc >= 65536 && uc <= 1114111) {
                        // Surrogate split: 0x1F600 minus 0x10000 is 0xF600, giving high 0xD83D and
                        // low 0xDE00.
                        da[dp++] = (char) (55296 | uc - 65536 >> 10 & 1023);
                        da[dp++] = (char) (56320 | uc & 1023);
                        sp += 4;
                    } else {
                        return decodeAt(src, sp, dest, dp, 4);
                    }
                }
            }

            return checkOverflow(src, sp, sl, dest, dp, 0);
        }
    }

    private static boolean isInvalidTrail(int b) {
        return (b & 192) != 128;
    }

    private static boolean isInvalidTwoByte(int b0, int b1) {
        // (b0 & 30) == 0 rejects leads 0xC0 and 0xC1, which can only form overlong encodings.
        return (b0 & 30) == 0 || (b1 & 192) != 128;
    }

    private static boolean isInvalidThreeByte(int b0, int b1, int b2) {
        return b0 == -32 && (b1 & 224) == 128 || (b1 & 192) != 128 || (b2 & 192) != 128;
    }

    private static boolean isInvalidFourByte(int b1, int b2, int b3) {
        return (b1 & 192) != 128 || (b2 & 192) != 128 || (b3 & 192) != 128;
    }
}
