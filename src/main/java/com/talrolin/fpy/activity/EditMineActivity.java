/*
 * Profile editing screen. onResume reloads the avatar, nickname and masked phone from SpUtils each
 * time, so edits made on the nickname and phone screens show on return. An avatar change runs:
 * option dialog, then camera (after permission) or gallery, then onActivityResult compresses the
 * image, uploadAvatar sends it to OSS, and editAvatar reports the URL to the server. Only after
 * that succeeds is the URL saved and LoginState posted. Logout asks for confirmation, and local
 * login data is cleared only once the logout request succeeds.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.ossUtils.ALiUploadManager;
import com.talrolin.fpy.utils.BitmapUtil;
import com.talrolin.fpy.utils.GetPathFromUri;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.UserUtils;
import com.talrolin.fpy.view.OptionDialog;
import com.talrolin.fpy.view.UniversalDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑资料：换头像（拍照或相册，上传后 editAvatar）、改昵称、换手机号（先验证原号码）、注销账号、退出登录。
 * 公司、门店、职位、地址由“我的”页传入，只显示。
 */
public class EditMineActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These codes tell gallery results from camera results in onActivityResult. Any code other
     * than REQUEST_ALBUM falls through to cameraPath.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private CircleImageView mineHead;
    private TextView mineNickname, minePhone;
    private OptionDialog optionDialog;
    private UniversalDialog loginOutDialog;
    /**
     * Absolute path of the file the camera app writes to. It is set before launching the camera
     * and saved in onSaveInstanceState, so it survives this activity being recreated while the
     * camera is open.
     */
    private String cameraPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path before any result can be delivered to onActivityResult.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        setContentView(R.layout.activity_edit_mine);
        mineHead = findViewById(R.id.mine_head);
        mineNickname = findViewById(R.id.mine_nickname);
        minePhone = findViewById(R.id.mine_phone);
        // Extras are optional. Without them the four read-only fields keep their layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            ((TextView) findViewById(R.id.mine_company)).setText(bundle.getString("company"));
            ((TextView) findViewById(R.id.mine_store)).setText(bundle.getString("store"));
            ((TextView) findViewById(R.id.mine_position)).setText(bundle.getString("position"));
            ((TextView) findViewById(R.id.mine_address)).setText(bundle.getString("address"));
        }
        // All six buttons share onClick, which dispatches by view id.
        for (int id : new int[]{R.id.back, R.id.edit_avatar, R.id.edit_nickname, R.id.edit_phone, R.id.edit_cancellation, R.id.login_out}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 改昵称、换手机号后回到这里时重新读取
     */
    @Override
    protected void onResume() {
        super.onResume();
        GlideUtils.loadImageView(this, SpUtils.getString(this, "userHead", ""), mineHead);
        mineNickname.setText(SpUtils.getString(this, "nickName", ""));
        String phone = SpUtils.getString(this, "phone", "");
        // Masks numbers longer than 10 characters, keeping the first 3 and last 4. For example,
        // 12345678901 becomes 123****8901. Shorter values are shown unmasked.
        if (phone.length() > 10) {
            phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
        minePhone.setText(phone);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.edit_avatar:
                openShotDialog();
                break;
            case R.id.edit_nickname:
                goToActivity(ChangeNicknameActivity.class);
                break;
            case R.id.edit_phone:
                goToActivity(VerificationPhoneActivity.class);
                break;
            case R.id.edit_cancellation:
                goToActivity(CancellationActivity.class);
                break;
            case R.id.login_out:
                // Held in a field so onDestroy can dismiss it if the activity ends while the
                // dialog is still showing.
                loginOutDialog = new UniversalDialog(this, "确定退出登录吗？", getString(R.string.no), getString(R.string.yes));
                loginOutDialog.show();
                loginOutDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
                    @Override
                    public void onLeft() {
                        loginOutDialog.dismiss();
                    }

                    @Override
                    public void onRight() {
                        loginOutDialog.dismiss();
                        // Closes the dialog before the request starts, so only the loading
                        // indicator is visible during logout.
                        loginOut();
                    }
                });
                break;
        }
    }

    private void openShotDialog() {
        optionDialog = new OptionDialog(this, new OptionDialog.ReturnListener() {
            @Override
            public void openShot() {
                // requestEach emits one result per requested permission. If CAMERA is denied,
                // nothing happens and no message is shown.
                RxPermissions.getInstance(EditMineActivity.this).requestEach(Manifest.permission.CAMERA).subscribe(permission -> {
                    if (permission.granted) {
                        openCamera();
                    }
                });
            }

            @Override
            public void openAlbum() {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        optionDialog.show();
    }

    private void openCamera() {
        try {
            // The target file is created first so its path can be stored and handed to the camera
            // as a content URI. The write-permission flag lets the camera app write through that
            // URI. Any failure here shows a toast instead of launching.
            File file = OftenUtils.createImageFile(this);
            cameraPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, OftenUtils.getUriForFile(this, file));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            showToast("无法打开相机");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here without touching cameraPath.
        if (resultCode != RESULT_OK) {
            return;
        }
        // For gallery results the picked content URI is turned into a file path. Otherwise, or if
        // the gallery returned no data, the stored cameraPath is compressed instead.
        Uri uri = requestCode == REQUEST_ALBUM && data != null ? data.getData() : null;
        String path = BitmapUtil.compressImageUpload(uri != null ? GetPathFromUri.getPath(this, uri) : cameraPath);
        // An empty string from the compressor is treated as failure, and nothing is uploaded.
        if (path.equals("")) {
            showToast("上传失败");
        } else if (!OftenUtils.isNetworkAvailable(this)) {
            showToast(getString(R.string.net_error));
        } else {
            uploadAvatar(path);
        }
    }

    /**
     * 头像先传到 OSS，再把地址交给 editAvatar
     */
    private void uploadAvatar(String path) {
        // The loading indicator stays up through both steps. It is hidden by onError here, or by
        // editAvatar's success or error callback.
        showLoading("上传中...");
        ALiUploadManager.getInstance().uploadFile(1, path, this, new ALiUploadManager.ALiCallBack() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                // The compressed cache file is deleted once OSS holds the image, before the server
                // is told. If editAvatar then fails, retrying needs a new pick.
                BitmapUtil.deleteCacheFile();
                editAvatar(url);
            }

            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                hideLoading("上传失败");
            }

            @Override
            public void process(long currentSize, long totalSize) {
            }
        });
    }

    /**
     * The new URL is stored under "userHead" and shown only after the server accepts it, so local
     * state never points to an avatar the server rejected. LoginState(true) is posted so other
     * subscribers can refresh.
     */
    private void editAvatar(String url) {
        HashMap<String, String> param = new HashMap<>();
        param.put("avatar", url);
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .editAvatar(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading("修改成功");
                        SpUtils.saveString(url, EditMineActivity.this, "userHead");
                        GlideUtils.loadImageView(EditMineActivity.this, url, mineHead);
                        EventBus.getDefault().post(new LoginState(true));
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server's message when isShowMsg is set; otherwise shows the
                        // generic network-error string.
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }

    /**
     * 退出登录：服务器注销会话后清除本地登录信息，回到“我的”
     */
    private void loginOut() {
        // Local login data is cleared and the screen closed only on success. On an error the user
        // stays logged in and only the message is shown.
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .getLoginOut(BaseRequestEntity.newInstance(this).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        new UserUtils().loginOut(EditMineActivity.this);
                        showToast("已退出登录");
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so they do not outlive the activity's window.
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
        if (loginOutDialog != null) {
            loginOutDialog.dismiss();
        }
    }
}
