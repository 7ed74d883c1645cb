/*
 * File filter for the recording picker opened from the options menu; it accepts only paths ending
 * in ".wav", matched case-sensitively.
 */
package com.cr5315.SV1SpiritVox;

import java.io.File;
import java.io.FileFilter;

class MenuWavFilter implements FileFilter{
    final MainActivity activity;
    MenuWavFilter(MainActivity activity){
        this.activity = activity;
    }
    public boolean accept(File pathname) {
        return pathname.getAbsolutePath().endsWith(".wav");
    }
}
