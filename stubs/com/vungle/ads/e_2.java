package com.vungle.ads;

/** Stand-in for R8's name of Vungle's AdConfig: the options of an ad request (none are set here). */
public final class e_2 {
    public e_2() {
    }
}
