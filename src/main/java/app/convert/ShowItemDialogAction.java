/*
 * Callback that either keeps a loaded ad object or opens an ItemDetailDialog for a tapped item,
 * depending on the type chosen at construction. The first argument is only type-checked and not
 * otherwise used.
 */
package app.convert;

import adapters.ConvertOptionsDialog;
import dialog.ItemDetailDialog;
import model.ConvertItem;
import net.garnovan.android.image2svg.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-argument callback: type 0 stores the loaded interstitial on AppActivity, type 1 shows item
 * details from MainActivity, any other type shows them from ConvertOptionsDialog.
 */
public final class ShowItemDialogAction implements Function2 {
    public final int type;
    /**
     * target is cast to AppActivity, MainActivity or ConvertOptionsDialog to match type, so a
     * mismatched pair throws ClassCastException.
     */
    public final Object target;

    public ShowItemDialogAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        Object target = this.target;
        switch (this.type) {
            case 0:
                AppActivity appActivity = (AppActivity) target;
                ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(appActivity, "this$0");
                // The second argument is stored as it is, with no null check.
                appActivity.completionAd = obj2;
                unit = Unit.INSTANCE;
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                ((Integer) obj).intValue();
                ConvertItem convertItem = (ConvertItem) obj2;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(convertItem, "item");
                // Each call creates a new dialog, tagged with the dialog's class name.
                ItemDetailDialog itemDetailDialog = new ItemDetailDialog();
                itemDetailDialog.item = convertItem;
                itemDetailDialog.show(mainActivity.getSupportFragmentManager(), ItemDetailDialog.class.getName());
                unit = Unit.INSTANCE;
                break;
            default:
                ConvertOptionsDialog convertOptionsDialog = (ConvertOptionsDialog) target;
                ((Integer) obj).intValue();
                ConvertItem convertItem2 = (ConvertItem) obj2;
                Intrinsics.checkNotNullParameter(convertOptionsDialog, "this$0");
                Intrinsics.checkNotNullParameter(convertItem2, "item");
                ItemDetailDialog itemDetailDialog2 = new ItemDetailDialog();
                itemDetailDialog2.item = convertItem2;
                // Using the child fragment manager ties the detail dialog to the options dialog
                // fragment rather than to the activity.
                itemDetailDialog2.show(convertOptionsDialog.getChildFragmentManager(), ItemDetailDialog.class.getName());
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
