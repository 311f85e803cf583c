package app.convert;

import android.content.ContextWrapper;
import android.util.Log;

import java.util.ArrayList;

import mb.x_2;
import model.ConvertItem;
import net.garnovan.android.image2svg.service.NotificationService;

/**
 * Callback whose behaviour is picked by type: 0 counts in-progress items on an AppActivity, any
 * other value updates a NotificationService. The owner must match the type or the cast fails.
 */
public final class ConvertItemsAction implements yb.b_2 {
    public final int type;
    public final ContextWrapper owner;

    public ConvertItemsAction(ContextWrapper contextWrapper, int i) {
        this.type = i;
        this.owner = contextWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        x_2 unit = x_2.a;
        int i = this.type;
        ContextWrapper contextWrapper = this.owner;
        switch (i) {
            case 0:
                AppActivity appActivity = (AppActivity) contextWrapper;
                ArrayList<ConvertItem> arrayList = (ArrayList) obj;
                y4.b_2.J(appActivity, "this$0");
                y4.b_2.G(arrayList);
                // Counts the items that are still being converted.
                ArrayList converting = new ArrayList();
                for (ConvertItem convertItem : arrayList) {
                    if (convertItem.status == 1) {
                        converting.add(convertItem);
                    }
                }
                // Only status 1 is counted, so finished (2) and failed (3) items do not keep the
                // count up.
                appActivity.connectionCount = converting.size();
                return unit;
            default:
                NotificationService notificationService = (NotificationService) contextWrapper;
                ArrayList items = (ArrayList) obj;
                y4.b_2.J(notificationService, "this$0");
                int size = items.size();
                // An empty list stops the notification instead of showing a zero progress.
                if (size > 0) {
                    Log.d("ConvService", "updateNotifications");
                    notificationService.updateProgress(2, size);
                } else {
                    notificationService.stopNotification();
                }
                return unit;
        }
    }
}
