package app.ads.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Stand-in for AdColony's batch of timed fetches: runs them together and gathers their results. */
public class TaskQueue {
    public final List<Callable> tasks = new ArrayList<>();

    public void add(Callable task) {
        tasks.add(task);
    }

    public Collection<JsonMessage> awaitAll() {
        List<JsonMessage> results = new ArrayList<>();
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, tasks.size()));
        try {
            List<Future<Object>> futures = new ArrayList<>();
            for (Callable task : tasks) {
                futures.add(pool.submit((Callable<Object>) task));
            }
            for (Future<Object> future : futures) {
                try {
                    results.add((JsonMessage) future.get());
                } catch (InterruptedException | ExecutionException e) {
                    app.logging.Logger.log(0, 1, "Fetch failed: " + e, false);
                }
            }
        } finally {
            pool.shutdown();
        }
        return results;
    }
}
