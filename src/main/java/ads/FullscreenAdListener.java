/*
 * Routes fullscreen ad events from the a_2 base to two callbacks. B triggers onShowCallback. C
 * reports (true, ad). D reports (false, null) once.
 */
package ads;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ads.view.n_2;
import app.ads.view.q_2;
import q5.a_2;

public final class FullscreenAdListener extends a_2 {
    public final Function2 onResultCallback;
    public final Function0 onShowCallback;
    public boolean reported;

    public FullscreenAdListener(Function2 onResultCallback, Function0 onShowCallback) {
        super();
        this.onResultCallback = onResultCallback;
        this.onShowCallback = onShowCallback;
    }

    @Override
    public void B(n_2 ad) {
        this.onShowCallback.invoke();
    }

    @Override
    public void C(n_2 ad) {
        // May fire repeatedly; it does not set reported.
        onResultCallback.invoke(true, ad);
    }

    @Override
    public void D(q_2 error) {
        // reported is set only here, so a D arriving after a C still yields one (false, null).
        if (!reported) {
            reported = true;
            onResultCallback.invoke(false, null);
        }
    }
}
