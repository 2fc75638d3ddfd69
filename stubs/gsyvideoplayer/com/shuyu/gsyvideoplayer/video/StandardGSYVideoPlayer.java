// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (a video renderer that can't run here): a plain black
// frame with the title, a back button, a fullscreen button and the cover image; nothing is decoded, so
// "playing" only hides the cover until the player is released.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final TextView title;
    private final ImageView back, fullscreen;
    private View thumb;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        fullscreen = new ImageView(context);
        fullscreen.setImageResource(android.R.drawable.ic_menu_crop);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(fullscreen, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        if (thumb != null) {
            removeView(thumb);
        }
        thumb = view;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return title;
    }

    public ImageView getBackButton() {
        return back;
    }

    public ImageView getFullscreenButton() {
        return fullscreen;
    }

    /** No touch gestures (seek, volume) are handled. */
    public void setIsTouchWiget(boolean touch) {
    }

    /** Playback would start once prepared; nothing is prepared here. */
    public void setStartAfterPrepared(boolean start) {
    }

    public void startPlayLogic() {
        if (url != null && thumb != null) {
            thumb.setVisibility(GONE);
        }
        GSYVideoManager.playing = this;
    }

    /** Nothing renders, so there is nothing to pause or resume. */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    /** Callbacks are kept by nobody: no playback events happen. */
    public void setVideoAllCallBack(Object callBack) {
    }

    public void release() {
        if (thumb != null) {
            thumb.setVisibility(VISIBLE);
        }
    }
}
