/*
 * Plays one video full screen from a url passed in the launching Intent, using a
 * StandardGSYVideoPlayer that starts as soon as it is prepared. onCreate sets the fullscreen
 * window flag, hides the navigation bar, binds the view and then configures the player from the
 * extras. When the type extra is 1, it also reports a play to the class service. The player
 * follows the activity lifecycle: it pauses in onPause and resumes in onResume. All videos and the
 * orientation listener are released in onDestroy.
 */
package com.talrolin.fpy.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayActivity extends BaseActivity {
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;
    private OrientationUtils orientationUtils;
    /**
     * Read from the extras; the value 1 marks a video whose play count is reported.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play);
        hideBottomUIMenu();
        ButterKnife.bind(this);
        init();
    }

    /**
     * 隐藏底部虚拟键
     */
    protected void hideBottomUIMenu() {
        // Below API 19 only the hide-navigation flag is set, on the decor view. From API 19 on,
        // both the hide-navigation and immersive flags are written into the window's attributes.
        if (Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            Window window = PlayActivity.this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            params.systemUiVisibility = flags;

            window.setAttributes(params);
        }
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is configured, so the player never starts and orientationUtils
        // stays null, which the onDestroy check allows for.
        if (bundle != null) {
            String url = bundle.getString("url");
            String title = bundle.getString("title");
            type = bundle.getInt("type");
            if (type == 1) {
                //增加观看次数
                addPlayNum(bundle.getInt("id"));
            }
            videoPlayer.setUp(url, true, title);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            videoPlayer.getBackButton().setVisibility(View.VISIBLE);
            // OrientationUtils is tied to this activity and player, and resolveByClick is invoked
            // once during setup. The fullscreen button is then hidden from the user.
            orientationUtils = new OrientationUtils(this, videoPlayer);
            orientationUtils.resolveByClick();
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.setIsTouchWiget(true);
            //关闭按钮点击事件
            videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            //开始自动播放
            videoPlayer.setStartAfterPrepared(true);
            videoPlayer.startPlayLogic();
        }
    }

    private void addPlayNum(int id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(id));
        BaseRequest.getInstance(this).getApiServise(Url.CLASS_URL)
                .addPlayNum(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> baseResponse) {
                        // The response body is used only to set its class type. Updating the count
                        // needs no change on screen.
                        baseResponse.setClassOfT(OftenBean.DataBean.class);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos frees the shared player manager. releaseListener stops orientation
        // callbacks so they do not outlive the activity.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (videoPlayer != null) {
            // performClick runs the fullscreen button's listener even though the button is hidden.
            // The video callbacks are then cleared before the default back handling runs.
            videoPlayer.getFullscreenButton().performClick();
        }
        //清除播放回调
        if (videoPlayer != null) {
            videoPlayer.setVideoAllCallBack(null);
        }
        super.onBackPressed();
    }
}
