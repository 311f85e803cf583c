package util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes a value to a LiveData's observers from any thread: set at once on the main thread,
 * posted from others. notifyChanged republishes a value that was changed in place.
 */
public final class LiveDataHelper {
    private LiveDataHelper() {
    }

    public static void setValue(MutableLiveData liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // postValue delivers later on the main thread; if posted again before then, only the
            // last value arrives.
            liveData.postValue(value);
        }
    }

    public static void notifyChanged(MutableLiveData liveData) {
        // Republishing the same object still notifies observers, even though nothing was replaced.
        setValue(liveData, liveData.getValue());
    }
}
