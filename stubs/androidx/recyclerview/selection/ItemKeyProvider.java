// Stands in for androidx.recyclerview.selection.ItemKeyProvider (recyclerview-selection is not served):
// maps adapter positions to selection keys and back, as the app's adapters implement it.
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {

    /** Keys of every position can be had, not only of the rows on screen. */
    public static final int SCOPE_MAPPED = 0;

    protected ItemKeyProvider(int scope) {
    }

    public abstract K getKey(int position);

    /** The position of the key, or a negative value when no row has it. */
    public abstract int getPosition(K key);
}
