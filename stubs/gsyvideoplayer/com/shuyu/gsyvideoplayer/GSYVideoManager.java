// Stand-in for GSYVideoPlayer's GSYVideoManager (a video renderer that can't run here): remembers the player
// last started so releaseAllVideos can release it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    public static StandardGSYVideoPlayer playing;

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
