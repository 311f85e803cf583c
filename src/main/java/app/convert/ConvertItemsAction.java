/*
 * Observer callback that receives the current list of convert items and, depending on type,
 * updates either an AppActivity or a NotificationService. Type 0 works with status 1, the value
 * SvgConverter sets while an item is in progress; any other type treats the owner as a
 * NotificationService.
 */
package app.convert;

import android.content.ContextWrapper;
import android.util.Log;

import java.util.ArrayList;

import model.ConvertItem;
import net.garnovan.android.image2svg.service.NotificationService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertItemsAction implements Function1 {
    public final int type;
    public final ContextWrapper owner;

    public ConvertItemsAction(ContextWrapper contextWrapper, int i) {
        this.type = i;
        this.owner = contextWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ContextWrapper contextWrapper = this.owner;
        switch (this.type) {
            case 0:
                AppActivity appActivity = (AppActivity) contextWrapper;
                ArrayList<ConvertItem> arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(appActivity, "this$0");
                Intrinsics.checkNotNull(arrayList);
                // Counts the items that are still being converted.
                ArrayList converting = new ArrayList();
                for (ConvertItem convertItem : arrayList) {
                    if (convertItem.status == 1) {
                        converting.add(convertItem);
                    }
                }
                // Items with status 2 or 3, which SvgConverter sets on success or failure, are not
                // included in connectionCount.
                appActivity.connectionCount = converting.size();
                return unit;
            default:
                NotificationService notificationService = (NotificationService) contextWrapper;
                ArrayList items = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(notificationService, "this$0");
                int size = items.size();
                // A non-empty list updates progress with 2 and the list size, while an empty list
                // stops the notification.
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
