package w5;

/** Stand-in for R8's name of UMP's ConsentInformation.OnConsentInfoUpdateFailureListener. */
public interface i_2 {
    void onConsentInfoUpdateFailure(h_2 formError);
}
