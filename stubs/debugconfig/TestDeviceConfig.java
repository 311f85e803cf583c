package debugconfig;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for UMP's ConsentDebugSettings.Builder: a debug geography (1 = EEA) and the hashed ids
 * of the test devices it applies to.
 */
public final class TestDeviceConfig {
    private final Context context;
    private int debugGeography;
    private final List<String> deviceIds = new ArrayList<>();
    private boolean configured;

    public TestDeviceConfig(Context context) {
        this.context = context;
    }

    public int getDebugGeography() {
        return debugGeography;
    }

    public void setDebugGeography(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public List<String> getDeviceIds() {
        return deviceIds;
    }

    /** Builds the settings; a geography of 0 (disabled) or no test device leaves debugging off. */
    public void configure() {
        // Only sets a flag; UMP's build returns the settings.
        configured = debugGeography != 0 && !deviceIds.isEmpty();
    }
}
