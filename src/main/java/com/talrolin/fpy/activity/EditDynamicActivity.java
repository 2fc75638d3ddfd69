/*
 * Lets a user compose a post from text and up to nine photos, then submits it. Photos come from a
 * picker that opens only after storage permission is granted; they are compressed, and each
 * compressed file is uploaded to Aliyun OSS. Every upload callback calls uploadPhoto, which waits
 * until compression failures, upload successes and upload failures together equal the photo count.
 * The URLs are then put back into grid order through the path-to-URL map and sent with the text to
 * the dynamic-save API. A Handler runnable counts seconds once upload progress begins and shows a
 * network error after about ten ticks.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EventbusDynamic;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.ossUtils.ALiUploadManager;
import com.talrolin.fpy.utils.BitmapUtil;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.Permission.PermissionListener;
import com.talrolin.fpy.utils.Permission.PermissionUtil;
import com.talrolin.fpy.utils.PermissionUtilSetting;
import com.talrolin.fpy.utils.compress.CompressImage;
import com.talrolin.fpy.utils.compress.CompressImageImpl;
import com.talrolin.fpy.utils.compress.CompressUtil;
import com.talrolin.fpy.utils.compress.TImage;
import com.talrolin.fpy.view.PermissionDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 创建动态
 */

public class EditDynamicActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    /**
     * The trimmed text drives the character counter and is sent as the "content" parameter.
     */
    @BindView(R.id.dynamic_ed)
    EditText dynamicEd;
    /**
     * Holds local photo paths; initView caps it at nine, and its order fixes the order of the URLs
     * that are sent.
     */
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing.
     */
    private PermissionDialog permissionDialog;
    //用于记录压缩失败次数
    private int compressNum = 0;
    //用于记录上传失败次数
    private int uploadFailedNum = 0;
    //用于记录上传成功次数
    private int uploadSuccessNum = 0;
    /**
     * Receives each successful upload URL in completion order; the photo-free branch of
     * onViewClicked passes this list to savePhoto.
     */
    private List<String> photoUploadPath = new ArrayList<>();
    //用于记录上传到oss的图片地址
    private Map<String, String> map = new HashMap();
    /**
     * Shows the trimmed character count against 300.
     */
    @BindView(R.id.tv_size)
    TextView tvSize;

    /**
     * ButterKnife.bind must follow setContentView and precede initView, because initView uses the
     * bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dynamic);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        photoUploadPath.clear();
        // The same cap limits how many more photos the picker allows in openPhoto.
        addPhotos.setMaxItemCount(9);
        addPhotos.setDelegate(this);
        dynamicEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  hi  " shows "2/300".
                int length = s.toString().trim().length();
                tvSize.setText(length + "/300");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.head_back, R.id.head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            case R.id.head_sure:
                if (OftenUtils.isNetworkAvailable(this)) {
                    String content = dynamicEd.getText().toString().trim();
                    // Rejects the post only when both the text and the photo grid are empty.
                    if (content.length() == 0 && addPhotos.getItemCount() == 0) {
                        showToast("必须填写这一刻的想法或选择照片！");
                        return;
                    }
                    //隐藏软键盘
                    hiddenSoftKeyboard();
                    showLoading(R.string.loading);
                    // The counters restart on each submit because uploadPhoto compares their sum
                    // with the photo count. Stale values from an earlier attempt would make that
                    // sum reach the total too early or never.
                    compressNum = 0;
                    uploadSuccessNum = 0;
                    uploadFailedNum = 0;
                    //添加动态
                    if (addPhotos.getItemCount() <= 0) {
                        savePhoto(photoUploadPath);
                    } else {
                        //压缩上传Oss
                        compess(addPhotos.getData());
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

        // Tapping the add cell goes through the permission check before the picker opens.
        openPhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removing a photo changes getData().size(), which uploadPhoto uses as the completion
        // target.
        addPhotos.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews the grid with every photo marked as selected. onActivityResult handles request
        // code 2 by replacing the grid data, so photos unselected in the preview are dropped.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(EditDynamicActivity.this)
                .previewPhotos(models)
                .selectedPhotos(models)
                .maxChooseCount(addPhotos.getMaxItemCount())
                .currentPosition(position)
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, 2);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 打开相机/相册
     */
    private void openPhoto() {
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                // 拍照后照片的存放目录
                File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "FaPaiTakePhoto");
                // Allows only the free slots, e.g. a max of 9 with 4 already chosen lets the user
                // pick 5.
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(EditDynamicActivity.this)
                        .cameraFileDir(takePhotoDir)
                        .maxChooseCount(addPhotos.getMaxItemCount() - addPhotos.getItemCount())
                        .selectedPhotos(null) // 当前已选中的图片路径集合，可以传 null
                        .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                        .build();
                // Request code 1 is matched in onActivityResult to append the picked photos.
                startActivityForResult(photoPickerIntent, 1);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }

            @Override
            public void onShouldShowRationale(List<String> deniedPermission) {

                // When a rationale should be shown, a dialog offers a route to the app settings.
                openSetDialog();
            }
        });
    }

    /**
     * 打开权限设置框
     */
    private void openSetDialog() {
        // The left button dismisses the dialog; the right button opens system settings through
        // PermissionUtilSetting.
        permissionDialog = new PermissionDialog(this, "建议您开启存储权限，否则将影响该功能的使用", "暂不", "去开启");

        permissionDialog.show();
        permissionDialog.setDialogListener(new PermissionDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                permissionDialog.dismiss();
            }

            @Override
            public void onRight() {
                PermissionUtilSetting.GoToSetting(EditDynamicActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended only on RESULT_OK; preview results (code 2) replace the
        // whole grid.
        if (resultCode == RESULT_OK && requestCode == 1) {
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == 2) {
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * 压缩
     *
     * @param list
     */
    private void compess(List<String> list) {
        // Turns the grid paths into TImage entries and compresses them with the shared config. The
        // success callback receives the whole batch.
        CompressImageImpl.of(this, CompressUtil.getConfig(), CompressUtil.getImages(list), new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> fileList) {
                if (fileList != null && fileList.size() > 0) {
                    for (TImage file : fileList) {
                        // Each compressed file that exists is uploaded with deleteFlag 1, so the
                        // temporary file is removed after a successful upload.
                        File comressfile = new File(file.getCompressPath());
                        if (comressfile.exists()) {
                            if (OftenUtils.isNetworkAvailable(EditDynamicActivity.this)) {
                                //上传
                                postImageOss(file.getOriginalPath(), comressfile.getAbsolutePath(), comressfile, 1);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            hideLoading(file.getCompressPath() + "当前文件不存在");
                        }
                    }

                } else {
                    hideLoading("当前没有压缩过的文件");
                }
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> fileList, String error) {
                // Each failure callback adds one to the completion sum that uploadPhoto checks.
                compressNum++;
                hideLoading("压缩失败");
            }
        }).compress();
    }

    /**
     * 上传阿里云
     *
     * @param absolutePath
     * @param path
     * @param f
     * @param deleteFlag 为1时上传成功后删除压缩文件
     */
    private void postImageOss(String absolutePath, String path, File f, int deleteFlag) {
        //先上传压缩成功图片到oss
        ALiUploadManager.getInstance().uploadFile(4, path, this, new ALiUploadManager.ALiCallBack() {

            // The URL is stored under the original path, so SequenceProcessingPictures can restore
            // the grid order whatever order the uploads finish in.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                Log.e("上传阿里云成功:", url);
                map.put(absolutePath, url);
                uploadSuccessNum++;
                photoUploadPath.add(url);

                if (deleteFlag == 1) {
                    // Removes the compressed temporary file once its copy is on OSS.
                    BitmapUtil.RecursionDeleteFile(f);
                }
                // Stops the timeout chain and resets its tick count, so the next upload's progress
                // can start a fresh ten-second window.
                if (flag && handler != null) {
                    handler.removeCallbacks(runnable);
                    flag = false;
                    timeing = 0;
                }
                // Each finished upload checks whether the whole batch is done.
                uploadPhoto();
            }

            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion,
                                ServiceException serviceException) {
                Log.e("上传阿里云失败clientExcepion:", clientExcepion.getMessage() + ",serviceException:" + serviceException.getErrorCode());
                hideLoading("上传失败");
                // Failed uploads count toward completion, so one failure does not stall the save
                // of the others.
                uploadFailedNum++;
                if (flag && handler != null) {
                    handler.removeCallbacks(runnable);
                    flag = false;
                    timeing = 0;
                }
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }

                uploadPhoto();
            }

            @Override
            public void process(long currentSize, long totalSize) {
                // The first progress callback starts the one-second timer; flag keeps later
                // callbacks from starting a second chain.
                if (!flag && handler != null) {
                    handler.postDelayed(runnable, 1000);
                    flag = true;
                }
                // For example, 512 of 2048 bytes logs "25%"; the multiply comes before the divide
                // so integer division does not round to zero.
                Log.e("上传中:", 100 * currentSize / totalSize + "%");
            }
        });

    }

    private void uploadPhoto() {
        // For example, three photos with one compression failure and two uploads succeeding give
        // 1+0+2 = 3, which triggers the save.
        if (addPhotos.getData().size() == compressNum + uploadSuccessNum + uploadFailedNum) {
            // An empty list means no photo reached OSS, so nothing is saved.
            if (SequenceProcessingPictures().size() > 0) {
                savePhoto(SequenceProcessingPictures());
            } else {
                hideLoading("保存失败");
            }
        } else {
            Log.i("uploadPhoto", "保存失败");
        }
    }

    /**
     * 处理照片网络地址顺序
     *
     * @return
     */
    private List<String> SequenceProcessingPictures() {
        // Walks the grid in display order and keeps only paths that have a non-empty URL. For a
        // grid [a,b,c] where b failed, the result is [urlA, urlC].
        List<String> path = new ArrayList<>();
        if (addPhotos.getData().size() > 0) {
            if (map.size() > 0) {
                for (String list : addPhotos.getData()) {
                    if (map.get(list) != null && !map.get(list).equals("")) {
                        path.add(map.get(list));
                    }
                }
            }
        }
        return path;
    }

    /**
     * The URLs are joined into a single "pics" value by OftenUtils.listToString.
     */
    private void savePhoto(List<String> list) {
        HashMap<String, String> param = new HashMap<>();
        param.put("content", dynamicEd.getText().toString().trim());
        param.put("pics", OftenUtils.listToString(list));
        // The request runs on the IO scheduler, and results come back on the main thread because
        // the callbacks update the UI and finish the activity.
        BaseRequest.getInstance(this).getApiServise(Url.DYNAMIC_URL)
                .saveDynamic(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // Code 200 broadcasts EventbusDynamic(true) and closes the screen. Any
                        // other code resets the counters so a retry counts from zero.
                        if (oftenBean.getCode() == 200) {
                            EventBus.getDefault().post(new EventbusDynamic(true));
                            finishThis();
                        } else {
                            compressNum = 0;
                            uploadSuccessNum = 0;
                            uploadFailedNum = 0;
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg chooses between the server's message and the generic network
                        // error.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                        compressNum = 0;
                        uploadSuccessNum = 0;
                        uploadFailedNum = 0;
                    }
                });
    }

    /**
     * True while a timeout chain is scheduled on handler.
     */
    public boolean flag;
    public Handler handler = new Handler();
    /**
     * Counts the one-second ticks since upload progress began.
     */
    public int timeing;
    Runnable runnable = new Runnable() {// 每隔1s执行

        @Override
        public void run() {
            // The runnable reschedules itself each second until timeing reaches 9. The run after
            // that, about ten seconds after the first progress callback, reports a network error
            // and resets the state.
            if (timeing < 9) {
                timeing++;
                handler.postDelayed(this, 1000);
            } else {
                hideLoading(getString(R.string.net_error));//超时则进行提示超时
                handler.removeCallbacks(this);//将线程对象从消息队列移除
                flag = false;
                timeing = 0;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the runnable from calling hideLoading after
        // destruction. Nulling handler makes the upload callbacks skip their timer logic.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (permissionDialog != null) {
            // Dismissing the dialog here prevents it from outliving the activity's window.
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }
}
