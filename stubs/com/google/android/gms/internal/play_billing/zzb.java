package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Play Billing's internal helper: zzk = a warning, zze = the billing result an intent
 * carries (a = its response code).
 */
public final class zzb {
    private zzb() {
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** A billing result: a = the response code. */
    public static final class Result {
        public final int a;

        public Result(int responseCode) {
            this.a = responseCode;
        }
    }

    /** Reads RESPONSE_CODE from the intent's extras; no intent or no extras is an error (6). */
    public static Result zze(Intent intent, String tag) {
        if (intent == null) {
            zzk(tag, "Got null intent!");
            return new Result(6);
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new Result(6);
        }
        Object code = extras.get("RESPONSE_CODE");
        if (code instanceof Integer) {
            return new Result((Integer) code);
        }
        return new Result(code == null ? 0 : 6);
    }
}
