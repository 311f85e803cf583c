package extras;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Lifecycle's MutableCreationExtras with its map open as values. */
public final class MutableExtras extends CreationExtras {
    public final Map<CreationExtras.Key<?>, Object> values = new LinkedHashMap<>();
    private final CreationExtras initial;

    public MutableExtras(CreationExtras initial) {
        this.initial = initial;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        if (values.containsKey(key)) {
            return (T) values.get(key);
        }
        // Reads through; Lifecycle copies initial up front.
        return initial == null ? null : initial.get(key);
    }
}
