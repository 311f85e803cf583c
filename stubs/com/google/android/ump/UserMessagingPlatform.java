package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

/** Stand-in for UMP's UserMessagingPlatform: hands out the app's one ConsentInformation. */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static zzj getConsentInformation(Context context) {
        return zza.zza(context).zzb();
    }
}
