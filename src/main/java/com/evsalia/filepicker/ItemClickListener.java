/*
 * Handles taps in the file list. A folder or the '..' entry makes the activity show that
 * directory, and any other entry is returned as the result. It reads the activity's current
 * adapter, which showDirectory replaces on each move.
 */
package com.evsalia.filepicker;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {

	final FileDialogActivity activity;

	ItemClickListener(FileDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		FileEntry entry = activity.adapter.getEntry(position);

		if (entry.getType() == FileType.directory || entry.getType() == FileType.upperdir) {
			activity.currentDir = new File(entry.getPath());
			activity.showDirectory(activity.currentDir);
		} else {
			activity.returnEntry(entry);
		}
	}

}
