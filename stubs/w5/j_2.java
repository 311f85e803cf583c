package w5;

/** Stand-in for R8's name of UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener. */
public interface j_2 {
    void onConsentInfoUpdateSuccess();
}
