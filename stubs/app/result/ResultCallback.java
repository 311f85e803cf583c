package app.result;

/** Stand-in for androidx.activity.result.ActivityResultCallback as R8 renamed it. */
public interface ResultCallback {
    void onResult(Object result);
}
