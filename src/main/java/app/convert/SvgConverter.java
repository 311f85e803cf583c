/*
 * Singleton converter that turns one ConvertItem's source image into an SVG document in the item's
 * output folder. convert decodes the image through the ContentResolver and encodes it as a 24-bit
 * BMP with BmpWriter. It then runs the preLib and mainLib command lines through runProcess to
 * produce a PBM and then the SVG in cacheDir, and copies the result into a DocumentFile. Progress
 * is kept on the item: status 1 while working, 2 on success, 3 on failure, with item.removed
 * checked between steps to stop early.
 */
package app.convert;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import model.ConvertItem;
import util.LiveDataHelper;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;

public final class SvgConverter extends BaseConverter {
    /**
     * One shared instance, so the cache folder, resolver, tool paths and item lists are common to
     * every caller.
     */
    public static final SvgConverter INSTANCE = new SvgConverter();

    // Source image -> BMP -> PBM (preLib) -> SVG (mainLib), then copied into the output folder.
    @Override
    public final void convert(ConvertItem item) {
        try {
            String fromName = item.outputName;
            // overwrite is true when the source and output URIs match; it only feeds the log line.
            boolean overwrite = Intrinsics.areEqual(item.sourceUri, item.outputUri);
            Log.d("Converter", "Convert: " + item.id + ", overwrite: " + overwrite);
            // Status 1 marks the item as in progress; ConvertItemsAction counts items with this
            // value.
            item.status = 1;
            LiveDataHelper.notifyChanged(this.pendingItems);
            File cacheDir = this.cacheDir;
            if (cacheDir != null) {
                File bmp = new File(cacheDir, "in.bmp");
                File cacheDir2 = this.cacheDir;
                if (cacheDir2 != null) {
                    File pbm = new File(cacheDir2, "in.pbm");
                    File cacheDir3 = this.cacheDir;
                    if (cacheDir3 != null) {
                        File svg = new File(cacheDir3, "out.svg");
                        // The three cache files have fixed names and are emptied before each run.
                        // A step that writes nothing then leaves an empty file instead of the
                        // previous item's data.
                        truncateFile(bmp);
                        truncateFile(pbm);
                        truncateFile(svg);
                        Log.d("Converter", "Convert, to bitmap");
                        Uri from = Uri.parse(item.sourceUri);
                        ContentResolver cr = this.cr;
                        if (cr != null) {
                            Intrinsics.checkNotNull(from);
                            Bitmap image;
                            // try-with-resources closes the source stream once decoding ends. A
                            // source that cannot be decoded leaves image null, so the checkNotNull
                            // below throws and the exception propagates through the outer catch.
                            try (InputStream source = cr.openInputStream(from)) {
                                image = BitmapFactory.decodeStream(source);
                            }
                            BmpWriter bmp2 = new BmpWriter();
                            Intrinsics.checkNotNull(image);
                            bmp2.output = new FileOutputStream(bmp);
                            try {
                                int width = image.getWidth();
                                int height = image.getHeight();
                                // getPixels fills the array row by row from the top with ARGB
                                // ints, using width as the stride.
                                int[] pixels = new int[(width * height)];
                                bmp2.pixels = pixels;
                                image.getPixels(pixels, 0, width, 0, 0, width, height);
                                // Buffer sizing: rows of width*3 bytes plus padding, plus 14 and
                                // 40 header bytes. For width 5 and height 3, 15 % 4 is 3, so
                                // IMAGE_SIZE = 1*3 + 45 = 48 and fileSize = 102.
                                bmp2.IMAGE_SIZE = ((4 - ((width * 3) % 4)) * height) + (width * height * 3);
                                bmp2.fileSize = bmp2.IMAGE_SIZE + 14 + 40;
                                bmp2.buffer = ByteBuffer.allocate(bmp2.fileSize);
                                bmp2.width = width;
                                bmp2.height = height;
                                // Width and height are set first because the headers read them,
                                // and the three writes must run in this order since each appends
                                // at the buffer's position.
                                bmp2.writeFileHeader();
                                bmp2.writeInfoHeader();
                                bmp2.writePixels();
                                OutputStream outputStream = bmp2.output;
                                Intrinsics.checkNotNull(outputStream);
                                ByteBuffer byteBuffer = bmp2.buffer;
                                Intrinsics.checkNotNull(byteBuffer);
                                // array() returns the whole backing array of fileSize bytes,
                                // including any bytes no put reached, which stay zero.
                                outputStream.write(byteBuffer.array());
                            } catch (Exception e4) {
                                String message = e4.getMessage();
                                Intrinsics.checkNotNull(message);
                                Log.e("Exception", message);
                                // A BMP that could not be written fails the item before the tools run.
                                image.recycle();
                                item.status = 3;
                                return;
                            } finally {
                                // Runs on the success path and after the early return in the
                                // catch, so the BMP stream is closed in both cases.
                                bmp2.output.close();
                            }
                            // The bitmap is recycled so its pixels are freed before the external
                            // tools run.
                            image.recycle();
                            // A removed item stops here without changing its status, which stays
                            // 1; the same check follows each external step.
                            if (item.removed) {
                                Log.d("Converter", "Convert, removed");
                                return;
                            }
                            // Argument list: tool path, input BMP, "-n", "-o", output PBM, passed
                            // to ProcessBuilder directly without a shell.
                            String[] preArgs = new String[5];
                            String str = this.preLib;
                            if (str != null) {
                                preArgs[0] = str;
                                preArgs[1] = bmp.getAbsolutePath();
                                preArgs[2] = "-n";
                                preArgs[3] = "-o";
                                preArgs[4] = pbm.getAbsolutePath();
                                // ProcessCaptureAction type 0 stores this run's Process in
                                // item.preProcess.
                                String runProcess = runProcess(CollectionsKt.listOf(preArgs), new ProcessCaptureAction(0, item));
                                Log.d("Converter", "Convert, to pbm");
                                if (item.removed) {
                                    Log.d("Converter", "Convert, removed");
                                    return;
                                }
                                // null or empty counts as success, and any other text is the
                                // failure message logged below. An interrupted wait also yields an
                                // empty string, so it continues too.
                                if (runProcess == null || runProcess.length() <= 0) {
                                    String[] mainArgs = new String[6];
                                    String str2 = this.mainLib;
                                    if (str2 != null) {
                                        mainArgs[0] = str2;
                                        mainArgs[1] = pbm.getAbsolutePath();
                                        mainArgs[2] = "-b";
                                        mainArgs[3] = "svg";
                                        mainArgs[4] = "-o";
                                        mainArgs[5] = svg.getAbsolutePath();
                                        // Type 1 stores the SVG tool's Process in
                                        // item.mainProcess.
                                        String runProcess2 = runProcess(CollectionsKt.listOf(mainArgs), new ProcessCaptureAction(1, item));
                                        Log.d("Converter", "Convert, to svg");
                                        if (item.removed) {
                                            Log.d("Converter", "Convert, removed");
                                            return;
                                        }
                                        if (runProcess2 == null || runProcess2.length() <= 0) {
                                            try {
                                                DocumentFile outputDir = item.outputDir;
                                                // An existing document with the same name is written
                                                // into rather than adding a second file.
                                                DocumentFile findFile = outputDir.findFile(fromName);
                                                if (findFile == null) {
                                                    // Creates the output document when it does not exist yet. A
                                                    // folder that cannot be created in, or a failed create,
                                                    // leaves findFile null, which marks the item failed.
                                                    findFile = outputDir.createFile("image/svg+xml", fromName);
                                                }
                                                if (findFile == null) {
                                                    item.status = 3;
                                                    return;
                                                }
                                                ContentResolver cr2 = this.cr;
                                                if (cr2 != null) {
                                                    // A null stream from the provider makes checkNotNull
                                                    // throw, and the catch below then marks the item
                                                    // failed.
                                                    OutputStream out = cr2.openOutputStream(findFile.getUri());
                                                    Intrinsics.checkNotNull(out);
                                                    FileInputStream in = new FileInputStream(svg);
                                                    try {
                                                        try {
                                                            // Copies out.svg in 8192-byte chunks. closeFinally
                                                            // closes out and then in, adding a close error as
                                                            // suppressed when another throwable is already in
                                                            // flight.
                                                            ByteStreamsKt.copyTo(in, out, 8192);
                                                        } catch (Throwable th) {
                                                            CloseableKt.closeFinally(out, th);
                                                            throw th;
                                                        }
                                                        CloseableKt.closeFinally(out, null);
                                                    } catch (Throwable th2) {
                                                        CloseableKt.closeFinally(in, th2);
                                                        throw th2;
                                                    }
                                                    CloseableKt.closeFinally(in, null);
                                                    // On success the item points at the written document
                                                    // and gets status 2.
                                                    item.outputUri = findFile.getUri().toString();
                                                    item.status = 2;
                                                    Log.d("Converter", "Convert, finally copying, size=" + svg.length());
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("cr");
                                                    throw null;
                                                }
                                            } catch (Exception e3) {
                                                // Errors from lookup, creation, opening or copying
                                                // all end here and fall through to status 3.
                                                Log.d("Converter", "Convert, finally copying failed, e=" + e3.getMessage());
                                            }
                                            item.status = 3;
                                            return;
                                        }
                                        // runProcess2 holds the tool's output or an exception
                                        // message.
                                        Log.d("Converter", "Convert, to svg failed, e=" + runProcess2);
                                        item.status = 3;
                                        return;
                                    }
                                    // Reached only when mainLib is null; the same pattern below
                                    // covers preLib, cr and cacheDir.
                                    Intrinsics.throwUninitializedPropertyAccessException("mainLib");
                                    throw null;
                                }
                                Log.d("Converter", "Convert, to pbm failed, e=" + runProcess);
                                item.status = 3;
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("preLib");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("cr");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("cacheDir");
            throw null;
        } catch (Throwable thrown) {
            // Any throwable not caught inside, including checked IOExceptions from opening files
            // or streams, is rethrown unchanged. Status is not updated here, so it stays 1 once
            // set.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and does no runtime check, so the original throwable is thrown.
        // The RuntimeException return type lets callers write throw, so the compiler sees the
        // branch end.
        throw (T) thrown;
    }
}
