/*
 * Accepts every file; the dialog falls back to it when given a null filter.
 */
package com.evsalia.filepicker;

import java.io.File;
import java.io.FileFilter;

class DefaultFileFilter implements FileFilter {

	@Override
	public boolean accept(File file) {
		return true;
	}

}
