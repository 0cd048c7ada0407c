package app.charset;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.CodingErrorAction;

import org.junit.Test;

/** A malformed byte in a buffer sliced from a larger array is replaced where it stands, and decoding goes on after it. */
public class Utf8DecoderTest {

    @Test
    public void slicedBufferResumesAfterAMalformedByte() throws Exception {
        ByteBuffer whole = ByteBuffer.wrap(new byte[]{'x', 'a', (byte) 0xFF, 'b', (byte) 0xE4, (byte) 0xB8, (byte) 0xAD});
        whole.position(1);
        ByteBuffer slice = whole.slice();
        String text = new Utf8Decoder().onMalformedInput(CodingErrorAction.REPLACE).decode(slice).toString();
        assertEquals("a\uFFFDb\u4E2D", text);
    }
}
