package files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import module.ModuleController;

/** Stand-in for AdColony's file-system helpers: write, read, delete, and freeing the module queue. */
public final class FileManager {
    private FileManager() {
    }

    private static Charset charset(boolean utf8) {
        return utf8 ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1;
    }

    public static void writeToFile(String path, String data, boolean utf8) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(path), charset(utf8))) {
            writer.write(data);
        }
    }

    public static StringBuilder readFromFile(String path, boolean utf8) throws IOException {
        StringBuilder contents = new StringBuilder();
        try (Reader reader = new InputStreamReader(new FileInputStream(path), charset(utf8))) {
            char[] buffer = new char[1024];
            int n;
            while ((n = reader.read(buffer)) >= 0) {
                contents.append(buffer, 0, n);
            }
        }
        return contents;
    }

    /** Deletes a file or a folder with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The task on the module's queue is done: the next may run. */
    public static void release(ModuleController controller) {
        ModuleController.next(controller);
    }
}
