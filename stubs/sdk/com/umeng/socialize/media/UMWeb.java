// Stand-in for the share SDK's web-link media (com.umeng.socialize.media.UMWeb).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
