package model;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.documentfile.provider.DocumentFile;

/**
 * One image to convert: where it comes from, the SVG's name and folder, and how far it got.
 * Status: 0 waiting, 1 converting, 2 done, 3 failed, 4 cancelled.
 */
public final class ConvertItem {
    private static final AtomicInteger nextId = new AtomicInteger();

    /**
     * Ids come from one counter shared by all items, starting at 1, so they stay unique within the
     * process; ItemDiffCallback relies on that.
     */
    public final int id = nextId.incrementAndGet();
    public final String name;
    public final String sourceUri;
    public final String outputName;
    public final DocumentFile outputDir;
    /** The output folder by its name, shown with the SVG's name as where it is saved. */
    public final File saveLocation;
    /**
     * Volatile because the worker thread writes these fields and the main thread reads them.
     */
    public volatile int status;
    public volatile boolean removed;
    /** The saved SVG, once done. */
    public volatile String outputUri;
    public volatile String previewPath;
    public volatile Process preProcess;
    public volatile Process mainProcess;

    public ConvertItem(String name, String sourceUri, String outputName, DocumentFile outputDir) {
        this.name = name;
        this.sourceUri = sourceUri;
        this.outputName = outputName;
        this.outputDir = outputDir;
        String folderName = outputDir.getName();
        // Without a display name, the folder's URI path is shown instead.
        this.saveLocation = new File(folderName != null ? folderName : outputDir.getUri().getPath());
    }
}
