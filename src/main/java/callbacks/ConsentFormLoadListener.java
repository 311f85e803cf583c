package callbacks;

import w5.c_2;
import w5.d_2;
import w5.e_2;
import w5.h_2;

/**
 * The listeners of the consent form that is loaded again after one was dismissed, so a later
 * request can show it: kind 22 is the load success, kind 23 the failure; neither acts.
 */
public final class ConsentFormLoadListener implements e_2, d_2 {
    public final int kind;

    /**
     * Both callbacks ignore kind, so any value builds a listener that does nothing on success or
     * failure.
     */
    public ConsentFormLoadListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadSuccess(c_2 consentForm) {
    }

    @Override
    public void onConsentFormLoadFailure(h_2 formError) {
    }
}
