package app.ads.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for AdColony's video view: the player, its place in the container, the countdown ring's
 * drawing state and its progress view.
 */
public class VideoPlayerView extends FrameLayout implements MediaPlayer.OnSeekCompleteListener {
    public final AdLayout session;
    public final VideoPlayerView layout = this;
    public final int viewId;
    public MediaPlayer player = new MediaPlayer();
    public View progressView;
    public float scale;
    public float density;
    public final RectF arcBounds = new RectF();
    public float sweepAngle;
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int remaining;
    public int posX;
    public int posY;
    public int width;
    public int height;
    public boolean showProgress;
    public boolean ready;
    public boolean seekDone;
    public boolean playing;
    public AdEvent pendingSeekEvent;

    public VideoPlayerView(Context context, AdLayout session, int viewId) {
        super(context);
        this.session = session;
        this.viewId = viewId;
        this.density = context.getResources().getDisplayMetrics().density;
        this.scale = density;
    }

    /** Whether the message is for this video view: its id and its container's ad session. */
    public static boolean checkEvent(VideoPlayerView view, AdEvent event) {
        return event.data.getIntOrZero("id") == view.viewId
                && event.data.getStringOrEmpty("ad_session_id").equals(view.session.sessionId);
    }

    public void startPlayback() {
        if (ready) {
            player.start();
            playing = true;
        }
    }

    public void pausePlayback() {
        if (ready && playing) {
            player.pause();
            playing = false;
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        seekDone = true;
        if (pendingSeekEvent != null) {
            JsonObjectWrapper reply = new JsonObjectWrapper();
            JsonUtils.putBoolean(reply, "success", true);
            pendingSeekEvent.reply(reply).send();
            pendingSeekEvent = null;
        }
    }
}
