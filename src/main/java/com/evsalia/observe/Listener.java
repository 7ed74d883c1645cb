/*
 * Callback that an Observable invokes with its current value after a change.
 */
package com.evsalia.observe;

public interface Listener {
    void onValueChanged(Object value);
}
