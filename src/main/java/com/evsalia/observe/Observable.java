/*
 * Base for a value that tells its listeners about changes. Subclasses decide how getValue and
 * setValue store or compute the value. update and setValueExcept store the value and then run
 * notifyListeners. notifyListeners reads the value once and hands it to every listener except the
 * origin, in the order they were added.
 */
package com.evsalia.observe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value with listeners. Listeners are told the current value (getValue()) and may be told from
 * any thread.
 */
public abstract class Observable {

    /**
     * A copy-on-write list lets notifyListeners iterate over a snapshot while listeners are added
     * or removed, possibly from other threads.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    public static Observable of(Object value) {
        return new ValueObservable(value);
    }

    public abstract Object getValue();

    protected abstract void setValue(Object value);

    public void update(Object value) {
        setValue(value);
        notifyListeners(null);
    }

    /**
     * Lets the listener that made the change skip its own echo; origin is compared by identity.
     */
    public void setValueExcept(Object value, Object origin) {
        setValue(value);
        notifyListeners(origin);
    }

    /**
     * Tells every listener but origin (null: all) the current value.
     */
    public void notifyListeners(Object origin) {
        // Read once, so every listener in one round receives the same value, even if it changes
        // meanwhile.
        Object value = getValue();
        for (Listener listener : listeners) {
            if (listener != origin)
                listener.onValueChanged(value);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Replaces the listener that has the same tag.
     */
    public void putListener(TaggedListener listener) {
        synchronized (listeners) {
            // Removing entries while iterating works because the copy-on-write iterator walks a
            // snapshot. The replacement is added last, so it moves to the end of the notify order.
            for (Listener old : listeners) {
                if (old instanceof TaggedListener && ((TaggedListener) old).tag.equals(listener.tag))
                    listeners.remove(old);
            }
            listeners.add(listener);
        }
    }
}
