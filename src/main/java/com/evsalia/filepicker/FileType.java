/*
 * The kinds of picker rows, each mapped to a bracketed label and a drawable. Both getters start
 * from a default value and then switch over every constant, so the defaults only matter if a
 * constant is added. Folders and the parent entry share the folder icon.
 */
package com.evsalia.filepicker;

import com.bigbeard.spiritvox.sv1classic.R;

public enum FileType {
    directory, upperdir, file;

    public final String getLabel() {
        String label = "";
        switch (this) {
            case directory: label = "[Directory]"; break;
            case upperdir:  label = "[Upper directory]"; break;
            case file:      label = "[File]";
        }
        return label;
    }

    public final int getIconResId() {
        int result = R.drawable.evsalia_filepicker_folder72;
        switch (this) {
            case directory: result = R.drawable.evsalia_filepicker_folder72; break;
            case upperdir:  result = R.drawable.evsalia_filepicker_folder72; break;
            case file:      result = R.drawable.evsalia_filepicker_file72;   break;
        }
        return result;
    }
}
