package w5;

/** Stand-in for R8's name of UMP's ConsentForm.OnConsentFormDismissedListener. */
public interface b_2 {
    /**
     * UMP's listener receives a nullable FormError; this one takes none.
     */
    void a();
}
