package com.google.android.gms.ads.mediation.rtb;

/** Stand-in for Google Mobile Ads' SignalCallbacks: a bid token, or why there is none. */
public interface SignalCallbacks {
    void onSuccess(String signals);

    void onFailure(String error);
}
