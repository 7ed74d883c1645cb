/*
 * Carries a string tag, compared with equals, which putListener uses to drop an earlier listener
 * with an equal tag.
 */
package com.evsalia.observe;

/**
 * A listener that Observable.putListener replaces by its tag.
 */
public abstract class TaggedListener implements Listener {
    final String tag;

    public TaggedListener(String tag) {
        this.tag = tag;
    }
}
