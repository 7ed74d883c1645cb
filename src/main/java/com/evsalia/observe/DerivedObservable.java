/*
 * Wraps the fixed first value in a ValueObservable so that both inputs are read alike.
 */
package com.evsalia.observe;

/**
 * compute(a, b) over a fixed first value and an observable.
 */
public abstract class DerivedObservable extends BinaryObservable {
    public DerivedObservable(Object a, Observable b) {
        super(Observable.of(a), b);
    }
}
