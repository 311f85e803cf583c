package settings;

/** Stand-in for an unidentified library type that DelegatingLogger's merged constructor takes and does not keep. */
public interface SettingsStore {
}
