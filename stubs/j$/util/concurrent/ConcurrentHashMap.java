// Stands in for j$.util.concurrent.ConcurrentHashMap, the name Android's library desugaring gives
// java.util.concurrent.ConcurrentHashMap; it is that map.
package j$.util.concurrent;

/**
 * Has only the no-argument constructor, unlike the map it stands for.
 */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
