// Stand-in for the QQ SDK's entry point (com.tencent.tauth.Tencent): records that the user granted the privacy
// permission the SDK asks for.
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }
}
