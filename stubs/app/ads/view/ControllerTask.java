package app.ads.view;

/** Stand-in for a queued controller message: sending it when the queue runs. */
public class ControllerTask implements Runnable {
    public final SettingsSource message;

    public ControllerTask(SettingsSource message) {
        this.message = message;
    }

    @Override
    public void run() {
        message.send();
    }
}
