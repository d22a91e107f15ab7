package com.calvebex.artexhibition.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's own data: the internal cache (/data/data/<package>/cache) and the databases
 * (/data/data/<package>/databases).
 */
public class ClearMessage {

	/** Deletes the files below the app's internal cache folder. */
	public static void cleanInternalCache(Context context) {
		deleteFilesByDirectory(context.getCacheDir());
	}

	/** Deletes the files below the app's databases folder. */
	public static void cleanDatabases(Context context) {
		deleteFilesByDirectory(new File(context.getFilesDir().getParentFile(), "databases"));
	}

	/** Deletes the files directly in the folder; sub-folders are left. */
	private static void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			File[] files = directory.listFiles();
			if (files != null) {
				for (File item : files) {
					item.delete();
				}
			}
		}
	}
}
