/*
 * Runs the feedback screen: the user types text, can attach one image from the album or camera,
 * and submits. Each picked or captured image is compressed by BitmapUtil, and its path goes into
 * listData, which feeds a three-column grid. On submit the login state, the text and the network
 * are checked. If an image is attached, it is uploaded through ALiUploadManager and the returned
 * URL is posted with the text to Url.FEEDBACK_URL. Otherwise the text is posted with an empty pic.
 * The camera target is kept in mCameraImagePath or mCameraUri and saved across recreation, so that
 * onActivityResult can still find the capture.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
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
import com.talrolin.fpy.view.OptionDialog;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.recycle_image)
    RecyclerView recycleImage;
    @BindView(R.id.rel_image)
    RelativeLayout relImage;
    @BindView(R.id.upload_photo)
    RelativeLayout uploadPhoto;
    @BindView(R.id.feedback_content)
    EditText feedbackContent;

    /**
     * This code tags the album pick. REQUEST_CAMERA tags the camera capture, and
     * onActivityResult branches on the two.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Backing list shared by the grid adapter, the delete handler and submitFeedback.
     * refreshAdapter replaces its whole contents with the new paths, and submitFeedback sends only
     * element 0.
     */
    private List<String> listData = new ArrayList<>();
    /**
     * Counts free image slots: it drops by the number of paths added in refreshAdapter and rises
     * by one on each delete, so it goes 1 -> 0 after a photo is attached and back to 1 once it is
     * removed.
     */
    private int index = 1;//默认上传一张
    /**
     * Chosen once at construction. On Android 10 and later the camera writes to a content URI from
     * OftenUtils.createImageUri, and the result is read back through mCameraUri instead of a file
     * path.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Set only on the pre-Android-10 branch of openCamera; onActivityResult reads it there for the
     * compression step.
     */
    private String mCameraImagePath;
    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring these before anything else matters because the activity may be destroyed while
        // the camera app runs, and onActivityResult then needs the target chosen before launch.
        if (savedInstanceState != null) {
            mCameraImagePath = savedInstanceState.getString("cameraPath");
            mCameraUri = savedInstanceState.getParcelable("cameraUri");
        }
        setContentView(R.layout.activity_feedback);
        // Binding has to come before initAdapter, which uses recycleImage, relImage and
        // uploadPhoto.
        ButterKnife.bind(this);
        initAdapter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "cameraPath" and "cameraUri" must match the ones read back in onCreate.
        outState.putString("cameraPath", mCameraImagePath);
        outState.putParcelable("cameraUri", mCameraUri);
    }

    @OnClick({R.id.back, R.id.upload_photo, R.id.feedback_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.upload_photo:
                openShotDialog();
                break;
            case R.id.feedback_submit:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        // When not logged in, the user is sent to the login screen and nothing is validated or
        // sent.
        if (!SpUtils.getBoolean(this, "loginState", false)) {
            goToActivity(LoginTransitionActivity.class);
            return;
        }
        String content = feedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("反馈内容不能为空");
            return;
        }
        // A true result from validateNickname is treated as invalid content, and submission stops.
        if (OftenUtils.validateNickname(content)) {
            showToast("反馈格式输入错误");
            return;
        }
        if (OftenUtils.isNetworkAvailable(this)) {
            if (listData.size() > 0) {
                // compressImageUpload returns an empty string on failure. In that case only a
                // toast is shown, because no loading dialog has been opened yet on this path.
                String postUrl = BitmapUtil.compressImageUpload(listData.get(0));
                if (!postUrl.equals("")) {
                    postImageOss(content, postUrl);
                } else {
                    showToast("上传失败");
                }
            } else {
                // The text-only path opens the loading dialog here; the image path opens it inside
                // postImageOss.
                showLoading("上传中...");
                postFeedback(content, "");
            }
        } else {
            showToast(getString(R.string.net_error));
        }
    }

    private void postImageOss(String content, String path) {
        showLoading("上传中...");
        // The loading dialog stays up through the upload and, on success, through the feedback
        // post; only onError or postFeedback's callbacks hide it.
        ALiUploadManager.getInstance().uploadFile(2, path, this, new ALiUploadManager.ALiCallBack() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                // After the upload succeeds, the local cache file is deleted and the remote url
                // becomes the pic value of the feedback request.
                Log.e("上传阿里云成功:", url);
                //清除缓存
                BitmapUtil.deleteCacheFile();
                postFeedback(content, url);
            }

            @Override
            public void process(long currentSize, long totalSize) {
                // Integer percentage: 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
                long pro = 100 * currentSize / totalSize;
                Log.e("上传中:", pro + "%");
            }

            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On upload failure the feedback is not posted, so the user can try submitting
                // again.
                hideLoading();
                Log.e("上传阿里云失败clientExcepion:", clientExcepion.getMessage() + ",serviceException:" + serviceException.getErrorCode());
                showToast("上传失败");
            }
        });
    }

    private void postFeedback(String content, String pathUrl) {
        HashMap<String, String> param = new HashMap<>();
        param.put("content", content);
        // pic is the empty string when no image was attached.
        param.put("pic", pathUrl);
        BaseRequest.getInstance(this).getApiServise(Url.FEEDBACK_URL).submitFeedback(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        // On success the dialog is hidden, a toast is shown and the screen closes.
                        hideLoadingSleep();
                        showToast("提交成功");
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // The server's message is shown only when isShowMsg is true; otherwise the
                        // generic network-error string replaces it.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    private void initAdapter() {
        // The adapter reads listData directly, so any change to that list needs a
        // notifyDataSetChanged call to show up.
        adapter = new CommonAdapter<String>(listData, R.layout.item_feedback, this) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int type) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final String item) {
                ViewHolder vw = (ViewHolder) holder;
                GlideUtils.loadImageView(FeedbackActivity.this, item, vw.itemFeedbackBg);
                vw.itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by value, using the item currently at position. With the single
                        // image at position 0, the list becomes empty and the branch below swaps
                        // the grid back to the upload button.
                        listData.remove(listData.get(position));
                        index = index + 1;
                        if (listData.size() < 1) {
                            relImage.setVisibility(View.GONE);
                            uploadPhoto.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Three columns. Vertical scrolling is turned off so the grid never scrolls inside the
        // page.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleImage.setLayoutManager(layoutManager);
        recycleImage.setAdapter(adapter);
    }

    private OptionDialog optionDialog;

    private void openShotDialog() {
        optionDialog = new OptionDialog(this, new OptionDialog.ReturnListener() {
            @Override
            public void openShot() {
                // The network is checked before asking for any permission. Without a connection, a
                // toast is shown and the dialog stays open.
                if (OftenUtils.isNetworkAvailable(FeedbackActivity.this)) {
                    checkPermissionCamera();
                    optionDialog.dismiss();
                } else {
                    showToast(getString(R.string.net_error));
                }
            }

            @Override
            public void openAlbum() {
                if (OftenUtils.isNetworkAvailable(FeedbackActivity.this)) {
                    checkPermissionAlbum();
                    optionDialog.dismiss();
                } else {
                    showToast(getString(R.string.net_error));
                }
            }
        });
        optionDialog.show();
    }

    //检查是否有相机权限
    private void checkPermissionCamera() {
        // An already granted permission opens the camera at once; otherwise the runtime request
        // runs first and opens it only on grant.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {//有权限，直接拍照
            openCamera();
        } else {//没有权限，申请权限。
            applyPermissionCamera();
        }
    }

    //检查是否有相冊
    private void checkPermissionAlbum() {
        // The album flow is gated on WRITE_EXTERNAL_STORAGE, not on a read permission.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {//有权限，直接打开相册
            getPicFromAlbum();
        } else {//没有权限，申请权限。
            applyPermissionAlbum();
        }
    }

    //权限申请相册
    private void applyPermissionAlbum() {
        // requestEach emits one Permission per requested name. A denial matches neither condition,
        // so nothing happens and no message is shown.
        RxPermissions.getInstance(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permission.granted) {
                    getPicFromAlbum();
                }
            }
        });
    }

    //权限申请相机
    private void applyPermissionCamera() {
        RxPermissions.getInstance(this).requestEach(Manifest.permission.CAMERA).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.name.equals(Manifest.permission.CAMERA) && permission.granted) {
                    openCamera();
                }
            }
        });
    }

    //相冊
    private void getPicFromAlbum() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, REQUEST_ALBUM);
    }

    //相机
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, the method returns without doing anything.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = OftenUtils.createImageUri(this);
            } else {
                try {
                    photoFile = OftenUtils.createImageFile(this);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= 24) {
                        // From API 24 on, a FileProvider content URI is used. The authority
                        // packageName + ".fileprovider" must match the provider declared in the
                        // manifest.
                        photoUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider",
                                photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // mCameraUri is stored even when it is null. A null URI means no capture is started
            // below.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // This flag lets the camera app write the photo into the URI that is passed to it.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, REQUEST_CAMERA);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks and captures fall through with no change.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ALBUM) {
                ArrayList<String> path = new ArrayList<>();
                // The picked content URI is turned into a file path before it is compressed.
                Uri uri = data.getData();
                String img_path = GetPathFromUri.getPath(this, uri);
                String postUrl = BitmapUtil.compressImageUpload(img_path);
                if (!postUrl.equals("")) {
                    path.add(postUrl);
                    refreshAdapter(path);
                } else {
                    showToast("上传失败");
                }
            } else if (requestCode == REQUEST_CAMERA) {
                //从相机中获取图片拼接路径
                ArrayList<String> path = new ArrayList<>();
                if (isAndroidQ) {
                    // On Android 10 and later the capture is read back through the URI saved
                    // before launch, which may have been restored in onCreate.
                    String img_path = GetPathFromUri.getPath(this, mCameraUri);
                    String postUrl = BitmapUtil.compressImageUpload(img_path);
                    if (!postUrl.equals("")) {
                        path.add(postUrl);
                        refreshAdapter(path);
                    } else {
                        showToast("上传失败");
                    }

                } else {
                    // Before Android 10 the file path recorded in openCamera is compressed
                    // directly.
                    String postUrl = BitmapUtil.compressImageUpload(mCameraImagePath);
                    if (!postUrl.equals("")) {
                        path.add(postUrl);
                        refreshAdapter(path);
                    } else {
                        showToast("上传失败");
                    }
                }
            }
        }
    }

    private void refreshAdapter(ArrayList<String> paths) {
        if (paths.size() > 0) {
            // The path list replaces listData rather than adding to it. With exactly one image,
            // the upload button is hidden so no second image can be picked.
            index = index - paths.size();
            listData.clear();
            listData.addAll(paths);
            adapter.notifyDataSetChanged();
            relImage.setVisibility(View.VISIBLE);
            if (listData.size() == 1) {
                uploadPhoto.setVisibility(View.GONE);
            } else {
                uploadPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty list hides the image area but leaves the visibility of the upload button
            // unchanged.
            relImage.setVisibility(View.GONE);
        }
        Log.e("let", paths.size() + "");
    }

    /**
     * Grid row holder: binding in the constructor fills the picture and delete views that
     * onBindItem uses.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_feedback_bg)
        ImageView itemFeedbackBg;
        @BindView(R.id.item_delete)
        ImageView itemDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps its window from outliving the activity. Nulling the
        // field makes a second onDestroy call harmless.
        if (optionDialog != null) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }
}
