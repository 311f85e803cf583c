/*
 * Applies player commands to one VideoPlayerView, with the mode fixed per listener: start, move
 * and resize, show or hide, pause, seek, or set volume. Every mode first passes the event to
 * VideoPlayerView.checkEvent and ignores the event unless that returns true. Seek and volume also
 * require the view's ready flag. When a progress view is shown, it follows the player's layout and
 * visibility.
 */
package app.ads.view;

import android.view.View;
import android.widget.FrameLayout;
import app.services.AdServices;
import app.ads.view.JsonUtils;

public final class ViewMessageHandler implements EventListener {
    public final int mode;
    public final VideoPlayerView view;

    public ViewMessageHandler(VideoPlayerView v, int m) {
        this.mode = m;
        this.view = v;
    }

    @Override
    public final void onEvent(AdEvent event) {
        int mode = this.mode;
        VideoPlayerView vv = this.view;

        switch (mode) {
            case 0:
                if (VideoPlayerView.checkEvent(vv, event)) {
                    vv.startPlayback();
                }
                break;
            case 1:
                if (VideoPlayerView.checkEvent(vv, event)) {
                    JsonObjectWrapper msg = event.data;
                    vv.posX = msg.getInt("x");
                    vv.posY = msg.getInt("y");
                    vv.width = msg.getInt("width");
                    vv.height = msg.getInt("height");
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) vv.getLayoutParams();
                    params.setMargins(vv.posX, vv.posY, 0, 0);
                    params.width = vv.width;
                    params.height = vv.height;
                    vv.setLayoutParams(params);
                    if (vv.showProgress && vv.progressView != null) {
                        // The progress view is a square four density units wide. With density 2.0
                        // it is 8 px, and its top margin is layout.posY minus 8, with no left
                        // offset and gravity 0.
                        int progressWidth = (int) (vv.density * 4.0f);
                        params = new FrameLayout.LayoutParams(progressWidth, progressWidth);
                        params.setMargins(
                                0,
                                vv.layout.posY - (int) (vv.density * 4.0f),
                                0,
                                0);
                        params.gravity = 0;
                        vv.progressView.setLayoutParams(params);
                    }

                }
                break;
            case 2:
                if (VideoPlayerView.checkEvent(vv, event)) {
                    boolean visible = event.data.getBoolean("visible");
                    if (visible) {
                        vv.setVisibility(View.VISIBLE);
                        // Returning here has the same effect as the break below; it only skips the
                        // progress view when none is shown.
                        if (!vv.showProgress || vv.progressView == null) return;
                        vv.progressView.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the view but keeps its layout space.
                        vv.setVisibility(View.INVISIBLE);
                        if (!vv.showProgress || vv.progressView == null) return;
                        vv.progressView.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            case 3:
                if (VideoPlayerView.checkEvent(vv, event)) {
                    vv.pausePlayback();
                }
                break;
            case 4:
                if (VideoPlayerView.checkEvent(vv, event) && vv.ready) {
                    if (vv.seekDone) vv.seekDone = false;
                    vv.pendingSeekEvent = event;
                    // The time field is in seconds. It is scaled to milliseconds for seekTo and
                    // compared with the duration truncated to whole seconds. A 30500 ms clip with
                    // time 30 therefore seeks to 30000 and sets seekDone at once.
                    int seek = event.data.getInt("time");
                    int dur = vv.player.getDuration() / 1000;
                    vv.player.setOnSeekCompleteListener(vv);
                    vv.player.seekTo(seek * 1000);
                    if (dur == seek) vv.seekDone = true;
                }

                break;
            default:
                if (VideoPlayerView.checkEvent(vv, event) && vv.ready) {
                    JsonMessage data = event.data;
                    double optVolume;
                    // A missing volume reads as 0.0, and the same level goes to both channels. A
                    // success reply is sent only when this branch runs.
                    synchronized (data.json) {
                        optVolume = data.json.optDouble("volume", 0.0);
                    }
                    float volume = (float) optVolume;
                    AdSessionInfo session = AdServices.getController().sessionInfo;
                    vv.player.setVolume(volume, volume);
                    JsonMessage msg = new JsonMessage();
                    JsonUtils.putBoolean(msg, "success", true);
                    event.createReply(msg).send();
                }
        }
    }

}
