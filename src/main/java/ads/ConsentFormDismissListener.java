/*
 * Runs after the consent form has been shown and uses the owner's consentInformation to decide
 * whether ads may load. Status 3 sets consentObtained on the owner and passes true to
 * canLoadAdCallback; any other status passes false. It then calls zza(activity).zzc().zzb again,
 * the same chain ConsentInfoListener uses to request a form, this time with two
 * ConsentFormLoadListener objects built with 22 and 23.
 */
package ads;

import android.app.Activity;

import callbacks.ConsentFormLoadListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormDismissListener implements w5.b_2 {

    public final GoogleAdNetwork owner;

    public final Function1 canLoadAdCallback;

    public final Activity activity;

    public ConsentFormDismissListener(Activity activity, Function1 canLoadAdCallback, GoogleAdNetwork owner) {
        this.owner = owner;
        this.canLoadAdCallback = canLoadAdCallback;
        this.activity = activity;
    }

    @Override
    public final void a() {
        GoogleAdNetwork host = this.owner;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Function1 callback = this.canLoadAdCallback;
        Intrinsics.checkNotNullParameter(callback, "$canLoadAdCallback");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");

        zzj info = host.consentInformation;
        // consentInformation is a late-initialized field on the owner; reaching this point before
        // it is set throws UninitializedPropertyAccessException.
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        Boolean canLoad;
        if (info.getConsentStatus() == 3) {
            host.consentObtained = true;
            canLoad = Boolean.TRUE;
        } else {
            canLoad = Boolean.FALSE;
        }
        // The callback runs before the follow-up consent SDK call, so the caller already has its
        // answer even if that call throws.
        callback.invoke(canLoad);

        ConsentFormLoadListener onLoaded = new ConsentFormLoadListener(22);
        ConsentFormLoadListener onFailed = new ConsentFormLoadListener(23);
        zza.zza(activity).zzc().zzb(onLoaded, onFailed);
    }
}
