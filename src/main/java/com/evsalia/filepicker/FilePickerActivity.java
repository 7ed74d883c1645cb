/*
 * A base activity that opens the file dialog and hands its result to onFileChosen as a File. A
 * subclass can claim a result first by returning true from onInterceptResult. Otherwise only
 * RESULT_OK results, which carry the "absolutepath" extra, reach onFileChosen.
 */
package com.evsalia.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileFilter;

public abstract class FilePickerActivity extends Activity {
    protected abstract void onFileChosen(File file, int requestCode, Intent data);

    protected boolean onInterceptResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void showFileDialog(int requestCode, File defaultPath, FileFilter fileFilter) {
        FileDialogLauncher.launch(this, requestCode, defaultPath, fileFilter);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!onInterceptResult(requestCode, resultCode, data)) {
            if (resultCode == RESULT_OK) {
                onFileChosen(new File(data.getStringExtra("absolutepath")), requestCode, data);
            }
        }
    }
}
