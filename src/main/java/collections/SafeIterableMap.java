/*
 * Insertion-ordered map stored as a doubly linked list of immutable nodes, whose iterators stay
 * valid while entries are removed. Each iterator handed out is registered in a WeakHashMap.
 * removeEntry notifies every registered iterator before unlinking the node, so each can move its
 * position and its end marker. putIfAbsent never overwrites an existing key, and setValue throws.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Points to the first entry still present and is null when the map is empty.
     */
    Node<K, V> head;
    private Node<K, V> tail;

    /**
     * Weak keys let iterators that are no longer referenced drop out without being unregistered.
     */
    private WeakHashMap<SupportRemove<K, V>, Boolean> weakIterators = new WeakHashMap<SupportRemove<K, V>, Boolean>();
    /**
     * Incremented in putEntry and decremented in removeEntry for each entry actually removed.
     */
    private int size = 0;

    /**
     * Key and value are fixed. next and previous link the node into the list and are cleared when
     * it is removed.
     */
    static class Node<K, V> implements Map.Entry<K, V> {
        final K key;
        final V value;
        Node<K, V> next;
        Node<K, V> previous;

        Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }

            if (!(o instanceof SafeIterableMap.Node)) {
                return false;
            }

            Node entry = (Node) o;
            // A null key or value here throws NullPointerException.
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // For a non-null key and value this XOR matches the Map.Entry hash rule.
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V newValue) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Walks from start to end inclusive. The end node is fixed when the iterator is created, so
     * entries appended later are not visited.
     */
    private abstract static class IteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, SupportRemove<K, V> {
        Node<K, V> end;
        Node<K, V> nextNode;

        IteratorBase(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.nextNode = start;
        }

        abstract Node<K, V> nextOf(Node<K, V> node);

        abstract Node<K, V> previousOf(Node<K, V> node);

        private Node<K, V> findNext() {
            // Stopping at end instead of at null keeps later additions out; a null end means
            // removals emptied the iterator's range.
            if (nextNode == end || end == null) {
                return null;
            }
            return nextOf(nextNode);
        }

        /**
         * Keeps the iterator's range valid when a node is removed. For example, with A, B, C,
         * nextNode B and end C: removing C moves end back to B, and removing B advances nextNode
         * to C through B's links, which are still intact.
         */
        @Override
        public void supportRemove(Node<K, V> entry) {
            if (end == entry && entry == nextNode) {
                nextNode = null;
                end = null;
            }

            if (end == entry) {
                end = previousOf(end);
            }

            if (nextNode == entry) {
                nextNode = findNext();
            }
        }

        @Override
        public boolean hasNext() {
            // A null nextNode means the iterator is exhausted; on an empty map it starts null.
            return nextNode != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            // Once the iterator is exhausted this returns null instead of throwing.
            Node<K, V> result = nextNode;
            nextNode = findNext();
            return result;
        }
    }

    static class AscendingIterator<K, V> extends IteratorBase<K, V> {
        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Node<K, V> nextOf(Node<K, V> node) {
            return node.next;
        }

        @Override
        Node<K, V> previousOf(Node<K, V> node) {
            return node.previous;
        }
    }

    interface SupportRemove<K, V> {
        void supportRemove(Node<K, V> entry);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Starts at head and ends at the current tail, and is registered so later removals can
        // adjust it.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        weakIterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns the earliest inserted entry still present, or null when the map is empty.
     */
    public Map.Entry<K, V> eldest() {
        return head;
    }

    /**
     * Compares keys with equals from head onward, and returns null if no key matches.
     */
    protected Node<K, V> find(K k) {
        Node<K, V> node = head;
        while (node != null) {
            if (node.key.equals(k)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    /**
     * This cursor is not bounded by the tail at creation, so entries appended during the walk are
     * also visited.
     */
    public ListIteratorWithRemove iteratorWithAdditions() {
        ListIteratorWithRemove iterator = new ListIteratorWithRemove();
        weakIterators.put(iterator, false);
        return iterator;
    }

    /**
     * Appends at the tail without checking for a duplicate key; both putIfAbsent versions call
     * find first.
     */
    protected Node<K, V> putEntry(K key, V v) {
        Node<K, V> newEntry = new Node<>(key, v);
        size++;
        if (tail == null) {
            head = newEntry;
            tail = head;
        } else {
            tail.next = newEntry;
            newEntry.previous = tail;
            tail = newEntry;
        }
        return newEntry;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Two maps are equal when their sizes match and their entries match pair by pair in order,
        // so the same entries in a different order are unequal.
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * An existing key keeps its value, which is returned. For example, putIfAbsent("a", 1)
     * followed by putIfAbsent("a", 2) returns 1 and leaves a=1.
     */
    public V putIfAbsent(K key, V v) {
        Node<K, V> current = find(key);
        if (current != null) {
            return current.value;
        }
        putEntry(key, v);
        return null;
    }

    public V removeEntry(K key) {
        Node<K, V> entry = find(key);
        if (entry == null) {
            return null;
        }
        size--;
        // Iterators are told before the links are cut, so they can still follow the removed node's
        // next and previous links to find their new position.
        if (!weakIterators.isEmpty()) {
            for (SupportRemove<K, V> iter : weakIterators.keySet()) {
                iter.supportRemove(entry);
            }
        }

        // When the removed node was first or last, head or tail is moved to its neighbor.
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            head = entry.next;
        }

        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            tail = entry.previous;
        }

        // The detached node keeps no links into the list.
        entry.next = null;
        entry.previous = null;

        return entry.value;
    }

    @Override
    public int hashCode() {
        // The sum of entry hashes does not depend on order, so maps that are equal always get
        // equal hashes.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext())
            h += i.next().hashCode();
        return h;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        // Builds text such as "[a=1, b=2]", or "[]" for an empty map.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Reads links on every step, so it sees entries appended after it was created. beforeStart
     * tells the not-yet-started state apart from a null current.
     */
    private class ListIteratorWithRemove implements Iterator<Map.Entry<K, V>>,
            SafeIterableMap.SupportRemove<K, V> {

        private Node<K, V> current;
        private boolean beforeStart = true;

        ListIteratorWithRemove() {
        }

        @Override
        public void supportRemove(Node<K, V> entry) {
            // When the current node is removed, the cursor steps back to the node before it, so
            // the next call to next() returns the node that followed the removed one. Stepping
            // back past head resets the cursor to start at the new head.
            if (entry == current) {
                current = current.previous;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                // After the last entry, current becomes null and later calls keep returning null.
                current = current != null ? current.next : null;
            }
            return current;
        }
    }
}
