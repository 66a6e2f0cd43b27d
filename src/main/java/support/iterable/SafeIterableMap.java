/*
 * Insertion-ordered map stored as a doubly linked list, where lookup is a linear scan from head.
 * iterator() and forwardIterator() both register the new iterator in a weak map. remove notifies
 * every registered iterator before it unlinks an entry, so each one can move its position and keep
 * walking. putLast appends at tail with no duplicate check, while putIfAbsent keeps the first
 * value. toString, hashCode and equals all walk the entries in insertion order through iterator().
 */
package support.iterable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A linked map whose iterators are notified when entries are removed,
 * so they stay valid while the map changes.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * remove calls this before unlinking, while the entry's prev and next links are still intact.
     */
    public interface RemoveListener<K, V> {
        void onEntryRemoved(Entry<K, V> entry);
    }

    /**
     * Immutable key-value pair plus list links. Key and value are compared with equals and hashed
     * directly, so both are expected to be non-null.
     */
    public static class Entry<K, V> implements Map.Entry<K, V>{
        public final K key;
        public final V value;
        public Entry<K, V> next;
        public Entry<K, V> prev;

        public Entry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Walks from start to end inclusive. Subclasses choose the direction and which neighbour
     * replaces a removed end.
     */
    public abstract static class LinkedIterator<K, V> implements Iterator, RemoveListener<K, V> {
        public Entry<K, V> end;
        public Entry<K, V> next;

        public LinkedIterator(Entry<K, V> start, Entry<K, V> end) {
            this.end = end;
            this.next = start;
        }


        /**
         * Example, ascending over A,B,C with next=B and end=C. Removing C moves end back to B, so
         * B is still returned and iteration then stops. Removing B instead advances next to C. If
         * the removed entry is both next and end, iteration simply ends.
         */
        @Override
        public void onEntryRemoved(Entry<K, V> entry) {
            if (end == entry && entry == next) {
                next = null;
                end = null;
            }

            if (end == entry) {
                end = removalSuccessor(end);
            }

            if (next == entry) {
                next = next == end || end == null ? null : stepForward(next);
            }
        }


        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Object next() {
            Entry<K, V> result = next;
            // Returns the current entry, then stops once it has handed out end or if end was
            // cleared by a removal.
            next = next == end || end == null ? null : stepForward(next);
            return result;
        }

        public abstract Entry<K, V> removalSuccessor(Entry<K, V> entry);

        public abstract Entry<K, V> stepForward(Entry<K, V> entry);
    }

    /**
     * Runs head to tail, and a removed end falls back to its prev.
     */
    public static class AscendingIterator<K, V> extends LinkedIterator<K, V> {
        public AscendingIterator(Entry<K, V> start, Entry<K, V> end) {
            super(start, end);
        }

        @Override
        public Entry<K, V> removalSuccessor(Entry<K, V> entry) {
            return entry.prev;
        }

        @Override
        public Entry<K, V> stepForward(Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Runs tail to head, and a removed end falls back to its next.
     */
    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {
        public DescendingIterator(Entry<K, V> start, Entry<K, V> end) {
            super(start, end);
        }

        @Override
        public Entry<K, V> removalSuccessor(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public Entry<K, V> stepForward(Entry<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Has no fixed end, so entries appended during iteration are still visited.
     */
    public class ForwardIterator implements Iterator, RemoveListener<K, V> {
        public Entry<K, V> cursor;
        public boolean notStarted = true;

        @Override
        public void onEntryRemoved(Entry<K, V> entry) {
            // Stepping back to prev makes the following next() land on the removed entry's
            // successor. Example: cursor=A at head, remove A, cursor becomes null, notStarted
            // becomes true, and next() then returns the new head.
            if (entry == cursor) {
                cursor = cursor.prev;
                notStarted = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (notStarted) {
                return head != null;
            }
            return cursor != null && cursor.next != null;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object next() {
            if (notStarted) {
                notStarted = false;
                cursor = head;
            } else {
                // Past the end the cursor stays null, so next() returns null instead of throwing.
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    /**
     * O(n) scan comparing stored keys with equals. Returns null when no key matches.
     */
    public Entry<K, V> findEntry(K k) {
        Entry<K, V> cursor = head;
        while (cursor != null && !cursor.key.equals(k)) {
            cursor = cursor.next;
        }
        return cursor;
    }

    public Entry<K,V> head;
    public Entry<K,V> tail;
    /**
     * Weak keys let abandoned iterators be garbage-collected without explicit unregistering. The
     * Boolean value is unused.
     */
    public WeakHashMap<RemoveListener<K, V>, Boolean> iterators = new WeakHashMap<>();
    public int size = 0;

    /**
     * Duplicate keys are not checked here. findEntry would then see only the earlier entry.
     */
    public Entry<K, V> putLast(K k, V v) {
        Entry<K, V> newEntry = new Entry<>(k, v);
        size++;
        if (tail == null) {
            head = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.prev = tail;
        }
        tail = newEntry;
        return newEntry;
    }

    /**
     * Returns the existing value unchanged, or null after appending.
     */
    public V putIfAbsent(K k, V v) {
        Entry<K, V> entry = findEntry(k);
        if (entry != null) {
            return entry.value;
        }
        putLast(k, v);
        return null;
    }
    
    public V remove(K k) {
        Entry<K, V> entry = findEntry(k);
        if (entry == null) {
            return null;
        }
        size--;
        // Iterators are notified first, because they use the entry's links to reposition.
        if (!iterators.isEmpty()) {
            for (RemoveListener<K, V> iterator : iterators.keySet()) {
                iterator.onEntryRemoved(entry);
            }
        }

        if (entry.prev != null) {
            entry.prev.next = entry.next;
        } else {
            head = entry.next;
        }

        if (entry.next != null) {
            entry.next.prev = entry.prev;
        } else {
            tail = entry.prev;
        }

        // The detached entry keeps no links back into the list.
        entry.next = null;
        entry.prev = null;

        return entry.value;
    }

    public Iterator<Map.Entry<K, V>> iterator() {
        // Bounded by the tail at creation time, so entries appended later are not visited.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public ForwardIterator forwardIterator() {
        ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        // Example output: [a=1, b=2].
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


    @Override
    public int hashCode() {
        // The sum of entry hashes does not depend on order, while equals does, so equal maps still
        // hash alike.
        int h = 0;
        Iterator<Map.Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            h += i.next().hashCode();
        }
        return h;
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
        // A size mismatch fails fast, then entries are compared pairwise in insertion order.
        if (this.size != map.size) {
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
}
