/*
 * Turns touches on an image view into ad-container touch messages and sends them to the ad
 * session's target. onTouchEvent builds a JSON message with the view and session ids and both
 * view-relative and container-relative coordinates, names the event after the touch action, then
 * sends it. isSameContainer lets incoming events be matched to this view by view, container and
 * session ids. The containerX/containerY offsets and the viewWidth/viewHeight bounds must be set
 * before touches arrive, because they shape the reported coordinates and the ended/cancelled
 * choice.
 */
package app.ads.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.r3_2;

import app.ads.view.JsonUtils;
import app.services.AdServices;

import java.util.Map;

public final class AdContainerView extends ImageView {

    public final AdLayout session;
    public final int viewId;

    public String adSessionId;
    public String containerKey;
    /**
     * Offset of this view inside its container, added to each touch coordinate to give container_x
     * and container_y.
     */
    public int containerX;
    public int containerY;
    public boolean attached;
    public boolean hidden;
    public boolean ready;
    /**
     * Bounds tested strictly when a pointer lifts: a touch exactly on the edge counts as outside.
     */
    public int viewWidth;
    public int viewHeight;

    public final AdEvent event;

    public AdContainerView(final Context context, final AdEvent event, final int viewId, final AdLayout session) {
        super(context);
        this.viewId = viewId;
        this.event = event;
        this.session = session;
    }

    // Whether the message is addressed to this view within its container and ad session.
    public static boolean isSameContainer(final AdContainerView view, final AdEvent event) {
        final JsonObjectWrapper message = event.message;

        // The view id is checked first, so container and session ids are only read for messages
        // aimed at this view.
        if (message.getInt("id") == view.viewId) {
            return message.getInt("container_id") == view.session.containerId && message.getString("ad_session_id").equals(view.session.sessionId);
        }

        return false;
    }

    @Override @SuppressWarnings("MagicNumber") public final boolean onTouchEvent(final MotionEvent event) {
        final AdManager manager = AdServices.getManager();
        final r3_2 store = manager.getSessionStore();
        // Masking strips the pointer-index bits, so pointer down and up actions match their
        // constants whichever pointer caused them.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;

        // Any other action, such as hover, returns false, so this view does not consume it.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL &&
            action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_POINTER_DOWN && action != MotionEvent.ACTION_POINTER_UP
        ) {
            return false;
        }

        // Coordinates of the first pointer, cut to int; the pointer cases below overwrite them
        // with the acting pointer's values.
        final int x = (int) event.getX();
        final int y = (int) event.getY();

        final JsonMessage message = new JsonMessage();

        JsonUtils.putInt(viewId, message, "view_id");
        JsonUtils.putString(message, "ad_session_id", adSessionId);
        // With containerX 100 and a touch at x 15, container_x becomes 115.
        JsonUtils.putInt(containerX + x, message, "container_x");
        JsonUtils.putInt(containerY + y, message, "container_y");
        JsonUtils.putInt(x, message, "view_x");
        JsonUtils.putInt(y, message, "view_y");
        JsonUtils.putInt(session.getId(), message, "id");

        final AdEvent touchEvent;

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                touchEvent = new AdEvent(session.target, message, "AdContainer.on_touch_began");
                break;
            }

            case MotionEvent.ACTION_UP: {
                // While the session is not active, lifting a finger makes the ad stored under
                // adSessionId the manager's current ad.
                if (!session.active) {
                    manager.currentAd = (AdObject) ((Map) store.f).get(adSessionId);
                }
                // With viewWidth 200, lifting at x 120 sends on_touch_ended, while lifting at x 0
                // or x 200 sends on_touch_cancelled.
                touchEvent = new AdEvent(session.target, message, "AdContainer.on_touch_" + (x > 0 && x < viewWidth && y > 0 && y < viewHeight ? "ended" : "cancelled"));
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                touchEvent = new AdEvent(session.target, message, "AdContainer.on_touch_cancelled");
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                touchEvent = new AdEvent(session.target, message, "AdContainer.on_touch_moved");
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // Index of the pointer that changed, used so the message reports that pointer
                // rather than the first one.
                int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

                JsonUtils.putInt((int) event.getX(index) + containerX, message, "container_x");
                JsonUtils.putInt((int) event.getY(index) + containerY, message, "container_y");
                JsonUtils.putInt((int) event.getX(index), message, "view_x");
                JsonUtils.putInt((int) event.getY(index), message, "view_y");

                // An extra finger going down is reported as a new began event, like the first one.
                touchEvent = new AdEvent(session.target, message, "AdContainer.on_touch_began");
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                int index = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int x1 = (int) event.getX(index);
                final int y1 = (int) event.getY(index);

                JsonUtils.putInt((int) event.getX(index) + containerX, message, "container_x");
                JsonUtils.putInt((int) event.getY(index) + containerY, message, "container_y");
                JsonUtils.putInt((int) event.getX(index), message, "view_x");
                JsonUtils.putInt((int) event.getY(index), message, "view_y");

                if (!session.active) {
                    manager.currentAd = (AdObject) ((Map) store.f).get(adSessionId);
                }
                // Uses the lifted pointer's own coordinates against the same strict bounds as a
                // single-finger release.
                touchEvent = new AdEvent(session.target, message, "AdContainer.on_touch_" + (x1 > 0 && x1 < viewWidth && y1 > 0 && y1 < viewHeight ? "ended" : "cancelled"));
                break;
            }

            default: {
                // The filter above already rejects other actions, so this branch only satisfies
                // the switch.
                return true;
            }
        }

        // Exactly one event is sent for each handled action, and true keeps the gesture's later
        // events coming to this view.
        touchEvent.send();
        return true;
    }
}
