/*
 * Holds playback state in the single mediaPlayer field, which is non-null only from a play click
 * until playback ends, fails or is stopped. onClick reads that field to choose between starting
 * and stopping. playVoice builds a fresh player, prepares it asynchronously and starts it in the
 * prepared callback. Completion, a player error and a setup exception all funnel into stopVoice,
 * which releases the player and restores the button label; onDestroy releases any player still
 * alive.
 */
package com.talrolin.fpy.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.BusinessCardInformation;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的语音：从名片信息读出语音介绍（voice、voice_time），显示时长并可播放/停止；没有语音时显示提示
 */
public class MyRecordingActivity extends BaseActivity implements View.OnClickListener {

    private TextView voiceTime;
    private TextView voicePlay;
    private TextView noVoice;
    /**
     * Filled by the card-info response, with null normalised to an empty string; an empty value
     * hides the duration and play button and shows the noVoice hint instead.
     */
    private String voice = "";
    /**
     * Non-null while a playback is preparing or running; every path that ends playback releases it
     * and resets it to null, so the next click starts a new player.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_recording);
        ((TextView) findViewById(R.id.head_title)).setText("我的语音");
        voiceTime = findViewById(R.id.voice_time);
        voicePlay = findViewById(R.id.voice_play);
        noVoice = findViewById(R.id.no_voice);
        findViewById(R.id.head_back).setOnClickListener(this);
        voicePlay.setOnClickListener(this);
        // Runs after the three views are bound because onSuccess writes into them.
        getVoice();
    }

    @Override
    public void onClick(View v) {
        // Apart from back, only voicePlay has this listener, so any other click is the play
        // button: a live player means stop, no player means play.
        if (v.getId() == R.id.head_back) {
            finishThis();
        } else if (mediaPlayer != null) {
            stopVoice();
        } else {
            playVoice();
        }
    }

    private void getVoice() {
        // The spinner started here is closed by hideLoading in both onSuccess and onCodeError.
        showLoading(R.string.loading);
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .getCardInfo(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<BusinessCardInformation.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<BusinessCardInformation.DataBean> mReponse) {
                        mReponse.setClassOfT(BusinessCardInformation.DataBean.class);
                        hideLoading();
                        BusinessCardInformation.DataBean.AgentBean agent = mReponse.getData().getAgent();
                        // Guarding null lets isEmpty below decide hasVoice without a null check.
                        voice = agent.getVoice() == null ? "" : agent.getVoice();
                        boolean hasVoice = !voice.isEmpty();
                        // Appends the ″ mark to the raw voice_time value, e.g. 12 shows as 12″;
                        // the text is set even when the label is about to be hidden.
                        voiceTime.setText(agent.getVoice_time() + "″");
                        // The three visibilities are driven by the same flag, so exactly one of
                        // the two states (duration plus button, or hint) is shown.
                        voiceTime.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
                        voicePlay.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
                        noVoice.setVisibility(hasVoice ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server's message when it asks for it, otherwise the generic
                        // net_error string.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    private void playVoice() {
        // onClick only reaches here when mediaPlayer is null, so no earlier player is overwritten
        // without release.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopVoice();
            }
        });
        // prepareAsync returns before the source is ready, so start must wait for this callback.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Returning true marks the error as handled, which keeps MediaPlayer from also firing the
        // completion listener and calling stopVoice a second time.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                stopVoice();
                showToast("播放失败");
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(voice);
            mediaPlayer.prepareAsync();
            // The label flips to stop as soon as preparation begins, so a second click during
            // buffering stops and releases the preparing player.
            voicePlay.setText("停止");
        } catch (Exception e) {
            // setDataSource or prepareAsync can throw, for example on an unusable path; stopVoice
            // releases the half-configured player and restores the label.
            stopVoice();
            showToast("播放失败");
        }
    }

    /**
     * May be called with no player, as from the catch block after a reset; it then only restores
     * the label.
     */
    private void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        voicePlay.setText("播放");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the native player so it does not outlive the activity; the label is left alone
        // because the views are being torn down.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
