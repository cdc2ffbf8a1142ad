// Stands in for the R class of the card-authentication SDK (not served, so its resources are not in
// the build): the two drawable ids ButtonGroupLayout reads. 0 is no resource; nothing in the app
// creates a ButtonGroupLayout.
package com.solretix.cardinalmobilesdk;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int ic_check_circle = 0;
        public static final int ic_radio_button_unchecked = 0;
    }
}
