/*
 * File filter for the recording picker opened from the menu dialog; it accepts only absolute paths
 * ending in ".wav", matched case-sensitively.
 */
package com.cr5315.SV1SpiritVox;

import java.io.File;
import java.io.FileFilter;

class DialogWavFilter implements FileFilter{
    final MenuDialogListener menuListener;
    DialogWavFilter(MenuDialogListener menuListener){
        this.menuListener = menuListener;
    }
    public boolean accept(File pathname) {
        return pathname.getAbsolutePath().endsWith(".wav");
    }
}
