// Stands in for the button class of the card-authentication SDK that com.solretix.a comes from (not
// served): a button that ButtonGroupLayout marks checked or unchecked by the drawable it shows.
package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SelectableButton extends Button {
    public SelectableButton(Context context) {
        super(context);
    }

    public SelectableButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Shows the drawable at the start of the text.
     */
    public void setCCAButtonDrawable(int drawableRes) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }
}
