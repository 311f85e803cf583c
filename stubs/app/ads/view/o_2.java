package app.ads.view;

/** Stand-in for R8's name of AdColony's AdColonyReward: a = reward name, d = amount. */
public final class o_2 {
    public final String a;
    public final int d;

    public o_2(String name, int amount) {
        this.a = name;
        this.d = amount;
    }
}
