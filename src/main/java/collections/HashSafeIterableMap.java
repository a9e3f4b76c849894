/*
 * Adds a HashMap index over the linked nodes of SafeIterableMap, so find is a hash lookup instead
 * of a list scan. putIfAbsent and removeEntry keep the index and the list in step.
 */
package collections;

import java.util.HashMap;

public class HashSafeIterableMap<K, V> extends SafeIterableMap<K, V> {

    private HashMap<K, Node<K, V>> map = new HashMap<>();

    @Override
    protected Node<K, V> find(K k) {
        return map.get(k);
    }

    @Override
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = find(key);
        if (current != null) {
            return current.value;
        }
        map.put(key, putEntry(key, v));
        return null;
    }

    @Override
    public V removeEntry(K key) {
        V removed = super.removeEntry(key);
        // The key leaves the index only after super.removeEntry, because that method locates the
        // node through the overridden find.
        map.remove(key);
        return removed;
    }
}
