package m3;

import android.content.Context;
import android.view.View;

/** Stand-in for R8's name of AdColony's AdColonyAdView: a blank banner view; b() = destroy(). */
public class h_2 extends View {
    private final String zoneId;
    private final f_2 size;
    private boolean destroyed;

    public h_2(Context context, String zoneId, f_2 size) {
        super(context);
        this.zoneId = zoneId;
        this.size = size;
    }

    public boolean b() {
        if (destroyed) {
            return false;
        }
        destroyed = true;
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
    }
}
