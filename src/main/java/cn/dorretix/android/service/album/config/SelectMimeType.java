/*
 * Integer codes for the kinds of media the selector may offer, with getters that return them and
 * filter, which turns a code into the wildcard MIME string the system picker takes.
 */
package cn.dorretix.android.service.album.config;

/**
 * 可选的文件类型
 */
public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    public static int ofAudio() {
        return TYPE_AUDIO;
    }

    /** The MIME filter of a type, for the system picker. */
    public static String filter(int type) {
        // Any code other than image, video or audio falls to the catch-all filter, including
        // TYPE_ALL and unlisted ints such as 5.
        switch (type) {
            case TYPE_IMAGE:
                return "image/*";
            case TYPE_VIDEO:
                return "video/*";
            case TYPE_AUDIO:
                return "audio/*";
            default:
                return "*/*";
        }
    }
}
