/*
 * Click handler that ButtonGroupLayout attaches to each SelectableButton. A click unchecks every
 * button in the group, then checks the captured target and records its id as the group's
 * selection. The view passed to onClick is not used; the target stored at construction is cast to
 * SelectableButton instead.
 */
package com.solretix.a;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private ButtonGroupLayout group;
    private View target;

    ItemClickListener(ButtonGroupLayout layout, View view) {
        group = layout;
        target = view;
    }

    @Override
    public final void onClick(View view) {
        int i = 2 % 2;
        int state = flagA;
        int i1 = -2 - ~(((state | 0x72) << 1) - (state ^ 0x72));
        flagB = i1 % 128;
        if (i1 % 2 == 0) {
            SelectableButton button = (SelectableButton) target;
            // clearSelection must come first; run after selectButton, the reset would also uncheck
            // the button just chosen.
            ButtonGroupLayout.clearSelection(group);
            ButtonGroupLayout.selectButton(group, button);
            int current = flagB;
            int i2 = (current & 0x61) + (current | 0x61);
            flagA = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 89 / 0;
            }
            return;
        }
        SelectableButton button = (SelectableButton) target;
        ButtonGroupLayout.clearSelection(group);
        ButtonGroupLayout.selectButton(group, button);
        ((ItemClickListener) null).baseHashCode();
        throw null;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    private static int flagA = 1;
    private static int flagB = 0;
}
