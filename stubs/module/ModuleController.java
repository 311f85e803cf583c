package module;

import java.util.ArrayDeque;

/**
 * Stand-in for AdColony's file-system module queue: tasks run one at a time in order on a
 * background thread; each task calls FileManager.release when done, which starts the next.
 */
public class ModuleController {
    private final ArrayDeque<Runnable> waiting = new ArrayDeque<>();
    private boolean running;

    public static void post(ModuleController controller, Runnable task) {
        synchronized (controller) {
            controller.waiting.add(task);
            if (controller.running) {
                return;
            }
        }
        next(controller);
    }

    public static void next(ModuleController controller) {
        Runnable task;
        synchronized (controller) {
            task = controller.waiting.poll();
            controller.running = task != null;
        }
        if (task != null) {
            app.ads.view.ThreadUtils.executor.execute(task);
        }
    }
}
