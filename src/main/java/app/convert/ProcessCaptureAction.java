/*
 * Callback handed to BaseConverter.runProcess that stores the started Process on a ConvertItem:
 * type 0 into preProcess, any other type into mainProcess. SvgConverter passes 0 for the preLib
 * run and 1 for the mainLib run.
 */
package app.convert;

import android.util.Log;

import model.ConvertItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessCaptureAction implements Function1 {
    public final int type;
    public final ConvertItem item;

    public ProcessCaptureAction(int i, ConvertItem convertItem) {
        this.type = i;
        this.item = convertItem;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ConvertItem convertItem = this.item;
        switch (this.type) {
            case 0:
                Process process = (Process) obj;
                Intrinsics.checkNotNullParameter(convertItem, "$item");
                Intrinsics.checkNotNullParameter(process, "it");
                Log.d("AppActivity", "+++ Pre");
                // Set before runProcess reads the output, so the field refers to the process while
                // it is still running.
                convertItem.preProcess = process;
                return unit;
            default:
                Process process2 = (Process) obj;
                Intrinsics.checkNotNullParameter(convertItem, "$item");
                Intrinsics.checkNotNullParameter(process2, "it");
                convertItem.mainProcess = process2;
                return unit;
        }
    }
}
