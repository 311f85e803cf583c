package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import w5.b_2;
import w5.c_2;
import w5.d_2;
import w5.e_2;
import w5.h_2;

/**
 * Stand-in for UMP's internal component holder (R8 name zza): zzb() is the app's one consent
 * information, zzc() its form loader, whose zzb(success, failure) is the body of
 * UserMessagingPlatform.loadConsentForm. A form loads only when the consent information offers one;
 * showing it records consent as obtained and reports the dismissal.
 */
public final class zza {
    private static zza instance;

    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zza zzc() {
        return this;
    }

    public void zzb(e_2 onLoaded, d_2 onFailed) {
        if (!consentInformation.formAvailable) {
            onFailed.onConsentFormLoadFailure(new h_2(3, "No available form can be built."));
            return;
        }
        onLoaded.onConsentFormLoadSuccess(new Form(consentInformation));
    }

    /** A blank consent form: showing it counts as the user's consent. */
    static final class Form implements c_2 {
        private final zzj consentInformation;

        Form(zzj consentInformation) {
            this.consentInformation = consentInformation;
        }

        @Override
        public void show(Activity activity, b_2 onDismissed) {
            consentInformation.consentStatus = zzj.OBTAINED;
            onDismissed.a();
        }
    }
}
