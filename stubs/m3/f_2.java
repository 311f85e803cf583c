package m3;

/** Stand-in for R8's name of AdColony's AdColonyAdSize: d = BANNER (320 x 50 dp). */
public final class f_2 {
    public static final f_2 d = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
