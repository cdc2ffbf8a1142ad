// Stands in for androidx.recyclerview.selection.ItemDetailsLookup (recyclerview-selection is not served):
// tells the tracker which row, and so which key, a touch landed on.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The row under the event, or null when there is none. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
