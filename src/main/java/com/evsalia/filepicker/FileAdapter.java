/*
 * Turns a list of FileEntry objects into list view rows, each showing an icon, the name and a type
 * label. The same list is handed to ArrayAdapter and also kept here, so getEntry, getItem and
 * getView all read entries by position from it.
 */
package com.evsalia.filepicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigbeard.spiritvox.sv1classic.R;

import java.util.List;

public class FileAdapter extends ArrayAdapter {

	private Context context;
	private List<FileEntry> entries;

	public FileAdapter(Context context, List<FileEntry> entries) {
		super(context, R.layout.evsalia_filepicker_row, entries);
		this.context = context;
		this.entries = entries;
	}

	public FileEntry getEntry(int i) {
		return entries.get(i);
	}

	@Override
	public Object getItem(int i) {
		return getEntry(i);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// null is passed because the root view
		// returned by the inflater
		// is added to someone (the listview)
		// when we return it from this method
		View v = convertView;
		// A new row is inflated only when the list view offers no recycled row. A recycled row
		// still holds an older entry's values, so each field below must be set every time.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.evsalia_filepicker_row, null);
		}
		FileEntry row = entries.get(position);
		// Each child view lookup is checked, so a row layout missing one of these ids still fills
		// in the others.
		if (row != null) {
			ImageView imgIcon = (ImageView) v.findViewById(R.id.imageView1);
			TextView txtName = (TextView) v.findViewById(R.id.TextView01);
			TextView txtType = (TextView) v.findViewById(R.id.TextView02);
			if (imgIcon != null) {
				imgIcon.setImageResource(row.getIconResId());
			}
			if (txtName != null) {
				txtName.setText(row.getName());
			}
			if (txtType != null) {
				txtType.setText(row.getTypeLabel());
			}
		}
		return v;
	}
}
