// Stand-in for Umeng's BaseMediaObject (a share service that can't run here): something to share, with a thumbnail.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
