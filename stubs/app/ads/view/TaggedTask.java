package app.ads.view;

/** The name ModuleEventListener uses for ActionTask (R8's merged runnable). */
public class TaggedTask extends ActionTask {
    public TaggedTask(int type, Object obj2, Object obj) {
        super(type, obj2, obj);
    }
}
