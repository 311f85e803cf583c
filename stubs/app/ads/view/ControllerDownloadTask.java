package app.ads.view;

import java.util.Map;

import app.logging.Logger;

/** Stand-in for the listener of the controller download: marks the controller loaded when it came. */
public class ControllerDownloadTask implements AdListener {
    public final AdManager manager;

    public ControllerDownloadTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLaunchResponse(AdResponse response, AdEvent request, Map headers) {
        if (response.success) {
            manager.controllerLoaded = true;
        } else {
            Logger.log(0, 0, "Controller download failed.", true);
        }
    }
}
