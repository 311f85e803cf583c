package app.ads.view;

/** The name ControllerMessageHandler and ReplyTask use for ActionTask (R8's merged runnable). */
public class PostedTask extends ActionTask {
    public PostedTask(Object obj, Object obj2, int type) {
        super(obj, obj2, type);
    }

    public PostedTask(int type, Object obj2, Object obj) {
        super(type, obj2, obj);
    }
}
