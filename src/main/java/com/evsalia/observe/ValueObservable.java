/*
 * Stores the value as given. The field is volatile so that a value set on one thread is seen by
 * getValue on another.
 */
package com.evsalia.observe;

public class ValueObservable extends Observable {
    private volatile Object value;

    public ValueObservable(Object initial) {
        value = initial;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    protected void setValue(Object value) {
        this.value = value;
    }
}
