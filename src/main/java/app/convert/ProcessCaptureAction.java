package app.convert;

import android.util.Log;

import mb.x_2;
import model.ConvertItem;

/**
 * Stores the started process on the item: type 0 sets preProcess, any other type sets mainProcess,
 * so a removal can reach the running step.
 */
public final class ProcessCaptureAction implements yb.b_2 {
    public final int type;
    public final ConvertItem item;

    public ProcessCaptureAction(int i, ConvertItem convertItem) {
        this.type = i;
        this.item = convertItem;
    }

    @Override
    public final Object invoke(Object obj) {
        x_2 unit = x_2.a;
        int i = this.type;
        ConvertItem convertItem = this.item;
        switch (i) {
            case 0:
                Process process = (Process) obj;
                y4.b_2.J(convertItem, "$item");
                y4.b_2.J(process, "it");
                Log.d("AppActivity", "+++ Pre");
                convertItem.preProcess = process;
                return unit;
            default:
                Process process2 = (Process) obj;
                y4.b_2.J(convertItem, "$item");
                y4.b_2.J(process2, "it");
                convertItem.mainProcess = process2;
                return unit;
        }
    }
}
