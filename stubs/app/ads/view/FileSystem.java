package app.ads.view;

import java.io.File;

import app.services.AdServices;

/** Stand-in for AdColony's file-system module state: its folder path, made on demand. */
public class FileSystem {
    public Object path = "";

    /** Makes sure the folder exists (under the app's files when no path is set). */
    public void prepare() {
        if ("".equals(path) && AdServices.context != null) {
            path = new File(AdServices.context.getFilesDir(), "adc3").getAbsolutePath() + "/";
        }
        new File((String) path).mkdirs();
    }
}
