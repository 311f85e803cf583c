/*
 * Runnable with two behaviours. Kind 0 sends the event's own data back as its reply. Any other
 * kind builds one merged info message from the controller's pending load and posts it onward as a
 * PostedTask with code 15.
 */
package app.ads.view;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import app.services.AdServices;
import app.ads.view.JsonUtils;

public final class ReplyTask implements Runnable {
    public final AdEvent message;
    public final int kind;

    public ReplyTask(AdEvent m, int k) {
        this.kind = k;
        this.message = m;
    }

    @Override
    public final void run() {
        int kind;
        kind = this.kind;
        AdEvent msg = this.message;

        switch (kind) {
            case 0:
                msg.createReply(msg.data).send();
                break;

            default:
                PendingLoad load = AdServices.getController().getPendingLoad();

                // Base info always comes first. Each half whose signal is not yet done gets a
                // fetch task that waits up to 2000 ms. The queue's results are appended after the
                // infos that were already ready.
                List<JsonMessage> allMessages = new ArrayList<JsonMessage>(Collections.singletonList(load.baseInfo()));
                TaskQueue queue = new TaskQueue();
                if (load.firstSignal.done) {
                    allMessages.add(load.firstInfo());
                } else {
                    queue.add(new TimedFetchTask(load, 2000l, 0));
                }
                if (load.secondSignal.done) {
                    allMessages.add(load.secondInfo());
                } else {
                    queue.add(new TimedFetchTask(load, 2000l, 1));
                }

                if (!queue.tasks.isEmpty()) {
                    allMessages.addAll(queue.awaitAll());
                }

                JsonMessage[] msgs = allMessages.toArray(new JsonMessage[0]);
                JsonMessage bigMsg = JsonUtils.merge(msgs);
                ThreadUtils.post(new PostedTask(15, this, bigMsg));
                break;
        }

    }
}
