package com.calvebex.artexhibition.utils;

import com.bumptech.glide.Glide;
import com.calvebex.artexhibition.base.Application;

import java.io.File;
import java.math.BigDecimal;

/**
 * The image cache (Glide's disk cache folder): its size as a label and deleting folders.
 */
public class ImageCatchUtil {

    private static ImageCatchUtil instance;

    public static ImageCatchUtil getInstance() {
        if (instance == null) {
            instance = new ImageCatchUtil();
        }
        return instance;
    }

    /**
     * Size of Glide's disk cache, e.g. "0 KB", "12.50 KB", "3.20 MB".
     */
    public String getCacheSize() {
        File dir = Glide.getPhotoCacheDir(Application.getInstance());
        return getFormatSize(dir == null ? 0 : getFolderSize(dir));
    }

    /**
     * Deletes everything below path and the folder itself.
     */
    public void delAllFile(String path) {
        deleteFolderFile(path, true);
    }

    /**
     * Deletes the files and folders below filePath; the folder at filePath itself too when
     * deleteThisPath is true.
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteFolderFile(f.getAbsolutePath(), true);
                }
            }
        }
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    private long getFolderSize(File file) {
        long size = 0;
        File[] list = file.listFiles();
        if (list != null) {
            for (File f : list) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0 KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " GB";
    }
}
