/*
 * A file filter that accepts every file it is asked about.
 */
package com.evsalia.filepicker;

import java.io.File;
import java.io.FileFilter;

class AcceptAllFilter implements FileFilter {
	@Override
	public boolean accept(File file) {
		return true;
	}
}
