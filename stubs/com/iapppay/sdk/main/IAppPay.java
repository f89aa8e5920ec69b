// Stand-in for the payment SDK: the billing service can't be had here, so every payment answers unpaid.
package com.iapppay.sdk.main;

import android.app.Activity;

import com.iapppay.interfaces.callback.IPayResultCallback;

public class IAppPay {
    public static final int PAY_UNPAID = 1;

    public static void init(Activity activity, int screenType, String appid) {
    }

    public static void startPay(Activity activity, String params, IPayResultCallback callback) {
        // The callback runs at once on the caller's thread with an empty sign value; the real SDK
        // answers only after its own payment screen.
        callback.onPayResult(PAY_UNPAID, "", "unpaid: " + params);
    }
}
