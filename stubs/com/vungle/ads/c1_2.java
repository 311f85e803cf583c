package com.vungle.ads;

/** Stand-in for R8's name of Vungle's InitializationListener. */
public interface c1_2 {
    void onSuccess();

    void onError(y2_2 vungleError);
}
