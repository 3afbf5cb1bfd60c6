/*
 * Byte-size multipliers: binary powers of 1024 typed long, and decimal powers of 1000 typed int.
 */
package cn.dorretix.android.service.album.config;

public final class FileSizeUnit {
    public static final long KB = 1024;
    public static final long MB = 1024 * 1024;
    /**
     * The int product 1,073,741,824 still fits in int before it is widened to long.
     */
    public static final long GB = 1024 * 1024 * 1024;

    public static final int ACCURATE_KB = 1000;
    public static final int ACCURATE_MB = 1000 * 1000;
    public static final int ACCURATE_GB = 1000 * 1000 * 1000;

}
