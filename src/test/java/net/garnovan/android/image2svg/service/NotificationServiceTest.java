package net.garnovan.android.image2svg.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.convert.SvgConverter;
import host.FolderProvider;
import host.Host;
import model.ConvertItem;
import net.garnovan.android.image2svg.MainActivity;
import net.garnovan.android.image2svg.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private Application app;

    @Before
    public void setUp() {
        // The converter is a single INSTANCE whose lists outlive a test in the same JVM, so each
        // test starts from empty lists.
        app = RuntimeEnvironment.getApplication();
        ((List) SvgConverter.INSTANCE.pendingItems.getValue()).clear();
        ((List) SvgConverter.INSTANCE.doneItems.getValue()).clear();
    }

    /** Pausing while images convert posts "Processing N" in the foreground; resuming takes it down. */
    @Test
    public void pausingDuringConversionShowsTheForegroundNotification() throws Exception {
        File folder = Files.createTempDirectory("out").toFile();
        // The source images go in "in" inside the picked folder, so Host.document("in/...")
        // reaches them.
        new File(folder, "in").mkdir();
        Uri tree = FolderProvider.install(app, folder);
        // The tools are copied first so the first one can then be replaced.
        Host.installTools();
        File slow = new File(SvgConverter.INSTANCE.preLib);
        // The first tool becomes a 60 s sleep, keeping the conversion busy while the activity
        // pauses.
        Files.write(slow.toPath(), "#!/bin/sh\nexec sleep 60\n".getBytes());
        slow.setExecutable(true);
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, "in/" + name))) {
                // An 8×8 PNG is enough for a valid input image.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The system side of the service: bindService hands over the service's binder.
        Intent serviceIntent = new Intent(app, NotificationService.class);
        NotificationService service = Robolectric.buildService(NotificationService.class, serviceIntent).create().get();
        // Robolectric only records bindService; this hands the service's binder to the binding.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NotificationService.class), service.onBind(serviceIntent));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The folder is picked first, as the convert button stays off until then.
        activity.binding.appBarMain.appContent.buttonSaveTo.performClick();
        Host.answer(activity, Host.folder(tree));
        activity.binding.appBarMain.appContent.button.performClick();
        Host.answer(activity, Host.images(Host.document("in/a.png"), Host.document("in/b.png")));
        List<ConvertItem> pending = (List<ConvertItem>) SvgConverter.INSTANCE.pendingItems.getValue();
        // Waits at most 600 × 50 ms = 30 s for the worker to start pre-processing the first item.
        for (int i = 0; i < 600 && pending.get(0).preProcess == null; i++) {
            Thread.sleep(50);
        }
        // Delivers the updates the worker posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records startService, so the test delivers the intent to onStartCommand
        // itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertTrue(start.getBooleanExtra(NotificationService.EXTRA_START_NOTIFICATION, false));
        service.onStartCommand(start, 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two pending images give "Processing 2".
        assertEquals(activity.getString(R.string.processing, 2),
                shadowOf(manager).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        Intent stop = shadowOf(app).getNextStartedService();
        // Skips other recorded starts until the stop request turns up.
        while (stop != null && !stop.hasExtra("Extra.StopNotification")) {
            stop = shadowOf(app).getNextStartedService();
        }
        service.onStartCommand(stop, 0, 2);
        assertTrue(shadowOf(service).isForegroundStopped());

        // Clean up: the pending items leave the list, which ends the worker.
        for (ConvertItem item : new java.util.ArrayList<>(pending)) {
            new app.convert.ItemActionHandler(0, activity, activity.binding.appBarMain.appContent.recyclerView).invoke(0, item);
        }
        Thread worker = SvgConverter.INSTANCE.worker;
        if (worker != null) {
            // The wait is bounded by the sleep's 60 s, so a stuck worker cannot hang the run.
            worker.join(60000);
        }
    }

    /** With notifications off the prompt explains and asks; "don't ask again" is remembered. */
    @Test
    public void permissionPromptAsksOrIsNotShownAgain() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Disabled notifications make the prompt appear during setup.
        shadowOf(manager).setNotificationsEnabled(false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // Resets so getLatestDialog sees only the next activity's dialog.
        ShadowDialog.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button is "don't ask again".
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.viewModel.prefs.getBoolean("Pref.NotificationPermDontAskAgain", false));

        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The preference outlives the activity, so the third start shows no prompt.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
