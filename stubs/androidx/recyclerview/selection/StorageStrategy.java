// Stands in for androidx.recyclerview.selection.StorageStrategy (recyclerview-selection is not served):
// names the key type a tracker holds; the app's trackers use String keys.
package androidx.recyclerview.selection;

public final class StorageStrategy<K> {

    private StorageStrategy() {
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<>();
    }
}
