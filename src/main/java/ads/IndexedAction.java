/*
 * Returns a value chosen by the kind given at construction. The listed kinds return Unit; any
 * other kind returns a new MutableLiveData holding false, so each call yields a separate instance.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

public final class IndexedAction implements Function0 {

    public final int kind;

    public IndexedAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            // Kinds 0, 1, 2 and 4 do nothing and return the unit value.
            case 0, 1, 2, 4 -> result = Unit.INSTANCE;
            default -> {
                MutableLiveData liveData = new MutableLiveData();
                // LiveData's setValue must run on the main thread, so invoking a kind outside 0,
                // 1, 2 and 4 from a background thread throws.
                liveData.setValue(Boolean.FALSE);
                result = liveData;}
        }
        return result;
    }
}
