/*
 * Routes a click on its view to the dialog's back handling, which finishes the dialog without
 * setting a result.
 */
package com.evsalia.filepicker;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final FileDialogActivity activity;

	BackClickListener(FileDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
