/*
 * Drives the consent flow for GoogleAdNetwork in two stages that share the owner's
 * consentInformation and consentForm fields. onConsentInfoUpdateSuccess checks whether a form is
 * available; if none is, ads may load at once. If one is, it asks the consent SDK for the form,
 * with a new ConsentInfoListener for success and a RewardCallbackListener for failure.
 * onConsentFormLoadSuccess then stores the form. For status 2 it shows the form, and
 * ConsentFormDismissListener handles the result. For any other status it sets consentObtained and
 * reports true.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import w5.c_2;
import w5.e_2;
import w5.j_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentInfoListener implements e_2, j_2 {

    public final GoogleAdNetwork owner;

    public final Activity activity;

    public final Function1 canLoadAdCallback;

    public ConsentInfoListener(Activity activity, Function1 canLoadAdCallback, GoogleAdNetwork owner) {
        this.owner = owner;
        this.activity = activity;
        this.canLoadAdCallback = canLoadAdCallback;
    }

    @Override
    public final void onConsentFormLoadSuccess(c_2 form) {
        GoogleAdNetwork host = this.owner;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function1 callback = this.canLoadAdCallback;
        Intrinsics.checkNotNullParameter(callback, "$canLoadAdCallback");

        // The form is stored on the owner before the status check, so the owner keeps it even when
        // it is not shown here.
        host.consentForm = form;

        zzj info = host.consentInformation;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Only status 2 shows the form. The final answer then comes from
        // ConsentFormDismissListener, not from this method.
        if (info.getConsentStatus() == 2) {
            c_2 consentForm = host.consentForm;
            if (consentForm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                throw null;
            }
            consentForm.show(activity, new ConsentFormDismissListener(activity, callback, host));
        } else {
            host.consentObtained = true;
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GoogleAdNetwork host = this.owner;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function1 callback = this.canLoadAdCallback;
        Intrinsics.checkNotNullParameter(callback, "$canLoadAdCallback");

        zzj info = host.consentInformation;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (info.isConsentFormAvailable()) {
            ConsentInfoListener successListener = new ConsentInfoListener(activity, callback, host);
            RewardCallbackListener failureListener = new RewardCallbackListener(callback);
            zza.zza(activity).zzc().zzb(successListener, failureListener);
        } else {
            // With no form available, canLoadAdCallback gets true and consentObtained is left as
            // it was.
            callback.invoke(Boolean.TRUE);
        }
    }
}
