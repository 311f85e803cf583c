package app.ads.view;

import android.view.View;

/**
 * Stand-in for the message handlers an ad container registers (c's j0 lambdas), by kind:
 * 0/1 VideoView, 2/3 WebView, 4/5 TextView, 6/7 ImageView create/destroy. Only messages for this
 * container's ad session are taken. Web views go through ActionTask 5/6; image views are
 * AdContainerViews; video and text views are not made here.
 */
public class SessionAction implements EventListener {
    public final AdLayout session;
    public final int kind;

    public SessionAction(AdLayout session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onEvent(AdEvent event) {
        if (!session.sessionId.equals(event.data.getStringOrEmpty("ad_session_id"))) {
            return;
        }
        int id = event.data.getIntOrZero("id");
        switch (kind) {
            case 2:
                ThreadUtils.post(new ActionTask(5, this, event));
                return;
            case 3:
                ThreadUtils.post(new ActionTask(6, this, event));
                return;
            case 6: {
                AdContainerView view = new AdContainerView(session.context, event, id, session);
                view.adSessionId = session.sessionId;
                session.images.put(id, view);
                session.views.put(id, view);
                session.addView(view);
                return;
            }
            case 7: {
                Object view = session.images.remove(id);
                session.views.remove(id);
                if (view != null) {
                    session.removeView((View) view);
                }
                return;
            }
            default:
                app.logging.Logger.log(0, 1, event.type + " is not supported here.", false);
        }
    }
}
