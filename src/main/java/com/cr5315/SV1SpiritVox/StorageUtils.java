/*
 * Static helpers for the app's external storage folders and for short toasts.
 */
package com.cr5315.SV1SpiritVox;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public final class StorageUtils {

	public static boolean isSdMounted(){
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Returns the app folder in external storage, creating it and any missing parents; the result
	 * of mkdirs is ignored.
	 */
	public static File getStorageDir(){
		File file = new File(Environment.getExternalStorageDirectory() + File.separator + "spiritvox");
		file.mkdirs();
		return file;
	}

	/**
	 * Returns true after showing a toast when storage is not mounted, and false when it is, so
	 * callers go ahead only on false.
	 */
	public static boolean checkSdCard(Context context){
		if(!isSdMounted()){
			showToast(context, "Please mount SD card");
			return true;
		}
		return false;
	}

	public static void showToast(Context context, String message){
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Works like getStorageDir, but one level deeper in a recordings subfolder.
	 */
	public static File getRecordingsDir(){
		File file = new File(getStorageDir() + File.separator + "recordings");
		file.mkdirs();
		return file;
	}


}
