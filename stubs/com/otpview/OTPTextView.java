// Stands in for com.otpview.OTPTextView (the OTP view library is not served): a row of six boxes for a
// code typed digit by digit into one hidden number field (otpEditText). Each change reaches the listener's
// onInteractionListener, and the sixth digit its onOTPComplete with the whole code. showError and
// showSuccess outline the boxes in red or green until the code changes again.
package com.otpview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OTPTextView extends FrameLayout {

    private static final int LENGTH = 6;
    private static final int NORMAL = Color.GRAY;
    private static final int ERROR = Color.RED;
    private static final int SUCCESS = Color.rgb(0, 160, 0);

    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText otpEditText;
    private OTPListener otpListener;

    public OTPTextView(Context context) {
        this(context, null);
    }

    public OTPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, (int) (48 * dp), 1f);
            params.setMargins((int) (4 * dp), 0, (int) (4 * dp), 0);
            row.addView(box, params);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The field lies over the boxes, unseen, and takes the taps and the keyboard.
        otpEditText = new EditText(context);
        otpEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        otpEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        otpEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        otpEditText.setCursorVisible(false);
        otpEditText.setBackground(null);
        otpEditText.setTextColor(Color.TRANSPARENT);
        addView(otpEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        otpEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString(), NORMAL);
                if (otpListener != null) {
                    otpListener.onInteractionListener();
                    if (s.length() == LENGTH) otpListener.onOTPComplete(s.toString());
                }
            }
        });
        show("", NORMAL);
    }

    public OTPListener getOtpListener() {
        return otpListener;
    }

    public void setOtpListener(OTPListener listener) {
        otpListener = listener;
    }

    public EditText getOtpEditText() {
        return otpEditText;
    }

    public String getOtp() {
        return otpEditText.getText().toString();
    }

    /** Puts the code in as if it were typed; a longer one is cut to six digits. */
    public void setOTP(String otp) {
        otpEditText.setText(otp);
        otpEditText.setSelection(otpEditText.length());
    }

    public void requestFocusOTP() {
        otpEditText.requestFocus();
    }

    public void showError() {
        show(getOtp(), ERROR);
    }

    public void showSuccess() {
        show(getOtp(), SUCCESS);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        otpEditText.setEnabled(enabled);
    }

    private void show(String otp, int outline) {
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < otp.length() ? String.valueOf(otp.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(6 * dp);
            frame.setStroke((int) (i == otp.length() && outline == NORMAL ? 2 * dp : dp), outline);
            boxes[i].setBackground(frame);
        }
    }
}
