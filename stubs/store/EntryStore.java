package store;

/** Stand-in for an unidentified library store that DelegatingLogger's merged constructor creates and does not keep. */
public final class EntryStore {
}
