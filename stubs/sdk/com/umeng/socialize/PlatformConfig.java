// Stand-in for the share SDK's platform registry (com.umeng.socialize.PlatformConfig): keeps each platform's app
// id/key and the FileProvider authority used to hand image files to the client apps.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.EnumMap;
import java.util.Map;

public final class PlatformConfig {
    static final Map<SHARE_MEDIA, String[]> KEYS = new EnumMap<>(SHARE_MEDIA.class);
    static final Map<SHARE_MEDIA, String> FILE_PROVIDERS = new EnumMap<>(SHARE_MEDIA.class);

    private static <T> void put(Map<SHARE_MEDIA, T> map, T value, SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA platform : platforms) map.put(platform, value);
    }

    public static void setWeixin(String id, String key) {
        put(KEYS, new String[]{id, key}, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setQQZone(String id, String key) {
        put(KEYS, new String[]{id, key}, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        put(KEYS, new String[]{key, secret, redirectUrl}, SHARE_MEDIA.SINA);
    }

    public static void setWXFileProvider(String authority) {
        put(FILE_PROVIDERS, authority, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    public static void setQQFileProvider(String authority) {
        put(FILE_PROVIDERS, authority, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
    }

    public static void setSinaFileProvider(String authority) {
        put(FILE_PROVIDERS, authority, SHARE_MEDIA.SINA);
    }
}
