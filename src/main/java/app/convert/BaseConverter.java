/*
 * Common base for converters. It holds two LiveData item lists, a cache folder, a ContentResolver
 * and two executable paths that subclasses read, plus static helpers that read a stream into
 * trimmed text, empty a file and run an external command. runProcess hands the started Process to
 * a callback, reads the merged output with readStream before waiting for the exit code, and
 * reduces the outcome to null for success or an error text.
 */
package app.convert;

import android.content.ContentResolver;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import model.ConvertItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseConverter {
    /**
     * cacheDir, cr, mainLib and preLib start null and must be assigned before SvgConverter.convert
     * runs, or it throws an uninitialized-property exception.
     */
    public File cacheDir;
    public ContentResolver cr;
    public final MutableLiveData doneItems;
    public String mainLib;
    public final MutableLiveData pendingItems;
    public String preLib;
    public Thread worker;

    /**
     * Both lists start as empty ArrayLists rather than null.
     */
    public BaseConverter() {
        MutableLiveData pending = new MutableLiveData();
        pending.setValue(new ArrayList());
        this.pendingItems = pending;
        MutableLiveData done = new MutableLiveData();
        done.setValue(new ArrayList());
        this.doneItems = done;
    }

    public abstract void convert(ConvertItem convertItem);

    // Reads the whole stream and trims surrounding whitespace; null on failure.
    public static String readStream(InputStream inputStream) {
        String sb;
        try {
            // No charset is given, so bytes are decoded with the platform default charset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            char[] chars = new char[8192];
            StringBuilder sb2 = new StringBuilder();
            while (true) {
                int read = bufferedReader.read(chars);
                if (read <= 0) {
                    break;
                }
                sb2.append(chars, 0, read);
            }
            bufferedReader.close();
            sb = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            // Two-pointer trim: i moves right past leading characters at or below ' ', then length
            // moves left past trailing ones. For example "  ab \n" ends with i=2 and length=3,
            // giving "ab". All-blank input leaves i equal to length+1, giving an empty string.
            int length = sb.length() - 1;
            int i = 0;
            boolean startFound = false;
            while (i <= length) {
                boolean isSpace = sb.charAt(!startFound ? i : length) <= ' ';
                if (!startFound) {
                    if (!isSpace) {
                        startFound = true;
                    } else {
                        i++;
                    }
                } else if (!isSpace) {
                    break;
                } else {
                    length--;
                }
            }
            sb = sb.subSequence(i, length + 1).toString();
        } catch (Exception unused) {
            sb = null;
        }
        return sb;
    }

    public static void truncateFile(File file) {
        try {
            // Opening the FileOutputStream without append creates the file if needed, and
            // truncate(0) empties it. Any failure, such as a missing folder, is ignored.
            new FileOutputStream(file).getChannel().truncate(0).close();
        } catch (Exception unused) {
        }
    }

    // Runs the command and returns null on success, otherwise an error text.
    public static String runProcess(List list, ProcessCaptureAction processCaptureAction) {
        try {
            Process start = new ProcessBuilder(list).redirectErrorStream(true).start();
            Intrinsics.checkNotNull(start);
            // The callback gets the Process before any output is read, so a caller can keep it on
            // the item while the command runs.
            processCaptureAction.invoke(start);
            // stdout and stderr share one pipe, read to its end before waiting, so a process that
            // writes a lot cannot block on a full pipe.
            String str = readStream(start.getInputStream());
            int waitFor = start.waitFor();
            start.destroy();
            // Exit code 0 gives null. A non-zero code gives the trimmed output if there is any,
            // otherwise "Unknown exception". An interrupted wait gives an empty string, and other
            // exceptions give their message or "Unknown exception".
            if (waitFor == 0) {
                return null;
            }
            if (str != null && str.length() != 0) {
                return str;
            }
        } catch (InterruptedException unused) {
            return "";
        } catch (Exception e) {
            String message = e.getMessage();
            if (message != null && message.length() != 0) {
                String message2 = e.getMessage();
                Intrinsics.checkNotNull(message2);
                return message2;
            }
        }
        return "Unknown exception";
    }
}
