package w5;

/** Stand-in for R8's name of UMP's UserMessagingPlatform.OnConsentFormLoadSuccessListener. */
public interface e_2 {
    void onConsentFormLoadSuccess(c_2 consentForm);
}
