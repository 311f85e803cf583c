package w5;

/** Stand-in for R8's name of UMP's UserMessagingPlatform.OnConsentFormLoadFailureListener. */
public interface d_2 {
    void onConsentFormLoadFailure(h_2 formError);
}
