/*
 * Dispatches controller messages by a kind code fixed at construction. Some kinds reply at once
 * with JSON: a success flag, a CRC32, a SHA-1 or a batch of UUIDs. Others pass the event to the
 * service manager, change the log level, or post work to another thread or the shared executor.
 * Only the no-argument constructor registers for the controller_send custom message, and it fixes
 * kind 8, which posts the alert's type and text.
 */
package app.ads.view;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;
import app.services.AdServices;
import app.tagged.TaggedHolder;
import app.ads.view.JsonUtils;

public final class ControllerMessageHandler implements EventListener {
    public final int kind;

    /**
     * The kind is assigned before the listener is registered, so an event delivered during
     * registration already sees kind 8.
     */
    public ControllerMessageHandler() {
        this.kind = 8;
        AdServices.addListener("CustomMessage.controller_send", this);
    }

    /**
     * Creates a handler without registering it; the caller decides where it listens.
     */
    public ControllerMessageHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(AdEvent event) {

        int kind = this.kind;

        switch (kind) {
            case 0:
                JsonMessage msg0 = new JsonMessage();
                JsonUtils.putBoolean(msg0, "success", true);
                event.createReply(msg0).send();
                break;
            case 1:
                ThreadUtils.post(new ReplyTask(event, 0));
                break;
            case 2:
                ServiceManager.getInstance().handleEvent(event);
                break;
            case 3:
                LogConfig.level = event.data.getInt("level");
                break;
            case 4:
                JsonMessage crc_reply = new JsonMessage();
                String data_crc = event.data.getString("data");
                // each char is fed as a single value, so only its low byte counts
                CRC32 crc = new CRC32();
                int length = data_crc.length();
                for (int i = 0; i < length; i++) {
                    crc.update(data_crc.charAt(i));
                }
                // The long checksum is narrowed to int, so any value at or above 2^31 arrives
                // negative; for example 0xFFFFFFFF becomes -1.
                JsonUtils.putInt((int) crc.getValue(), crc_reply, "crc32");
                event.createReply(crc_reply).send();
                break;
            case 5:
                JsonMessage sha1_reply = new JsonMessage();
                String data_sha1 = event.data.getString("data");
                JsonUtils.putString(sha1_reply, "sha1", ThreadUtils.sha1(data_sha1));
                event.createReply(sha1_reply).send();
                break;
            case 6:
                int amount = event.data.getInt("number");
                JsonMessage ids_reply = new JsonMessage();
                TaggedHolder uuids = JsonUtils.newArray();
                // A zero or negative number yields an empty uuids array.
                for (int i = 0; i < amount; ++i) {
                    uuids.addString(ThreadUtils.randomUuid());
                }
                JsonUtils.putArray(ids_reply, "uuids", uuids);
                event.createReply(ids_reply).send();
                break;
            case 7:
                ServiceManager.getInstance().process();
                break;
            case 8:
                JsonObjectWrapper msg = event.data;
                String alertType = msg.getString("type");
                String alertText = msg.getString("message");
                ThreadUtils.post(new PostedTask(alertType, alertText, 0));
                return;
            default:
                // Device info is gathered on the shared executor. If the executor rejects the
                // task, the failure is logged and device info is disabled, with no retry.
                ReplyTask serverTask = new ReplyTask(event, 1);
                ThreadPoolExecutor executor = ThreadUtils.executor;
                boolean submitted = false;
                try {
                    executor.execute(serverTask);
                    submitted = true;
                } catch (RejectedExecutionException e) {
                }
                if (!submitted) {
                    AdServices.getController().getLogger().log(0, 0, "Error retrieving device info, disabling AdColony.", true);
                    DeviceInfo.disable();
                }
                break;
        }
    }
}
