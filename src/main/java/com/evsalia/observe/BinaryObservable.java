/*
 * Derives a value from two observables. It registers itself as a listener on both, recomputes
 * compute(a, b) on every read, and passes any change on to its own listeners.
 */
package com.evsalia.observe;

/**
 * Its value is compute(a, b) of two observables; it tells its listeners when either changes.
 */
public abstract class BinaryObservable extends Observable implements Listener {
    private final Observable a;
    private final Observable b;

    public BinaryObservable(Observable a, Observable b) {
        this.a = a;
        this.b = b;
        a.addListener(this);
        b.addListener(this);
    }

    protected abstract Object compute(Object a, Object b);

    @Override
    public Object getValue() {
        return compute(a.getValue(), b.getValue());
    }

    /**
     * Nothing is stored, so update() on this object only notifies listeners with the freshly
     * computed value.
     */
    @Override
    protected void setValue(Object value) {
    }

    public void onValueChanged(Object value) {
        // Passing null means every listener is told, and each receives getValue(), not the
        // incoming value.
        notifyListeners(null);
    }
}
