// Stand-in for the storage SDK's upload region (com.qiniu.android.common.FixedZone): the upload host of a region.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone0 = new FixedZone("upload.qiniup.com");

    public final String upHost;

    public FixedZone(String upHost) {
        this.upHost = upHost;
    }
}
