package com.android.billingclient.api;

/** Stand-in for OMID's Partner (R8 gave it this name): the integrating SDK's name and version. */
public final class r_2 {
    public final String name;
    public final String version;
    public final int kind;

    public r_2(String name, String version, int kind) {
        this.name = name;
        this.version = version;
        this.kind = kind;
    }
}
