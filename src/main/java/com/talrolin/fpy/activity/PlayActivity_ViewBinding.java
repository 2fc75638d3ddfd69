/*
 * Looks up PlayActivity's StandardGSYVideoPlayer in the root view and stores it in videoPlayer. No
 * click listeners are set, so unbind only nulls that field, and it throws if called twice. The
 * one-argument constructor searches the decor view, so the layout must be set first.
 */
package com.talrolin.fpy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrolin.fpy.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(PlayActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
