package app.ads.view;

/** Stand-in for R8's name of AdColony's AdColonyZone: the zone a request was made for. */
public final class q_2 {
    private final String zoneId;

    public q_2(String zoneId) {
        this.zoneId = zoneId;
    }
}
