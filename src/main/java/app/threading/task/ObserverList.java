/*
 * Keeps an ordered list of observers under a lock on the list itself, ignoring null items and
 * items equal to one already held.
 */
package app.threading.task;

import java.util.ArrayList;
import java.util.List;

public abstract class ObserverList<T> {
    protected final ArrayList<T> items = new ArrayList<>();

    public void add(T item) {
        if (item == null) {
            return;
        }
        synchronized (items) {
            if (items.contains(item)) {
                return;
            }
            items.add(item);
        }
    }

    public void remove(T item) {
        if (item == null) {
            return;
        }
        synchronized (items) {
            // Only the first equal entry is removed; since add rejects duplicates there is at most
            // one.
            final int index = items.indexOf(item);
            if (index == -1) {
                return;
            }
            items.remove(index);
        }
    }


    protected List<T> getSnapshot() {
		return getItems(true);}

    public void clear() {
        synchronized (items) {
            items.clear();
        }
    }

    /**
     * With snapshot true this returns a copy taken under the lock; with false it returns the
     * backing list itself, so changes made through it skip the null and duplicate checks.
     */
    protected List<T> getItems(final boolean snapshot) {
        if (snapshot) {
            synchronized (items) {
                return new ArrayList<>(items);}
        } else {
            return items;
        }
    }
}
