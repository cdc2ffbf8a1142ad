/*
 * Turns a LinearLayout into a single-choice group of SelectableButton children. addButton adds
 * each view through the superclass and attaches an ItemClickListener to SelectableButton views. A
 * click then runs clearSelection, where refreshChildren gives every SelectableButton child the
 * unchecked drawable, and after that selectButton, which gives the clicked button the check
 * drawable and stores its id. getSelectedId reports that id, or -1 before any click. The static
 * ints stateA and stateB are shared by all instances and rewritten on most calls.
 */
package com.solretix.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solretix.cardinalmobilesdk.R;

public class ButtonGroupLayout extends LinearLayout {
    static int stateA;
    static int stateB;
    /**
     * Id of the last button checked through updateIcon, or -1 while nothing has been chosen;
     * clearing the icons does not reset it.
     */
    private int selectedId = -1;

    static {
        stateA = 0;
        stateB = 1;
    }

    /**
     * Static entry point used by ItemClickListener; its visible work is refreshChildren on the
     * given group, which unchecks every button before a new one is checked.
     */
    static void clearSelection(ButtonGroupLayout group) {
        int i = 2 % 2;
        int state = stateB;
        int i1 = state ^ 0x4f;
        int i2 = (state & 0x4f | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        stateA = i4 % 128;
        int i5 = i4 % 2;
        group.refreshChildren();
        int i6 = stateA;
        int i7 = i6 & 0x57;
        int i8 = (i6 | 0x57) & ~i7;
        int i9 = -(-(i7 << 1));
        int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
        stateB = i10 % 128;
        if (i10 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Second step of a click, called after clearSelection: updateIcon marks the given button
     * checked and records its id.
     */
    static void selectButton(ButtonGroupLayout group, SelectableButton button) {
        int i = 2 % 2;
        int i1 = stateA + 14;
        int i2 = ~i1 + (i1 << 1);
        stateB = i2 % 128;
        int i3 = i2 % 2;
        group.updateIcon(button);
        if (i3 == 0) {
            throw null;
        }
        int i4 = stateA;
        int i5 = (i4 ^ 7 | i4 & 7) << 1;
        int i6 = -(~i4 & 7 | i4 & ~7);
        int i7 = (i5 & i6) + (i6 | i5);
        stateB = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 72 / 0;
        }
    }

    // Direct additions are ignored; buttons are added through addButton.
    @Override
    public void addView(View view) {
        // addButton reaches LinearLayout through super.addView, so it bypasses this override;
        // sending buttons through this method instead would drop them.
        int i = 2 % 2;
        int state = stateB;
        int i1 = state & 9;
        int i2 = -(-(state ^ 9 | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    public ButtonGroupLayout(Context context) {
        super(context);
    }

    public ButtonGroupLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ButtonGroupLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Views that are not SelectableButton are still added but get no click listener, and
     * refreshChildren skips them, so they never take part in selection.
     */
    public final void addButton(View view) {
        int i = 2 % 2;
        int state = stateB;
        int i1 = state & 0x37;
        int i2 = i1 - ~(state ^ 0x37 | i1) - 1;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            boolean z = view instanceof SelectableButton;
            throw null;
        }
        if (view instanceof SelectableButton) {
            // The listener keeps this group and this view, so a click on the button resets only
            // this group and then checks that button.
            view.setOnClickListener(new ItemClickListener(this, view));
            int i3 = stateA + 99;
            stateB = i3 % 128;
            int i4 = i3 % 2;
        }
        super.addView(view);
        int i3 = stateA;
        int i4 = i3 & 0x37;
        int i5 = i4 + (i3 ^ 0x37 | i4);
        stateB = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Walks the children by index from 0 to getChildCount() - 1 and resets the icon of each
     * SelectableButton; selectedId is left unchanged.
     */
    final void refreshChildren() {
        int i = 2 % 2;
        int state = stateB;
        int i1 = state ^ 0x3f;
        int i2 = (state & 0x3f) << 1;
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        stateA = i4;
        int i5 = i3 % 2;
        int i6 = (i4 ^ 0x47 | i4 & 0x47) << 1;
        int i7 = -(~i4 & 0x47 | i4 & ~0x47);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        stateB = i8 % 128;
        int i9 = i8 % 2;
        int i10 = 0;
        while (i10 < getChildCount()) {
            int i11 = stateA;
            int i12 = i11 & 0x5d;
            int i13 = i12 - ~-(-(i11 ^ 0x5d | i12)) - 1;
            stateB = i13 % 128;
            if (i13 % 2 == 0) {
                boolean z = getChildAt(i10) instanceof SelectableButton;
                ((ButtonGroupLayout) null).baseHashCode();
                throw null;
            }
            View childAt = getChildAt(i10);
            if (childAt instanceof SelectableButton) {
                resetIcon((SelectableButton) childAt);
                int current = stateB;
                int i14 = (current & 0x11) + (current | 0x11);
                stateA = i14 % 128;
                int i15 = i14 % 2;
            }
            // net effect: advance to the next child
            i10 -= 80;
            // Worked step: from i10 = 0, subtracting 80 gives -80, and ((x & 0x51) << 1) + (x ^
            // 0x51) equals x + 81, so i10 becomes 1.
            i10 = ((i10 & 0x51) << 1) + (i10 ^ 0x51);
            int i14 = stateA;
            int i15 = i14 & 0x51;
            int i16 = -(-(i14 ^ 0x51 | i15));
            int i17 = (i15 & i16) + (i16 | i15);
            stateB = i17 % 128;
            int i18 = i17 % 2;
        }
        int current = stateB;
        int i11 = current & 0x41;
        int i12 = -(-(current ^ 0x41 | i11));
        int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
        stateA = i13 % 128;
        int i14 = i13 % 2;
    }

    /**
     * Puts the unchecked radio drawable on one button; refreshChildren calls it for every
     * SelectableButton child.
     */
    private static void resetIcon(SelectableButton button) {
        int i = 2 % 2;
        int state = stateB;
        int i1 = state & 7;
        int i2 = ((state | 7) & ~i1) + (i1 << 1);
        stateA = i2 % 128;
        int i3 = i2 % 2;
        button.setCCAButtonDrawable(R.drawable.ic_radio_button_unchecked);
        int i4 = stateA + 119;
        stateB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Sets the check-circle drawable, then stores button.getId(); a button without an id reports
     * View.NO_ID, which is -1 and so reads the same as no selection.
     */
    final void updateIcon(SelectableButton button) {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = i1 & 0x71;
        int i3 = -(-(i1 ^ 0x71 | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            button.setCCAButtonDrawable(R.drawable.ic_check_circle);
            setSelectedId(button.getId());
            ((ButtonGroupLayout) null).baseHashCode();
            throw null;
        }
        button.setCCAButtonDrawable(R.drawable.ic_check_circle);
        setSelectedId(button.getId());
    }

    public final int getSelectedId() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = (i1 ^ 0x75) + ((i1 & 0x75) << 1);
        stateB = i2 % 128;
        int i3 = i2 % 2;
        int selectedId = this.selectedId;
        int i4 = (i1 & 0x61) + (i1 | 0x61);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            ((ButtonGroupLayout) null).baseHashCode();
            throw null;
        }
        return selectedId;
    }

    /**
     * updateIcon is the only caller of this private setter, so the stored id comes from the most
     * recently checked button.
     */
    private void setSelectedId(int selectedId) {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = ((i1 | 0x6f) << 1) - (i1 ^ 0x6f);
        stateB = i2 % 128;
        int i3 = i2 % 2;
        this.selectedId = selectedId;
        if (i3 == 0) {
            throw null;
        }
        i1 += 17;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            ((ButtonGroupLayout) null).baseHashCode();
            throw null;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
