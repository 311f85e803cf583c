import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.convert.SvgConverter;
import host.FolderProvider;
import host.Host;
import model.ConvertItem;
import net.garnovan.android.image2svg.MainActivity;
import net.garnovan.android.image2svg.databinding.ContentMainBinding;

/**
 * Starts the app the way Android would, in Robolectric: MainApplication, then MainActivity. It plays
 * the host's part only: the folder picker returns the folder given first on the command line, the
 * image picker the image files given after it, and Debian's mkbitmap and potrace stand where the app
 * runs its tools. It prints what the main screen shows and saves a screenshot (target/screenshot.png
 * unless -Dscreenshot=PATH).
 */
public class StartApp {
    /**
     * Runs the test class under JUnit, prints each failure's trace, and exits 0 on success and 1
     * otherwise.
     */
    public static void main(String[] args) {
        // Robolectric loads the test class again in its sandbox, so the arguments go by a property.
        System.setProperty("startapp.args", String.join(" ", args).trim());
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * sdk 35 and the screen qualifiers fix which resources load; native graphics mode makes draw
     * produce real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(sdk = 35, qualifiers = "w411dp-h891dp-xhdpi")
    public static class Run {
        @Test
        public void run() throws Exception {
            String joined = System.getProperty("startapp.args", "");
            // An empty property gives no arguments rather than one empty string; because the
            // arguments are split on whitespace, each path must be free of spaces.
            String[] arguments = joined.isEmpty() ? new String[0] : joined.split("\\s+");
            // Installed before the activity is built, so the tools exist before any conversion
            // starts.
            Host.installTools();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ContentMainBinding content = activity.binding.appBarMain.appContent;
            if (arguments.length > 0) {
                // The first argument is always the output folder, created if it is missing.
                File folder = new File(arguments[0]).getAbsoluteFile();
                folder.mkdirs();
                Uri tree = FolderProvider.install(RuntimeEnvironment.getApplication(), folder);
                // The click starts the app's folder request; Host.answer then replies to it as the
                // picker would.
                content.buttonSaveTo.performClick();
                Host.answer(activity, Host.folder(tree));
            }
            if (arguments.length > 1) {
                Uri[] images = new Uri[arguments.length - 1];
                for (int i = 1; i < arguments.length; i++) {
                    images[i - 1] = Host.file(new File(arguments[i]).getAbsoluteFile());
                }
                // The same pattern for images: the click asks, and the answer hands over every
                // path after the folder.
                content.button.performClick();
                Host.answer(activity, Host.images(images));
                // The worker may already have ended and cleared itself, hence the null check; join
                // waits at most 120000 ms, two minutes.
                Thread worker = SvgConverter.INSTANCE.worker;
                if (worker != null) {
                    worker.join(120000);
                }
            }
            // Runs the list updates and other work posted to the main thread before anything is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            View screen = activity.getWindow().getDecorView();
            // Measured and laid out by hand at 1080 by 1920 pixels, the size of the bitmap below,
            // so draw has a size to fill.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);

            System.out.println("Toolbar:     " + activity.binding.appBarMain.toolbar.getTitle());
            System.out.println("Drawer:      version " + ((android.widget.TextView) activity.binding.navView.getHeaderView(0)
                    .findViewById(net.garnovan.android.image2svg.R.id.text_view_version)).getText());
            System.out.println("Label:       " + content.textViewTargetFolder.getText());
            System.out.println("Convert:     " + content.button.getText() + (content.button.isEnabled() ? " (enabled)" : " (disabled)"));
            print("Pending", content.layoutStatus.buttonProcessing, (List<ConvertItem>) SvgConverter.INSTANCE.pendingItems.getValue());
            print("Done", content.layoutStatus.buttonProcessed, (List<ConvertItem>) SvgConverter.INSTANCE.doneItems.getValue());

            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            screen.draw(new android.graphics.Canvas(bitmap));
            // A relative default resolves against the working directory; missing parent folders
            // are created next.
            File shot = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
            shot.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot:  " + shot);
        }

        private static void print(String title, com.google.android.material.button.MaterialButton button, List<ConvertItem> items) {
            System.out.println(title + " list:" + (button.getVisibility() == View.VISIBLE ? " [" + button.getText() + "]" : "") + (items.isEmpty() ? " empty" : ""));
            // Indexed by status 0 to 4 as ConvertItem lists them; any other value throws.
            String[] status = {"waiting", "converting", "done", "failed", "cancelled"};
            for (ConvertItem item : items) {
                // The saved path shows only once outputUri is set.
                System.out.println("  " + item.name + " -> " + item.outputName + ": " + status[item.status]
                        + (item.outputUri != null ? ", saved to " + item.saveLocation.getPath() + "/" + item.outputName : ""));
            }
        }
    }
}
