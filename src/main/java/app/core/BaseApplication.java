/*
 * Starts the application process: attaches the base context with MultiDex, then in onCreate
 * creates a fresh AppState, runs one-time billing setup and registers a deferred init observer.
 * Billing setup runs only while the shared BillingManager has no context, and only in the process
 * whose name matches the expected package string. That setup records Play services availability,
 * restores or clears a stored reward, builds the billing client and starts its connection on the
 * current looper. The concrete application must be MainApplication, with market already set.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.billing.BillingListener;
import app.billing.BillingManager;
import app.billing.BillingSetupListener;
import app.convert.ResultHandler;
import util.LiveDataHelper;
import app.logging.TagLogger;
import app.startup.DeferredInitTask;
import app.state.AppState;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.k_2;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Calendar;
import java.util.Map;

import net.garnovan.android.image2svg.MainApplication;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import android.preference.PreferenceManager;
import androidx.multidex.MultiDex;

/**
 * Subclasses must be MainApplication, because onCreate casts this to it.
 */
public abstract class BaseApplication extends Application {
    /**
     * Null until onCreate runs, then replaced with a new AppState on each call.
     */
    public AppState appState;

    /**
     * Attaches the base context through the superclass, then installs MultiDex so secondary dex
     * classes can load before other startup code runs.
     */
    public final void attachContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override // android.app.Application
    public final void attachBaseContext(Context context) {
        // A null base context fails here, before anything is attached.
        Intrinsics.checkNotNullParameter(context, "base");
        attachContext(context);
        MultiDex.install(this);
        TagLogger.forTag(getClass().getSimpleName()).debug("attachBaseContext");
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        TagLogger.forTag(getClass().getSimpleName()).debug("onCreate");
        this.appState = new AppState();
        // Throws ClassCastException unless the concrete application is MainApplication.
        MainApplication mainApplication = (MainApplication) this;
        // market must be assigned before onCreate reaches this point; otherwise an
        // uninitialized-property exception ends startup.
        if (mainApplication.market == null) {
            Intrinsics.throwUninitializedPropertyAccessException("market");
            throw null;
        }
        BillingManager billingManager = BillingManager.INSTANCE;
        Context applicationContext = mainApplication.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        billingManager.getClass();
        // Billing is only set up once, and only in the main process
        initBilling:
        if (billingManager.context == null) {
            // Set before the process check, so it stays true even when setup is then skipped for
            // this process.
            billingManager.shouldConnect = true;
            String processName = null;
            // On API 28 and above the platform supplies the name. Older versions call
            // ActivityThread.currentProcessName by reflection, and any failure leaves the name
            // null, which then fails the comparison below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    Object result = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName", new Class[0]).invoke(null, new Object[0]);
                    processName = (String) result;
                } catch (Exception ignored) {
                }
            }
            if (applicationContext instanceof BaseApplication) {
                // Only the process whose name equals the package string takes this branch; other
                // processes fall through to the "ignored process" log.
                if (Intrinsics.areEqual("net.garnovan.android.image2svg", processName)) {
                    Log.d("SubInv", "+++ PBL, init, process=" + processName);
                    billingManager.context = applicationContext;
                    billingManager.preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
                    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                    Intrinsics.checkNotNullExpressionValue(googleApiAvailability, "getInstance(...)");
                    int isGooglePlayServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(applicationContext);
                    boolean available = true;
                    // Status zero and the three other listed codes count as available; any other
                    // status marks Play services unavailable.
                    if (isGooglePlayServicesAvailable != 0 && isGooglePlayServicesAvailable != 18 && isGooglePlayServicesAvailable != 2 && isGooglePlayServicesAvailable != 3) {
                        available = false;
                    }
                    billingManager.playServicesAvailable = available;
                    // The current time is the default reward end, so a missing Pref.RewardUntil
                    // counts as already expired.
                    long timeInMillis = Calendar.getInstance().getTimeInMillis();
                    SharedPreferences sharedPreferences = billingManager.preferences;
                    long rewardUntil = timeInMillis;
                    if (sharedPreferences != null) {
                        rewardUntil = sharedPreferences.getLong("Pref.RewardUntil", timeInMillis);
                    }
                    MutableLiveData purchasesLiveData = billingManager.purchasesLiveData;
                    // Example: with now = 1000 and a stored value of 5000, the reward is granted
                    // until 5000; a stored value of 1000 or 800 removes the "reward" entry
                    // instead.
                    if (rewardUntil > timeInMillis) {
                        billingManager.grantReward(rewardUntil, false);
                    } else {
                        Map map = (Map) purchasesLiveData.getValue();
                        if (map != null) {
                            map.remove("reward");
                        }
                    }
                    // Observers are notified in both cases, whether the reward was granted or
                    // removed.
                    LiveDataHelper.notifyChanged(purchasesLiveData);
                    k_2 params = new k_2(true, false);
                    BillingListener billingListener = billingManager.purchasesListener;
                    // purchasesListener must be assigned on BillingManager before this runs;
                    // otherwise setup throws.
                    if (billingListener == null) {
                        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                    }
                    if (!params.a) {
                        throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                    }
                    billingManager.billingClient = billingListener != null ? new c_2(params, applicationContext, billingListener) : new c_2(params, applicationContext);
                    Looper myLooper = Looper.myLooper();
                    Intrinsics.checkNotNull(myLooper);
                    // Setup callbacks are posted through a Handler on the looper of the thread
                    // running onCreate.
                    Handler handler = new Handler(myLooper);
                    ResultHandler resultHandler = new ResultHandler(4);
                    if (billingManager.shouldConnect) {
                        c_2 billingClient = billingManager.billingClient;
                        if (billingClient != null) {
                            // Starts the client connection; the BillingSetupListener gets the
                            // handler, the result handler and the manager to process the setup
                            // outcome.
                            billingClient.e(new BillingSetupListener(handler, resultHandler, billingManager));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                    }
                    // Leaves the labeled block, so the "ignored process" log is written only when
                    // setup was skipped.
                    break initBilling;
                }
            }
            // Not reached when BillingManager already had a context; that case logs nothing.
            Log.d("SubInv", "+++ PBL, init, ignored process=" + processName);
        }
        // Registered on every onCreate, whether or not billing was set up, so the deferred work
        // follows the process lifecycle rather than any activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new DeferredInitTask(this, 1));
    }
}
