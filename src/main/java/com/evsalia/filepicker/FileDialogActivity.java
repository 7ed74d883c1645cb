/*
 * Shows one directory at a time in a list and returns the absolute path of a tapped file as the
 * activity result. The start directory and the file filter are static fields, set through the
 * setters before the activity starts and read in onCreate and showDirectory. showDirectory builds
 * a new adapter for each directory. The item listener calls it again for folders and calls
 * returnEntry for files, while back finishes with no result set.
 */
package com.evsalia.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ListView;

import com.bigbeard.spiritvox.sv1classic.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileDialogActivity extends Activity {

	private static FileFilter fileFilter = new AcceptAllFilter();
	FileAdapter adapter;
	File currentDir;
	private ListView listView;

	/**
	 * Computed once when the class loads. It serves both as the start directory and as the top
	 * level, where no '..' entry is offered.
	 */
	private static String defaultPath = Environment.getExternalStorageDirectory().getAbsolutePath();

	private void cancel() {
		finish();
	}

	void returnEntry(FileEntry fentry) {
		File entry = new File(fentry.getPath());
		returnResult(entry);
	}

	public static void setDefaultPath(File defaultPath) {
		// A null argument resets the start directory to external storage rather than keeping the
		// previous value.
		if (defaultPath == null) defaultPath = Environment.getExternalStorageDirectory();
		FileDialogActivity.defaultPath = defaultPath.getAbsolutePath();
	}

	public static void setFileFilter(FileFilter fileFilter) {
		if (fileFilter == null) fileFilter = new DefaultFileFilter();
		FileDialogActivity.fileFilter = fileFilter;
	}

	private void returnResult(File entry) {
		Intent data = new Intent();
		// FilePickerActivity reads the chosen path back from the "absolutepath" extra.
		data.putExtra("absolutepath", entry.getAbsoluteFile().getAbsolutePath());
		setResult(RESULT_OK, data);
		finish();
	}

	final void showDirectory(File dir) {
		// listFiles returns null for a directory it cannot read. The loop below then throws, the
		// catch swallows it, and both lists stay empty, so at most the '..' entry appears.
		File[] files = dir.listFiles();

		setTitle("Folder: " + dir.getAbsolutePath());

		List<FileEntry> dirs = new ArrayList<FileEntry>();
		List<FileEntry> fls = new ArrayList<FileEntry>();
		try {
			for (File ff : files) {
				if (ff.isDirectory()) {
					FileEntry fe = new FileEntry(ff.getName(), ff.getAbsolutePath(), FileType.directory);
					dirs.add(fe);
				} else {
					// Directories always appear; only plain files are checked against fileFilter.
					if (fileFilter.accept(ff)) {
						FileEntry fe = new FileEntry(ff.getName(), ff.getAbsolutePath(), FileType.file);
						fls.add(fe);
					}
				}
			}
		} catch (Exception e) {}
		// The two lists are sorted separately so that folders come before files, each group
		// ordered by case-insensitive name.
		Collections.sort(dirs);
		Collections.sort(fls);
		// '..' goes first unless dir is a filesystem root or its absolute path equals defaultPath
		// exactly. For example, with defaultPath /a/b, no '..' is shown in /a/b, but /a/b/c gets
		// one that leads back to /a/b.
		if (dir.getParent() != null) {
			if (!dir.getAbsolutePath().equals(defaultPath)) {
				dirs.add(0, new FileEntry("..", dir.getParent(), FileType.upperdir));
			}
		}
		dirs.addAll(fls);

		adapter = new FileAdapter(this, dirs);
		listView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		cancel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evsalia_filepicker_main);
		listView = (ListView) findViewById(R.id.listViewFiles);
		listView.setOnItemClickListener(new ItemClickListener(this));

		findViewById(R.id.buttonBack).setOnClickListener(new BackClickListener(this));

		currentDir = new File(defaultPath);
		showDirectory(currentDir);
	}
}
