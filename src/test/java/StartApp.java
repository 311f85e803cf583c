import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.convert.SvgConverter;
import host.FolderProvider;
import host.Host;
import net.garnovan.android.image2svg.MainActivity;

/**
 * The README's start command: runs the app the way Android would, in Robolectric (MainApplication,
 * then MainActivity), with the host's part played by {@link Host}: the output folder (-Dout) is served
 * by a documents provider, the images given (-Dimages, comma-separated) are the picker's answer.
 * Prints what the screen shows before and after, and saves a screenshot beside the output folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        File folder = new File(System.getProperty("out", "target/start-out")).getAbsoluteFile();
        new File(folder, "in").mkdirs();
        Uri tree = FolderProvider.install(RuntimeEnvironment.getApplication(), folder);
        Host.installTools();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("Started", activity);
        activity.binding.appBarMain.appContent.buttonSaveTo.performClick();
        Host.answer(activity, Host.folder(tree));

        List<Uri> picked = new ArrayList<>();
        for (String path : System.getProperty("images", "").split(",")) {
            if (!path.isBlank()) {
                File image = new File(path.trim());
                Files.copy(image.toPath(), new File(folder, "in/" + image.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                picked.add(Host.document("in/" + image.getName()));
            }
        }
        activity.binding.appBarMain.appContent.button.performClick();
        Host.answer(activity, Host.images(picked.toArray(new Uri[0])));
        Thread worker = SvgConverter.INSTANCE.worker;
        if (worker != null) {
            worker.join(120000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        show("After converting " + picked.size() + " image(s) into " + folder, activity);

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        File png = new File(folder.getParentFile(), "start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void show(String title, MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView());
        for (Object item : (List<?>) SvgConverter.INSTANCE.doneItems.getValue()) {
            model.ConvertItem done = (model.ConvertItem) item;
            System.out.println("  done: " + done.name + ", status " + done.status + " (2 converted, 3 failed)");
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + (view.isEnabled() ? "" : " (disabled)")
                    + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
