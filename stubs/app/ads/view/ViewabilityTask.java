package app.ads.view;

import android.graphics.Rect;

/**
 * Stand-in for the viewability check of an ad container: reports the share of it on screen
 * every 200 ms while it is attached (kind 0; advanced sends the rectangle too).
 */
public class ViewabilityTask implements Runnable {
    public final int kind;
    public final AdLayout session;
    public final boolean advanced;
    public int lastPercent = -1;

    public ViewabilityTask(int kind, AdLayout session, boolean advanced) {
        this.kind = kind;
        this.session = session;
        this.advanced = advanced;
    }

    @Override
    public void run() {
        if (!session.isAttachedToWindow() && lastPercent >= 0) {
            return;
        }
        Rect visible = new Rect();
        int area = session.getWidth() * session.getHeight();
        int percent = area > 0 && session.getGlobalVisibleRect(visible) ? (visible.width() * visible.height() * 100) / area : 0;
        if (percent != lastPercent) {
            lastPercent = percent;
            JsonObjectWrapper payload = new JsonObjectWrapper();
            JsonUtils.putInt(session.id, payload, "id");
            JsonUtils.putString(payload, "ad_session_id", session.sessionId);
            JsonUtils.putInt(percent, payload, "exposure");
            if (advanced) {
                JsonUtils.putString(payload, "rect", visible.flattenToString());
            }
            new AdEvent(session.moduleId, payload, "AdContainer.on_exposure_change").send();
        }
        ThreadUtils.postDelayed(this, 200L);
    }
}
