package app.ads.view;

import java.util.ArrayDeque;

/** Stand-in for the controller's task queue: tasks wait here and dispatch() runs them in order. */
public class ControllerQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void enqueue(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    public void dispatch() {
        while (true) {
            Runnable task;
            synchronized (tasks) {
                task = tasks.poll();
            }
            if (task == null) {
                return;
            }
            task.run();
        }
    }
}
