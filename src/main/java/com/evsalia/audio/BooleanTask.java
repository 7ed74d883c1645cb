/*
 * Keeps an on/off Boolean as an Observable value. start and stop push a new state through update
 * only when it differs. The setValue override sends the stored value to setState, which runs the
 * subclass's onStart or onStop. release from Lifecycle is left to subclasses.
 */
package com.evsalia.audio;

import com.evsalia.observe.Observable;

public abstract class BooleanTask extends Observable implements Lifecycle {

    /**
     * Starts false. A null passed to setState is stored and then throws on unboxing, before either
     * hook runs.
     */
    private Boolean state = false;

    private void dispatch(Boolean newState) {
        update(newState);
    }

    public final void start() {
        if (!state) dispatch(true);
    }

    protected final synchronized void setState(Boolean newState) {
        state = newState;
        if (state)
            onStart();
        else
            onStop();
    }

    /**
     * The setValueExcept override below casts and forwards here. This method then calls
     * Observable's own version, so control does not loop back into the override.
     */
    public synchronized void setStateWithArg(Boolean value, Object arg) {
        super.setValueExcept(value, arg);
    }

    @Override
    protected void setValue(Object value) {
        setState((Boolean) value);
    }

    @Override
    public void setValueExcept(Object value, Object origin) {
        setStateWithArg((Boolean) value, origin);
    }

    @Override
    public Object getValue() {
        return getState();
    }

    public final void stop() {
        if (state) dispatch(false);
    }

    protected abstract void onStart();
    protected abstract void onStop();

    public final Boolean getState() {
        return state;
    }
}
