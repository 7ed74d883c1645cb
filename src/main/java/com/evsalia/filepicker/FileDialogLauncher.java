/*
 * Stores the start directory and file filter in the dialog's static fields, then starts it for a
 * result, since the intent carries neither value.
 */
package com.evsalia.filepicker;

import android.app.Activity;
import android.content.Intent;

import java.io.File;
import java.io.FileFilter;

public final class FileDialogLauncher {
	public static void launch(Activity activity, int requestCode, File defaultPath, FileFilter fileFilter) {
		FileDialogActivity.setDefaultPath(defaultPath);
		FileDialogActivity.setFileFilter(fileFilter);
		activity.startActivityForResult(new Intent(activity, FileDialogActivity.class), requestCode);
	}
}
