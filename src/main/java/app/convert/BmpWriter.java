/*
 * Builds an uncompressed 24-bit BMP image in a ByteBuffer from an array of ARGB pixels. The caller
 * first sets width, height, pixels, IMAGE_SIZE, fileSize and a buffer of fileSize bytes. It then
 * calls writeFileHeader, writeInfoHeader and writePixels in that order, because each one appends
 * at the buffer's current position, and finally writes the buffer to output itself. Each write
 * method logs its exception instead of throwing, so a failure leaves the buffer partly filled.
 */
package app.convert;

import android.util.Log;

import java.io.OutputStream;
import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class BmpWriter {
    public ByteBuffer buffer;
    public int fileSize;
    public int height;
    public int[] pixels;
    public OutputStream output;
    public int width;
    /**
     * The two-byte BMP signature that starts the file header.
     */
    public final byte[] FILE_MAGIC = {66, 77};
    /**
     * Default value that SvgConverter replaces before any header is written.
     */
    public int IMAGE_SIZE = 196608;

    /**
     * Least significant byte first, as BMP stores its multi-byte fields; for example 54 becomes
     * 54, 0, 0, 0.
     */
    public static byte[] toLeBytes4(int value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 24) & 255)};
    }

    public static byte[] toLeBytes2(int value) {
        return new byte[]{(byte) (value & 255), (byte) ((value >> 8) & 255)};
    }

    // Writes the pixel rows bottom-up as BGR, padding each row to 4 bytes.
    public final void writePixels() {
        byte[] rgb = new byte[3];
        int width = this.width;
        int last = (this.height * width) - 1;
        // Each row is padded to a multiple of 4 bytes. Width 5 gives 15 bytes per row and pad 1;
        // width 4 gives 12 bytes and pad 0, thanks to the outer % 4.
        int pad = (4 - ((width * 3) % 4)) % 4;
        // index starts at (height-1)*width, the first pixel of the bottom row, because a BMP with
        // positive height stores its rows bottom-up. rowStart keeps that position minus one.
        int index = last - width;
        int rowStart = index++;
        int padTotal = 0;
        int n = 0;
        int column = 1;
        try {
            while (n <= last) {
                int[] pixels = this.pixels;
                if (pixels != null) {
                    int value = pixels[index];
                    // The low byte of the ARGB int is blue, so the bytes go out as B, G, R and
                    // alpha is dropped.
                    rgb[0] = (byte) (value & 255);
                    rgb[1] = (byte) ((value >> 8) & 255);
                    rgb[2] = (byte) ((value >> 16) & 255);
                    ByteBuffer byteBuffer = this.buffer;
                    Intrinsics.checkNotNull(byteBuffer);
                    byteBuffer.put(rgb);
                    if (column == this.width) {
                        padTotal += pad;
                        for (int k = 1; k <= pad; k++) {
                            ByteBuffer byteBuffer2 = this.buffer;
                            Intrinsics.checkNotNull(byteBuffer2);
                            byteBuffer2.put((byte) 0);
                        }
                        // After a full row, index jumps to one before the start of the row above,
                        // and the index++ below lands on its first pixel.
                        index = rowStart - this.width;
                        rowStart = index;
                        column = 1;
                    } else {
                        column++;
                    }
                    index++;
                    n++;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pixels");
                    throw null;
                }
            }
            int size = this.fileSize;
            // padTotal ends as height*pad, so both sizes grow by (height-1)*pad; for example width
            // 5 and height 3 add 2.
            int extra = padTotal - pad;
            this.fileSize = size + extra;
            this.IMAGE_SIZE += extra;
        } catch (Exception e) {
            String message = e.getMessage();
            Intrinsics.checkNotNull(message);
            Log.e("Exception", message);
        }
    }

    public final void writeInfoHeader() {
        try {
            ByteBuffer byteBuffer = this.buffer;
            Intrinsics.checkNotNull(byteBuffer);
            // Info header fields in order: size 40, width, height, 1 plane, 24 bits per pixel,
            // compression 0 for none, image size, then four zero fields for resolution and palette
            // counts.
            byteBuffer.put(toLeBytes4(40));
            ByteBuffer byteBuffer2 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer2);
            byteBuffer2.put(toLeBytes4(this.width));
            ByteBuffer byteBuffer3 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer3);
            byteBuffer3.put(toLeBytes4(this.height));
            ByteBuffer byteBuffer4 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer4);
            byteBuffer4.put(toLeBytes2(1));
            ByteBuffer byteBuffer5 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer5);
            byteBuffer5.put(toLeBytes2(24));
            int i = 0;
            ByteBuffer byteBuffer6 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer6);
            byteBuffer6.put(toLeBytes4(0));
            ByteBuffer byteBuffer7 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer7);
            byteBuffer7.put(toLeBytes4(this.IMAGE_SIZE));
            ByteBuffer byteBuffer8 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer8);
            byteBuffer8.put(toLeBytes4(i));
            ByteBuffer byteBuffer9 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer9);
            byteBuffer9.put(toLeBytes4(i));
            ByteBuffer byteBuffer10 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer10);
            byteBuffer10.put(toLeBytes4(i));
            ByteBuffer byteBuffer11 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer11);
            byteBuffer11.put(toLeBytes4(i));
        } catch (Exception e) {
            String message = e.getMessage();
            Intrinsics.checkNotNull(message);
            Log.e("Exception", message);
        }
    }

    public final void writeFileHeader() {
        try {
            ByteBuffer byteBuffer = this.buffer;
            Intrinsics.checkNotNull(byteBuffer);
            byteBuffer.put(this.FILE_MAGIC);
            ByteBuffer byteBuffer2 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer2);
            byteBuffer2.put(toLeBytes4(this.fileSize));
            ByteBuffer byteBuffer3 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer3);
            byteBuffer3.put(toLeBytes2(0));
            ByteBuffer byteBuffer4 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer4);
            byteBuffer4.put(toLeBytes2(0));
            ByteBuffer byteBuffer5 = this.buffer;
            Intrinsics.checkNotNull(byteBuffer5);
            // File header: signature, total size, two reserved zero fields, then the offset 54 (14
            // + 40 header bytes) where pixel data starts.
            byteBuffer5.put(toLeBytes4(54));
        } catch (Exception e) {
            String message = e.getMessage();
            Intrinsics.checkNotNull(message);
            Log.e("Exception", message);
        }
    }
}
