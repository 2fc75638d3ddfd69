/*
 * Lets the user edit a grid of up to nine photos and save it to the server. The grid starts from
 * the "myPhoto" paths in the intent, and the picker and preview screens add, remove and show
 * entries. On save, entries containing "http" are kept as they are. Local entries are compressed,
 * uploaded through ALiUploadManager, and recorded in map from original path to returned URL.
 * Remote entries, upload results and compression failures each add to a counter, and uploadPhoto
 * calls savePhoto once the counters add up to the grid size. A shared Handler timer shows a
 * network error if an upload reports progress but no result within about ten seconds.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.model.LoginState;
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
 * 我的照片
 */
public class MyPhotoActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_sure)
    RelativeLayout headSure;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout addPhotos;
    @BindView(R.id.photo_size)
    TextView photoSize;
    /**
     * Paths handed in through the intent. On save, the entries containing "http" count as already
     * uploaded, and the rest are compressed and uploaded.
     */
    private List<String> totalPhotos = new ArrayList<>();
    /**
     * Final list sent as the pics parameter. Remote entries come first, in totalPhotos order,
     * followed by uploaded URLs in grid order from SequenceProcessingPictures.
     */
    private List<String> photoUploadPath = new ArrayList<>();
    /**
     * Counts compression failure callbacks. With the next three counters, uploadPhoto uses it to
     * decide when every grid entry has been accounted for.
     */
    private int compressNum = 0;
    private int uploadFailedNum = 0;
    private int uploadSuccessNum = 0;
    /**
     * Number of entries already containing "http", which skip compression and upload.
     */
    private int httpNum = 0;
    /**
     * Maps an original local path to the URL its upload returned, so results can be put back into
     * grid order whatever order the uploads finish in.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Drives the upload timeout. onDestroy sets it to null, so upload callbacks that arrive later
     * skip the timer.
     */
    public Handler handler = new Handler();
    public int timeing;
    /**
     * True while runnable is scheduled. It stops process from posting the timer again on every
     * progress report and tells the upload callbacks to cancel it.
     */
    public boolean flag;
    /**
     * Ticks once a second. The first run comes one second after the post and raises timeing to 1.
     * The run that finds timeing at 9, about ten seconds in, shows the network error and resets
     * flag and timeing so a later upload starts a fresh timer.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // handler自带方法实现定时器
            // 定时器代码
            if (timeing < 9) {
                timeing++;
                handler.postDelayed(this, 1000);
            } else {
                hideLoading(getString(R.string.net_error));
                handler.removeCallbacks(this);
                flag = false;
                timeing = 0;
            }
        }
    };
    private PermissionDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_photo);
        // Binding must happen after setContentView and before initView, because initView uses the
        // bound views.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.head_sure, R.id.head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_sure:
                showLoading(getString(R.string.loading));
                if (OftenUtils.isNetworkAvailable(this)) {
                    // Each save counts from zero, also after a failed one.
                    photoUploadPath.clear();
                    httpNum = compressNum = uploadSuccessNum = uploadFailedNum = 0;
                    if (totalPhotos.size() > 0) {
                        List<String> localPath = new ArrayList<>();
                        for (int i = 0; i < totalPhotos.size(); i++) {
                            if (totalPhotos.get(i).contains("http")) {
                                httpNum++;
                                photoUploadPath.add(totalPhotos.get(i));
                                uploadPhoto();
                            } else {
                                localPath.add(totalPhotos.get(i));
                            }
                        }
                        if (localPath.size() > 0) {
                            compess(localPath);
                        }
                    } else {
                        // With no intent photos, the grid holds only entries added on this screen,
                        // so the whole grid is compressed. An empty grid goes straight to
                        // savePhoto with an empty list and no upload.
                        totalPhotos.clear();
                        if (addPhotos.getData().size() > 0) {
                            compess(addPhotos.getData());
                        } else {
                            savePhoto(new ArrayList<>());
                        }
                    }
                } else {
                    hideLoading(getString(R.string.net_error));
                }
                break;
            case R.id.head_back:
                finishThis();
                break;
        }
    }

    private void initView() {
        photoUploadPath.clear();
        totalPhotos.clear();
        headTitle.setText("我的照片");
        // The cap of nine matches the "/9" shown in the count label and bounds the picker's limit
        // in openPhoto.
        addPhotos.setMaxItemCount(9);
        addPhotos.setDelegate(this);
        headSure.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<String> list = bundle.getStringArrayList("myPhoto");
            totalPhotos.addAll(list);
            if (totalPhotos.size() > 0) {
                addPhotos.setData((ArrayList<String>) totalPhotos);
            }
        }
        photoSize.setText(addPhotos.getItemCount() + "/9");
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        openPhoto();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        addPhotos.removeItem(position);
        photoSize.setText(addPhotos.getItemCount() + "/9");
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        if (addPhotos.getItemCount() == 1) {
            // One tile opens a single preview; several open a swipeable preview starting at the
            // tapped tile.
            photoPreviewIntentBuilder.previewPhoto(addPhotos.getData().get(position));
        } else if (addPhotos.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(addPhotos.getData()).currentPosition(position);
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Reordering needs no work here, because SequenceProcessingPictures reads the order from the
     * grid at save time.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    /**
     * 打开相册
     */
    private void openPhoto() {
        // The picker needs storage write permission. A plain denial does nothing, while the
        // rationale case offers the dialog that leads to app settings.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil permissionUtil = new PermissionUtil(this);
        permissionUtil.requestPermissions(perms, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(MyPhotoActivity.this)
                        .maxChooseCount(addPhotos.getMaxItemCount() - addPhotos.getItemCount())                       // 图片选择张数的最大值
                        .selectedPhotos(null)                                // 当前已选中的图片路径集合
                        .pauseOnScroll(false)                                // 滚动列表时是否暂停加载图片
                        .build();
                // Request code 1 is matched in onActivityResult to append the picked photos.
                startActivityForResult(photoPickerIntent, 1);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
            }

            @Override
            public void onShouldShowRationale(List<String> deniedPermission) {
                openSetDialog();
            }
        });
    }

    /**
     * 打开设置权限的弹窗
     */
    private void openSetDialog() {
        // Held in a field so onDestroy can dismiss it if it is still showing.
        permissionDialog = new PermissionDialog(this, "建议您开启相关权限，否则将影响该功能的使用", "暂不", "去开启");
        permissionDialog.show();
        permissionDialog.setDialogListener(new PermissionDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                permissionDialog.dismiss();
            }

            @Override
            public void onRight() {
                PermissionUtilSetting.GoToSetting(MyPhotoActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 needs RESULT_OK and appends the picked photos. Request 2 replaces the whole
        // grid with the preview screen's selection without checking resultCode.
        if (resultCode == RESULT_OK && requestCode == 1) {
            addPhotos.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            photoSize.setText(addPhotos.getItemCount() + "/9");
        } else if (requestCode == 2) {
            addPhotos.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * 压缩图片
     */
    private void compess(List<String> compressPathList) {
        // CompressUtil supplies the settings and the image list. On success, each compressed file
        // that exists is uploaded with type 1 and keyed by its original path.
        CompressImageImpl.of(this, CompressUtil.getConfig(), CompressUtil.getImages(compressPathList), new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {
                if (images != null && images.size() > 0) {
                    for (TImage image : images) {
                        File cutFile = new File(image.getCompressPath());
                        if (cutFile.exists()) {
                            // Network is checked once per image before its upload starts. A
                            // missing network or missing compressed file only closes the loading
                            // view with a message.
                            if (OftenUtils.isNetworkAvailable(MyPhotoActivity.this)) {
                                postImageOss(image.getOriginalPath(), cutFile.getAbsolutePath(), cutFile, 1);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            hideLoading(image.getCompressPath() + "当前文件不存在");
                        }
                    }
                } else {
                    hideLoading("当前没有压缩过的文件");
                }
            }

            @Override
            public void onCompressFailed(ArrayList<TImage> images, String error) {
                // uploadPhoto reads this counter on the next upload callback, not here.
                compressNum++;
                hideLoading("压缩失败");
            }
        }).compress();
    }

    /**
     * oss上传
     */
    private void postImageOss(String PathList, String filePath, File file, int type) {
        // PathList is the original path used as the map key. filePath and file point at the
        // compressed copy that is actually sent.
        ALiUploadManager.getInstance().uploadFile(3, filePath, this, new ALiUploadManager.ALiCallBack() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result, String url) {
                Log.e("上传阿里云成功:", url);
                uploadSuccessNum++;
                map.put(PathList, url);
                // Type 1 marks a temporary compressed copy, which is deleted once its upload
                // succeeds.
                if (type == 1) {
                    BitmapUtil.RecursionDeleteFile(file);
                }
                // Every result reruns the completion check, and the call that brings the counters
                // up to the grid size triggers the save.
                uploadPhoto();
                // Cancels the timeout that process started. The null check covers callbacks that
                // arrive after onDestroy.
                if (flag && handler != null) {
                    handler.removeCallbacks(runnable);
                    flag = false;
                }
            }

            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion, final ServiceException serviceException) {
                Log.e("上传阿里云失败clientExcepion:", clientExcepion.getMessage() + "," + "serviceException:" + serviceException.getErrorCode());
                // A failed upload still counts toward the total, so the save can go ahead with the
                // URLs that did upload.
                uploadFailedNum++;
                uploadPhoto();
                if (flag && handler != null) {
                    handler.removeCallbacks(runnable);
                    flag = false;
                }
            }

            @Override
            public void process(long currentSize, long totalSize) {
                // Only the first progress report starts the timer. Later reports see flag set and
                // leave it alone.
                if (!flag && handler != null) {
                    handler.postDelayed(runnable, 1000);
                    flag = true;
                }
                // Whole-number percent: 512 of 2048 bytes gives 51200 / 2048 = 25.
                long process = ((currentSize * 100) / totalSize);
                Log.e("上传中:", process + "%");
            }
        });

    }

    /**
     * 上传所有图片
     */
    private void uploadPhoto() {
        // The sum of remote entries, compression failures and upload results must equal the grid
        // size. Example: 1 remote entry plus 2 successful uploads on a 3-tile grid gives 0 + 2 + 0
        // + 1 = 3, so the two URLs are appended after the remote path and savePhoto runs.
        if (compressNum + uploadSuccessNum + uploadFailedNum + httpNum == addPhotos.getData().size()) {
            photoUploadPath.addAll(SequenceProcessingPictures());
            // When every upload failed and there were no remote entries, nothing is left to save.
            if (photoUploadPath.size() > 0) {
                savePhoto(photoUploadPath);
            } else {
                hideLoading("保存失败");
            }
        } else {
            Log.i("uploadPhoto", "保存失败");
        }
    }

    /**
     * 生成图片集合
     */
    private List<String> SequenceProcessingPictures() {
        // Walks the grid in its current order and swaps each local path for its uploaded URL.
        // Paths with no URL, such as remote entries and failed uploads, are skipped. An empty grid
        // or empty map yields an empty list.
        List<String> photoList = new ArrayList<>();
        if (addPhotos.getData().size() > 0 && map.size() > 0) {
            for (String t : addPhotos.getData()) {
                if (map.get(t) != null && !map.get(t).equals("")) {
                    photoList.add(map.get(t));
                }
            }
        }
        return photoList;
    }

    /**
     * 保存用户图片
     */
    private void savePhoto(List<String> photo) {
        //拼接参数
        HashMap<String, String> param = new HashMap<>();
        // The whole list goes out as one string, built by OftenUtils.listToString, under the pics
        // key.
        param.put("pics", OftenUtils.listToString(photo));
        // The request runs on the io scheduler and delivers its result on the main thread, where
        // the UI calls below are made.
        BaseRequest.getInstance(this)
                .getApiServise(Url.USER_URL)
                .savePhoto(BaseRequestEntity.newInstance(this)
                        .getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // Other screens learn of the change through EventBus, via a
                        // LoginState(true) and an EventbusBean with refreshCard set. The screen
                        // then closes and shows the server message.
                        EventBus.getDefault().post(new LoginState(true));
                        EventbusBean eventbusBean = new EventbusBean();
                        eventbusBean.setRefreshCard(true);
                        EventBus.getDefault().post(eventbusBean);
                        finishThis();
                        showToast(oftenBean.getMsg());
                    }

                    @Override
                    public void onCodeError(Boolean isHideSysToast, String msg, int code) {
                        // When isHideSysToast is true the server's message is shown; otherwise a
                        // generic network error text is shown.
                        if (isHideSysToast) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps the timer from firing on a destroyed screen. Upload
        // callbacks check handler for null before they touch it.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }
}
