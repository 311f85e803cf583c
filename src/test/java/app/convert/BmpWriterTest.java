package app.convert;

import static org.junit.Assert.assertArrayEquals;

import java.nio.ByteBuffer;
import java.util.Arrays;

import org.junit.Test;

public class BmpWriterTest {
    /** Rows go bottom-up as B, G, R with each row padded to 4 bytes; every pixel is written. */
    @Test
    public void writesEveryPixelBottomRowFirst() {
        BmpWriter bmp = new BmpWriter();
        bmp.width = 3;
        bmp.height = 2;
        bmp.pixels = new int[]{0x010203, 0x040506, 0x070809, 0x0a0b0c, 0x0d0e0f, 0x101112};
        bmp.buffer = ByteBuffer.allocate(24);
        bmp.writePixels();
        // Each row is 3 pixels of 3 bytes, 9 padded to 12. The second row of pixels is written
        // first, and each pixel's low byte comes first.
        assertArrayEquals(new byte[]{12, 11, 10, 15, 14, 13, 18, 17, 16, 0, 0, 0, 3, 2, 1, 6, 5, 4, 9, 8, 7, 0, 0, 0},
                bmp.buffer.array());
        // A single row works too.
        bmp.height = 1;
        // With height 1 only the first three pixels are written, 12 bytes in all.
        bmp.buffer = ByteBuffer.allocate(12);
        bmp.writePixels();
        assertArrayEquals(new byte[]{3, 2, 1, 6, 5, 4, 9, 8, 7, 0, 0, 0}, bmp.buffer.array());
    }
}
