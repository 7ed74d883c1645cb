/*
 * Maps the slider position onto a balance between the two noise playlists, where 50 keeps both
 * channels at full volume.
 */
package com.cr5315.SV1SpiritVox;

import com.evsalia.observe.Observable;

class VolumeSliderModel extends Observable{
    final MainActivity activity;

    VolumeSliderModel(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Integer getValue() {
        return getVolume();
    }

    public Integer getVolume(){
        float left = (float) activity.getState().leftPlaylist.getVolumeValue().getValue();
        float right = (float) activity.getState().rightPlaylist.getVolumeValue().getValue();
        // Inverse of setVolume: for example, left 0.5 and right 1.0 gives (0.5 * 50) + 50 = 75.
        // The int cast truncates.
        return (int)((right-left)*50) + 50;
    }

    protected void setVolume(Integer value) {
        float left = 1.0f;
        float right = 1.0f;
        // Above 50 the left channel fades, so 75 gives left 0.5. Below 50 the right channel fades.
        // Exactly 50 keeps both at 1.0.
        if(value > 50){
            right = 1.0f;
            left = 1.0f - (float)(value-50)/50;
        }
        if(value < 50){
            left = 1.0f;
            right = 1.0f - (float)(50-value)/50;
        }
        activity.getState().leftPlaylist.setVolume(left);
        activity.getState().rightPlaylist.setVolume(right);
    }

    @Override
    protected void setValue(Object value) {
        setVolume((Integer)value);
    }
}
