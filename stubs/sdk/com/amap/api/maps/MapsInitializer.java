// Stand-in for the map SDK's initializer (com.amap.api.maps.MapsInitializer): records the user's privacy consent.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    static boolean privacyShown, privacyContained, privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
