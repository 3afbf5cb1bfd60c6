/*
 * Two int quality levels: 0 for low and 1 for high.
 */
package cn.dorretix.android.service.album.config;

public class VideoQuality {
    public static final int VIDEO_QUALITY_LOW          = 0;
    public static final int VIDEO_QUALITY_HIGH         = 1;
}
