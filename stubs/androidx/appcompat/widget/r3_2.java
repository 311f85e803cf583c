package androidx.appcompat.widget;

import installations.InstallationEntry;
import installstate.EntryStatus;

/**
 * Stand-in for R8's merged class of this name. As Firebase's PersistedInstallationEntry.Builder:
 * built from an entry, a = the Firebase installation id, r = setRegistrationStatus, k = build.
 */
public final class r3_2 {
    public String a;
    private EntryStatus status;
    private final InstallationEntry from;

    public r3_2(InstallationEntry entry) {
        this.from = entry;
        this.a = entry.fid;
        this.status = entry.status;
    }

    public r3_2 r(EntryStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
        return this;
    }

    public InstallationEntry k() {
        return new InstallationEntry(a, status, from.authToken);
    }
}
