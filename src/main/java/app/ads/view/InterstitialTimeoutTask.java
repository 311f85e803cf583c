/*
 * Runs once to handle an interstitial show that has not completed in time. It reloads the
 * controller if the controller is ready and logs the session id.
 */
package app.ads.view;

import app.logging.Logger;
import app.services.AdServices;

public final class InterstitialTimeoutTask implements CancellableTask {
    public boolean done;
    public final AdSessionInfo adSessionInfo;

    public InterstitialTimeoutTask(AdSessionInfo adSessionInfo2) {
        this.adSessionInfo = adSessionInfo2;
    }

    @Override
    public final boolean isDone() {
        return this.done;
    }

    @Override
    public final void run() {
        // The done flag is set under the lock, so a second or concurrent run returns here without
        // acting.
        synchronized (this) {
            if (!this.done) {
                this.done = true;
            } else {
                return;
            }
        }
        // Nothing is reloaded or logged unless services are configured; the log is written even
        // when no reload happened.
        if (AdServices.isConfigured()) {
            AdManager manager = AdServices.getManager();
            if (manager.controller.ready) {
                manager.reloadController();
            }
            String details = "Interstitial with adSessionId(" + this.adSessionInfo.sessionId + "). ";
            Logger.log(0, 0, "Ad show failed due to a native timeout (5000 ms). " + details + "Reloading controller.", true);
        }
    }
}
