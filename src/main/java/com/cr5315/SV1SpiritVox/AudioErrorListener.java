/*
 * Receives recorder error messages and posts a toast for each one to the activity's handler,
 * ignoring any exception raised while posting.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.audio.ErrorListener;

class AudioErrorListener implements ErrorListener{
    final AppState state;

    AudioErrorListener(AppState state){
        this.state = state;
    }

    public void report(String message) {
        try {
            state.activity.postToHandler(new AudioErrorToast(this,message));
        } catch (Exception e) {
        }
    }
}
