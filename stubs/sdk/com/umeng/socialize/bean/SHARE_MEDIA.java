// Stand-in for the share SDK's platform enum (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the callers
// share to, each with the package name of the client app that serves it.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    SINA("com.sina.weibo");

    /**
     * The SDK's enum has no such field and lists many more platforms.
     */
    public final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }
}
