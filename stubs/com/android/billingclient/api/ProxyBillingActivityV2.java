package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

/** Stand-in for Play Billing's ProxyBillingActivityV2: x = the receiver told the external offer result. */
public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver x;
}
