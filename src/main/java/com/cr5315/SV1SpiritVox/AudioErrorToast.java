/*
 * Runnable posted to the UI handler that shows a recorder error as a short toast prefixed with
 * "Audio Error: ", ignoring any exception.
 */
package com.cr5315.SV1SpiritVox;

class AudioErrorToast implements Runnable{
    final AudioErrorListener listener;
    private final String message;
    AudioErrorToast(AudioErrorListener listener,String message){
        this.listener = listener;
        this.message = message;
    }
    public void run() {
        try {
            StorageUtils.showToast(listener.state.activity,"Audio Error: "+message);
        } catch (Exception e) {
        }
    }
}
