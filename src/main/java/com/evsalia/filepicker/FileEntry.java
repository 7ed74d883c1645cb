/*
 * Holds one picker row: display name, absolute path and type. Entries are ordered by lowercased
 * name, so sorting ignores case. A null name throws IllegalArgumentException, and compareTo casts
 * its argument, so entries compare only with other FileEntry objects.
 */
package com.evsalia.filepicker;

public class FileEntry implements Comparable {

	private String name;
	private String path;
	private FileType type;

	public FileEntry(String name, String path, FileType type) {
		this.name = name;
		this.path = path;
		this.type = type;
	}

	public int compareByName(FileEntry another) {
		if (name != null) {
			return name.toLowerCase().compareTo(another.getName().toLowerCase());
		} else {
			throw new IllegalArgumentException();
		}
	}

	public FileType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getTypeLabel() {
		return type.getLabel();
	}

	@Override
	public int compareTo(Object o) {
		return compareByName((FileEntry) o);
	}

	public String getPath() {
		return path;
	}

	public int getIconResId() {
		return type.getIconResId();
	}
}
