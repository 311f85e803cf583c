package q5;

import app.ads.view.n_2;
import app.ads.view.q_2;

/**
 * Stand-in for R8's name of AdColony's AdColonyInterstitialListener: B = onOpened, C =
 * onRequestFilled, D = onRequestNotFilled.
 */
public abstract class a_2 {
    public void B(n_2 ad) {
    }

    public abstract void C(n_2 ad);

    public void D(q_2 zone) {
    }
}
