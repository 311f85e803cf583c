package util;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Publishes a value to a LiveData's observers from any thread: set at once on the main thread,
 * posted from others. The callers name it notifyChanged, notifyChange, refresh (the value changed
 * in place), setValue and update (a value).
 */
public final class LiveDataHelper {
    private LiveDataHelper() {
    }

    public static void setValue(MutableLiveData liveData, Object value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    public static void update(MutableLiveData liveData, Object value) {
        setValue(liveData, value);
    }

    public static void notifyChanged(MutableLiveData liveData) {
        setValue(liveData, liveData.getValue());
    }

    public static void notifyChange(MutableLiveData liveData) {
        notifyChanged(liveData);
    }

    public static void refresh(MutableLiveData liveData) {
        notifyChanged(liveData);
    }
}
