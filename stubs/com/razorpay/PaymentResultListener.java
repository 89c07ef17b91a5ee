// Stand-in for Razorpay Checkout (com.razorpay:checkout): the activity that hears payment results.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String description);
}
