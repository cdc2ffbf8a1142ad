// Stands in for com.otpview.OTPListener (the OTP view library is not served): hears of every change of the
// code typed into an OTPTextView and of the code once all its digits are there.
package com.otpview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
