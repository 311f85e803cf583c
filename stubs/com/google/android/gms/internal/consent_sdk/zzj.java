package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import consent.ConsentRequest;
import w5.h_2;
import w5.i_2;
import w5.j_2;

/**
 * Stand-in for UMP's ConsentInformation implementation (R8 name zzj), no network: an update
 * succeeds at once and finds consent not required (status 1) with no form, so ads may start. A
 * test may set {@link #failUpdate}.
 */
public final class zzj implements ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;

    public static boolean failUpdate;

    int consentStatus = UNKNOWN;
    boolean formAvailable;

    zzj() {
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequest params, j_2 onSuccess, i_2 onFailure) {
        if (failUpdate) {
            onFailure.onConsentInfoUpdateFailure(new h_2(2, "Error making request."));
            return;
        }
        // Consent is always not required here, while the real update asks the server, which may
        // require it.
        consentStatus = NOT_REQUIRED;
        formAvailable = false;
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
