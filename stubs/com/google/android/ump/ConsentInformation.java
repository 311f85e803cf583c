package com.google.android.ump;

import android.app.Activity;

import consent.ConsentRequest;
import w5.i_2;
import w5.j_2;

/** Stand-in for UMP's ConsentInformation: the consent status and its update request. */
public interface ConsentInformation {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequest params, j_2 onSuccess, i_2 onFailure);
}
