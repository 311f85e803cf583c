package app.ads.view;

/** Stand-in for R8's name of AdColony's AdColonyRewardListener: a = onReward. */
public interface p_2 {
    void a(o_2 reward);
}
