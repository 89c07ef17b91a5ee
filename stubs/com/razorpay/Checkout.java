// Stand-in for Razorpay Checkout (com.razorpay:checkout). Razorpay's servers cannot be had, so the
// user always leaves checkout unpaid: no payment ever succeeds.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public static void preload(Context context) {
    }

    /** The key is only ever sent to Razorpay's servers, so nothing keeps it here. */
    public void setKeyID(String keyId) {
    }

    /** The activity hears the outcome if it is a PaymentResultListener. */
    public void open(Activity activity, JSONObject options) {
        if (activity instanceof PaymentResultListener) {
            PaymentResultListener listener = (PaymentResultListener) activity;
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled"));
        }
    }
}
