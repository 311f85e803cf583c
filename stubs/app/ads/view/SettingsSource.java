package app.ads.view;

/**
 * The name ActionTask, ViewAction and OmidTask use for AdColony's bridge message (h0), the same
 * class as AdEvent; messages read from the bridge are built as this type so every handler can
 * take them.
 */
public class SettingsSource extends AdEvent {
    public SettingsSource(JsonMessage json) {
        super(json);
    }

    public SettingsSource(int target, JsonMessage payload, String type) {
        super(target, payload, type);
    }
}
