package com.calvebex.artexhibition.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of a file or of a folder's whole content, in the unit asked for.
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * @param sizeType SIZETYPE_B, SIZETYPE_KB, SIZETYPE_MB or SIZETYPE_GB
     * @return the size in that unit, rounded to two decimals; 0 when the path does not exist
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        File file = new File(filePath);
        long blockSize = file.isDirectory() ? getFileSizes(file) : file.length();
        return formatFileSize(blockSize, sizeType);
    }

    private static long getFileSizes(File dir) {
        long size = 0;
        File[] list = dir.listFiles();
        if (list != null) {
            for (File f : list) {
                size += f.isDirectory() ? getFileSizes(f) : f.length();
            }
        }
        return size;
    }

    private static double formatFileSize(long fileS, int sizeType) {
        double value;
        switch (sizeType) {
            case SIZETYPE_KB:
                value = fileS / 1024.0;
                break;
            case SIZETYPE_MB:
                value = fileS / 1048576.0;
                break;
            case SIZETYPE_GB:
                value = fileS / 1073741824.0;
                break;
            default:
                value = fileS;
                break;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
