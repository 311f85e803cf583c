package consent;

import dialogs.DialogController;

/** Stand-in for UMP's ConsentRequestParameters (built from its builder, here DialogController). */
public final class ConsentRequest {
    public final boolean tagForUnderAgeOfConsent;

    public ConsentRequest(DialogController builder) {
        this.tagForUnderAgeOfConsent = builder.underAgeOfConsent;
    }
}
