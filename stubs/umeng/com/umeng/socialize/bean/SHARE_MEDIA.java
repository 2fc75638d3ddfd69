// Stand-in for Umeng's SHARE_MEDIA (a share service that can't run here): a platform, its name on the share board
// and the app that must be installed to share there.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"), WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm");

    public final String showWord;
    public final String packageName;

    SHARE_MEDIA(String showWord, String packageName) {
        this.showWord = showWord;
        this.packageName = packageName;
    }
}
