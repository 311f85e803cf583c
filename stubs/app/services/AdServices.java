package app.services;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.view.AdEvent;
import app.ads.view.AdManager;
import app.ads.view.AdSession;
import app.ads.view.EventListener;
import app.ads.view.ThreadUtils;

/**
 * Stand-in for AdColony's static SDK facade (a): the application context, the controller and the
 * native message handlers by message type. getSession, getController, controller and get all
 * give the controller; getManager gives its launch state.
 */
public final class AdServices {
    public static Context context;
    private static AdSession session;
    private static AdManager manager;
    private static final Map<String, List<EventListener>> handlers = new HashMap<>();

    private AdServices() {
    }

    /** Sets up the SDK with its context and a new controller (which starts with no handlers). */
    public static void configure(Context appContext, AdSession controller, AdManager launch) {
        synchronized (handlers) {
            handlers.clear();
        }
        context = appContext;
        session = controller;
        manager = launch;
    }

    public static boolean isConfigured() {
        return session != null;
    }

    public static boolean isRunning() {
        return session != null && !session.disabled;
    }

    public static AdSession getSession() {
        return session;
    }

    public static AdSession getController() {
        return session;
    }

    public static AdSession controller() {
        return session;
    }

    public static AdSession get() {
        return session;
    }

    public static AdManager getManager() {
        return manager;
    }

    public static void addListener(String type, EventListener listener) {
        synchronized (handlers) {
            List<EventListener> list = handlers.get(type);
            if (list == null) {
                list = new ArrayList<>();
                handlers.put(type, list);
            }
            list.add(listener);
        }
    }

    public static void registerHandler(String type, EventListener listener) {
        addListener(type, listener);
    }

    public static void removeListener(String type, EventListener listener) {
        synchronized (handlers) {
            List<EventListener> list = handlers.get(type);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    /** Routes a message: to its module when it has one, else to the native handlers. */
    public static void send(AdEvent event) {
        if (session != null) {
            session.getHeartbeat().route(event);
        } else {
            dispatch(event);
        }
    }

    /** Gives the message to every native handler of its type, on the main thread. */
    public static void dispatch(AdEvent event) {
        List<EventListener> list;
        synchronized (handlers) {
            List<EventListener> registered = handlers.get(event.type);
            list = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
        }
        for (EventListener listener : list) {
            ThreadUtils.post(() -> listener.onEvent(event));
        }
    }
}
