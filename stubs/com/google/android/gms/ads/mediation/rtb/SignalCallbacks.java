package com.google.android.gms.ads.mediation.rtb;

/** Stand-in for Google Mobile Ads' SignalCallbacks: receives a mediation adapter's bidding signal. */
public interface SignalCallbacks {
    void onSuccess(String signal);
}
