/*
 * Plain JUnit tests of the observe package. Each Recording listener logs "name=value" into the
 * shared list told, so the assertions see both the order of notifications and the values passed.
 */
package com.evsalia.observe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ObservableTest {
    /**
     * Shared log in the order notifications arrive.
     */
    private final List<Object> told = new ArrayList<>();

    private class Recording extends TaggedListener {
        final String name;

        Recording(String tag, String name) {
            super(tag);
            this.name = name;
        }

        public void onValueChanged(Object value) {
            told.add(name + "=" + value);
        }
    }

    @Test
    public void listenersAreToldTheValueButNotTheOrigin() {
        Observable value = Observable.of(1);
        Recording first = new Recording("a", "first");
        value.addListener(first);
        value.addListener(new Recording("b", "second"));

        // Trace: setValueExcept skips first and gives "second=2". update(3) tells both listeners
        // "=3". notifyListeners(null) tells both again with the unchanged 3. Listeners are told in
        // the order they were added.
        value.setValueExcept(2, first);
        value.update(3);
        value.notifyListeners(null);
        assertEquals(List.of("second=2", "first=3", "second=3", "first=3", "second=3"), told);
    }

    @Test
    public void putListenerReplacesTheOneWithTheSameTag() {
        Observable value = Observable.of(true);
        value.putListener(new Recording("noise", "old"));
        value.putListener(new Recording("other", "other"));
        // Removes "old" and appends "new" after "other", hence the order asserted below.
        value.putListener(new Recording("noise", "new"));

        value.update(false);
        assertEquals(List.of("other=false", "new=false"), told);
    }

    @Test
    public void derivedValueIsRecomputedAndToldWhenItsSourceChanges() {
        Observable source = Observable.of(2f);
        Observable derived = new DerivedObservable(3f, source) {
            @Override
            protected Object compute(Object a, Object b) {
                // With the fixed 3 and source 5 this gives 15.
                return (Float) a * (Float) b;
            }
        };
        derived.addListener(new Recording("d", "derived"));

        // The source change reaches derived, which recomputes 3 * 5 and tells its listener 15.
        source.update(5f);
        // setValue is a no-op for derived values, so 100 is dropped, yet listeners are told again
        // with 15.
        derived.update(100f);
        assertEquals(15f, derived.getValue());
        assertEquals(List.of("derived=15.0", "derived=15.0"), told);
    }
}
