/*
 * Shows a screen where the user picks one of five business-card layouts, fills the chosen layout
 * with the name, phone, position, company and address passed in the launching intent, and sets a
 * head photo. The photo comes from the camera or the gallery, goes through the system crop
 * activity, and its file path is kept in path. On confirm, a newly cropped photo is compressed and
 * uploaded to OSS before the template id and photo address are sent to the server, while an
 * unchanged photo path is sent as it is. A successful save stores the photo and style through
 * SpUtils, posts EventBus events and closes the screen, and imgFile, imgUri and mCutUri are kept
 * in the instance state so the camera and crop round trips survive re-creation.
 */
package com.talrolin.fpy.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.talrolin.fpy.utils.GetPathFromUri;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.compress.CompressImage;
import com.talrolin.fpy.utils.compress.CompressImageImpl;
import com.talrolin.fpy.utils.compress.CompressUtil;
import com.talrolin.fpy.utils.compress.TImage;
import com.talrolin.fpy.view.OptionDialog;
import com.talrolin.fpy.view.OvalImageView;
import com.talrolin.fpy.view.OvalImageView2;
import com.shehuan.niv.NiceImageView;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BusinessCardStyleActivity extends BaseActivity {
    @BindView(R.id.head_sure)
    RelativeLayout headSure;
    /**
     * Each style N has a selector row (relCardStyleN), whose selected state marks the current
     * choice, and a preview container (linerCardN), shown only while that style is active; setView
     * toggles both for all five.
     */
    @BindView(R.id.rel_card_style1)
    RelativeLayout relCardStyle1;
    @BindView(R.id.liner_card1)
    LinearLayout linerCard1;
    @BindView(R.id.rel_card_style2)
    RelativeLayout relCardStyle2;
    @BindView(R.id.liner_card2)
    LinearLayout linerCard2;
    @BindView(R.id.rel_card_style3)
    RelativeLayout relCardStyle3;
    @BindView(R.id.liner_card3)
    RelativeLayout linerCard3;
    @BindView(R.id.rel_card_style4)
    RelativeLayout relCardStyle4;
    @BindView(R.id.liner_card4)
    RelativeLayout linerCard4;
    @BindView(R.id.rel_card_style5)
    RelativeLayout relCardStyle5;
    @BindView(R.id.liner_card5)
    RelativeLayout linerCard5;
    /**
     * The five head views are different view classes, so loadDefaultImage loads each through its
     * own GlideUtils call, with styles 3 and 4 passing the extra numbers 3 and 5.
     */
    @BindView(R.id.card5_head)
    CircleImageView card5Head;//头像
    @BindView(R.id.card5_name)
    TextView card5Name;//姓名
    @BindView(R.id.card5_position)
    TextView card5Position;//职位
    @BindView(R.id.card5_company)
    TextView card5Company;//公司
    @BindView(R.id.card5_phone)
    TextView card5Phone;//手机号
    @BindView(R.id.card5_address)
    TextView card5Address;//地址
    @BindView(R.id.card4_head)
    NiceImageView card4Head;
    @BindView(R.id.card4_name)
    TextView card4Name;
    @BindView(R.id.card4_position)
    TextView card4Position;
    @BindView(R.id.card4_company)
    TextView card4Company;
    @BindView(R.id.card4_phone)
    TextView card4Phone;
    @BindView(R.id.card4_address)
    TextView card4Address;
    @BindView(R.id.card3_head)
    NiceImageView card3Head;
    @BindView(R.id.card3_name)
    TextView card3Name;
    @BindView(R.id.card3_position)
    TextView card3Position;
    @BindView(R.id.card3_company)
    TextView card3Company;
    @BindView(R.id.card3_phone)
    TextView card3Phone;
    @BindView(R.id.card3_address)
    TextView card3Address;
    @BindView(R.id.card2_head)
    OvalImageView2 card2Head;
    @BindView(R.id.card2_name)
    TextView card2Name;
    @BindView(R.id.card2_position)
    TextView card2Position;
    @BindView(R.id.card2_company)
    TextView card2Company;
    @BindView(R.id.card2_phone)
    TextView card2Phone;
    @BindView(R.id.card2_address)
    TextView card2Address;
    /**
     * Style 1 has no company or address views, so setView(1) fills only name, position and phone.
     */
    @BindView(R.id.card1_head)
    OvalImageView card1Head;
    @BindView(R.id.card1_name)
    TextView card1Name;
    @BindView(R.id.card1_position)
    TextView card1Position;
    @BindView(R.id.card1_phone)
    TextView card1Phone;
    /**
     * imagePost is the photo preview inside showPhoto; uploadPhoto opens the camera/album dialog
     * and is shown instead of showPhoto while path is empty.
     */
    @BindView(R.id.image_post)
    ImageView imagePost;
    @BindView(R.id.upload_photo)
    RelativeLayout uploadPhoto;
    @BindView(R.id.show_photo)
    RelativeLayout showPhoto;
    @BindView(R.id.ll_img1)
    LinearLayout llImg1;
    @BindView(R.id.ll_img2)
    LinearLayout llImg2;
    @BindView(R.id.ll_img3)
    LinearLayout llImg3;
    @BindView(R.id.ll_img4)
    LinearLayout llImg4;
    @BindView(R.id.ll_img5)
    LinearLayout llImg5;


    /**
     * Request codes that onActivityResult switches on: camera capture, crop result and gallery
     * pick.
     */
    private static final int REQUEST_CROP = 1;
    private static final int REQUEST_TAKE_PHOTO = 0;

    private static final int REQUEST_ALBUM = 2;
    /**
     * Camera output file and the URI given to the camera app; set by takePhoto and read again when
     * the capture result returns, which is why both are saved in the instance state.
     */
    private Uri imgUri;
    private File imgFile;

    /**
     * Currently selected style, 1 to 5, set only by setView; it is sent as template_id and saved
     * as CardStyle, and stays 0 when the intent has no extras until a style is tapped.
     */
    private int index;
    String mCameraImagePath;
    /**
     * Local file path or stored address of the head photo; the empty string means no photo, which
     * loadDefaultImage and the save button both check.
     */
    private String path="";
    private OptionDialog optionDialog;
    private static final int REQUEST_PERMISSION = 100;
    /**
     * Destination the crop activity writes to; onActivityResult resolves it to a file path when
     * the crop result arrives.
     */
    private Uri mCutUri;
    /**
     * Set only in getSuccessPhoto; when true, saving compresses and uploads path before calling
     * changeHead instead of sending path directly.
     */
    private boolean isChangePhoto=false;
    private String urlPhoto;
    private boolean isLayoutPhoto = false;
    private String urlLayoutPhoto;
    private boolean isPhoto = false;//是否点击保存我的信息

    /**
     * Card text read from the intent extras in initView and copied into the active layout's text
     * views by setView.
     */
    private String name;
    private String phone;
    private String company;
    private String position;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before initView so that a crop or camera result arriving after the activity was
        // re-created still finds its file and URIs.
        if (savedInstanceState != null) {
            imgFile = (File) savedInstanceState.getSerializable("imgFile");
            imgUri = savedInstanceState.getParcelable("imgUri");
            mCutUri = savedInstanceState.getParcelable("cutUri");
        }
        fullScreen(this);
        setContentView(R.layout.activity_card_style);
        // Binding has to happen before initView, which reads the bound views in loadDefaultImage
        // and setView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putSerializable("imgFile", imgFile);
        outState.putParcelable("imgUri", imgUri);
        outState.putParcelable("cutUri", mCutUri);
    }

    private void initView() {
        // The last saved photo from a previous successful save, or "" when none, decides which
        // images loadDefaultImage shows.
        path = SpUtils.getString(this, "userHead", "");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure();
        }

        headSure.setVisibility(View.VISIBLE);

        loadDefaultImage();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            company = bundle.getString("company");
            position = bundle.getString("position");
            address = bundle.getString("address");

            // The saved CardStyle, defaulting to 1, picks the initial layout; without extras no
            // layout is shown or filled until a style is tapped.
            setView(SpUtils.getInt(BusinessCardStyleActivity.this,"CardStyle",1));

        }

    }

    /**
     * Loads either the placeholder into all five head views and shows the upload button, or loads
     * path into all five heads and the preview and shows the preview group; called at start, after
     * delete and after a crop.
     */
    private void loadDefaultImage() {
        if (path.isEmpty()){
            GlideUtils.loadImageView(BusinessCardStyleActivity.this,R.mipmap.default_card_head,card1Head);
            GlideUtils.loadImageView(BusinessCardStyleActivity.this,R.mipmap.default_card_head,card2Head);
            GlideUtils.loadImageViewYJ(BusinessCardStyleActivity.this,R.mipmap.default_card_head,card3Head,3);
            GlideUtils.loadImageViewYJ(BusinessCardStyleActivity.this,R.mipmap.default_card_head,card4Head,5);
            GlideUtils.loadImageView(BusinessCardStyleActivity.this,R.mipmap.default_card_head,card5Head);

            uploadPhoto.setVisibility(View.VISIBLE);
            showPhoto.setVisibility(View.GONE);

        }else {
            GlideUtils.loadImageViewS(BusinessCardStyleActivity.this, path, card1Head);
            GlideUtils.loadImageViewS(BusinessCardStyleActivity.this, path, card2Head);
            GlideUtils.loadImageViewYJS(BusinessCardStyleActivity.this, path, card3Head,3);
            GlideUtils.loadImageViewYJS(BusinessCardStyleActivity.this, path, card4Head,5);
            GlideUtils.loadImageViewS(BusinessCardStyleActivity.this, path, card5Head);

            uploadPhoto.setVisibility(View.GONE);
            showPhoto.setVisibility(View.VISIBLE);

            GlideUtils.loadImageViewYuan(BusinessCardStyleActivity.this,path,imagePost);

        }
    }


    @OnClick({R.id.head_back, R.id.head_sure, R.id.rel_card_style1, R.id.rel_card_style2, R.id.rel_card_style3, R.id.rel_card_style4, R.id.rel_card_style5, R.id.item_delete, R.id.upload_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            case R.id.head_sure:
                // Three outcomes: no photo gives a toast; an unchanged photo sends path straight
                // to changeHead with the current style; a new photo goes through compess,
                // postImageOss and then changeHead. For example, opening with a saved photo,
                // tapping style 3 and saving sends template_id 3 with the saved value as cover.
                if (path.isEmpty()){
                    showToast("请先选择图片再保存！");
                }else {
                    if (!isChangePhoto){
                        showLoading(R.string.loading);
                        isPhoto = true;
                        urlPhoto = path;
                        changeHead(index, path);
                    }else {
                        List<String> paths = new ArrayList<>();
                        paths.add(path);
                        compess(paths);
                    }


                }
                break;
            case R.id.rel_card_style1:
                setView(1);
                break;
            case R.id.rel_card_style2:
                setView(2);
                break;
            case R.id.rel_card_style3:
                setView(3);
                break;
            case R.id.rel_card_style4:
                setView(4);
                break;
            case R.id.rel_card_style5:
                setView(5);
                break;
            case R.id.upload_photo:
                openShotDialog();
                break;
            case R.id.item_delete:
                // Clearing path makes loadDefaultImage show the placeholders and the upload
                // button, and makes the save button refuse until a new photo is picked.
                path = "";
                loadDefaultImage();
                break;

        }
    }

    /**
     * Records the style in index, shows only the matching preview, marks only the matching
     * selector and fills its text; a value outside 1 to 5 still sets index but changes no views.
     */
    private void setView(int cardStyle) {
        index = cardStyle;
        switch (cardStyle) {
            case 1:
                linerCard1.setVisibility(View.VISIBLE);
                relCardStyle1.setSelected(true);
                linerCard2.setVisibility(View.GONE);
                relCardStyle2.setSelected(false);
                linerCard3.setVisibility(View.GONE);
                relCardStyle3.setSelected(false);
                linerCard4.setVisibility(View.GONE);
                relCardStyle4.setSelected(false);
                linerCard5.setVisibility(View.GONE);
                relCardStyle5.setSelected(false);

                card1Name.setText(name);
                card1Phone.setText(phone);
                card1Position.setText(position);
                break;

            case 2:
                linerCard1.setVisibility(View.GONE);
                relCardStyle1.setSelected(false);
                linerCard2.setVisibility(View.VISIBLE);
                relCardStyle2.setSelected(true);
                linerCard3.setVisibility(View.GONE);
                relCardStyle3.setSelected(false);
                linerCard4.setVisibility(View.GONE);
                relCardStyle4.setSelected(false);
                linerCard5.setVisibility(View.GONE);
                relCardStyle5.setSelected(false);

                card2Name.setText(name);
                card2Phone.setText(phone);
                card2Position.setText(position);
                card2Address.setText(address);
                card2Company.setText(company);
                break;
            case 3:
                linerCard1.setVisibility(View.GONE);
                relCardStyle1.setSelected(false);
                linerCard2.setVisibility(View.GONE);
                relCardStyle2.setSelected(false);
                linerCard3.setVisibility(View.VISIBLE);
                relCardStyle3.setSelected(true);
                linerCard4.setVisibility(View.GONE);
                relCardStyle4.setSelected(false);
                linerCard5.setVisibility(View.GONE);
                relCardStyle5.setSelected(false);

                card3Name.setText(name);
                card3Phone.setText(phone);
                card3Position.setText(position);
                card3Address.setText(address);
                card3Company.setText(company);
                break;
            case 4:
                linerCard1.setVisibility(View.GONE);
                relCardStyle1.setSelected(false);
                linerCard2.setVisibility(View.GONE);
                relCardStyle2.setSelected(false);
                linerCard3.setVisibility(View.GONE);
                relCardStyle3.setSelected(false);
                linerCard4.setVisibility(View.VISIBLE);
                relCardStyle4.setSelected(true);
                linerCard5.setVisibility(View.GONE);
                relCardStyle5.setSelected(false);

                card4Name.setText(name);
                card4Phone.setText(phone);
                card4Position.setText(position);
                card4Address.setText(address);
                card4Company.setText(company);
                break;
            case 5:
                linerCard1.setVisibility(View.GONE);
                relCardStyle1.setSelected(false);
                linerCard2.setVisibility(View.GONE);
                relCardStyle2.setSelected(false);
                linerCard3.setVisibility(View.GONE);
                relCardStyle3.setSelected(false);
                linerCard4.setVisibility(View.GONE);
                relCardStyle4.setSelected(false);
                linerCard5.setVisibility(View.VISIBLE);
                relCardStyle5.setSelected(true);

                card5Name.setText(name);
                card5Phone.setText(phone);
                card5Position.setText(position);
                card5Address.setText(address);
                card5Company.setText(company);
                break;
        }
    }



    //<editor-fold desc="===============打开相机>
    private void openShotDialog() {
        // Both options check the network first; when offline they show a toast and leave the
        // dialog open, otherwise they start the permission check and close it.
        optionDialog = new OptionDialog(BusinessCardStyleActivity.this, new OptionDialog.ReturnListener() {

            @Override
            public void openShot() {
                if (OftenUtils.isNetworkAvailable(BusinessCardStyleActivity.this)) {
                    checkPermissionCamera();
                    optionDialog.dismiss();
                } else {
                    showToast(getString(R.string.net_error));
                }

            }

            @Override
            public void openAlbum() {

                if (OftenUtils.isNetworkAvailable(BusinessCardStyleActivity.this)) {
                    checkPermissionAlbum();

                    optionDialog.dismiss();
                } else {
                    showToast(getString(R.string.net_error));
                }

            }
        });
        optionDialog.show();
    }

    //<editor-fold desc="=======相机上传">
    //检查权限
    private void checkPermissionCamera() {
        // When CAMERA is already granted the capture starts at once; otherwise
        // applyPermissionCamera asks for it and starts the capture only from the grant callback.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            //所需权限已经被授权
            takePhoto();
        } else {
            applyPermissionCamera();
        }

    }

    //检查权限
    private void checkPermissionAlbum() {
        // The gallery path is gated on WRITE_EXTERNAL_STORAGE rather than on a read permission.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            //所需权限已经被授权
            getPicFromAlbum();
        } else {
            applyPermissionAlbum();
        }

    }

    private void applyPermissionAlbum() {


        // requestEach emits one Permission per requested name; the name check keeps only this one,
        // and a denial simply does nothing, leaving the screen as it was.
        RxPermissions.getInstance(BusinessCardStyleActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (permission.granted) {
                        //是否同意授予权限
                        getPicFromAlbum();
                    }
                }
            }
        });
    }

    private void applyPermissionCamera() {

        // Same pattern as the album request: takePhoto runs only when the user grants CAMERA, and
        // a denial produces no message.
        RxPermissions.getInstance(BusinessCardStyleActivity.this).requestEach(Manifest.permission.CAMERA).subscribe(new Action1<Permission>() {
            @Override
            public void call(Permission permission) {
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    if (permission.granted) {
                        //是否同意授予权限
                        takePhoto();
                    }
                }
            }
        });

    }

    private void getPicFromAlbum() {
        Intent intent_photo = new Intent(Intent.ACTION_PICK);
        intent_photo.setType("image/*");
        // onActivityResult sends the picked image on to cropping.
        startActivityForResult(intent_photo, REQUEST_ALBUM);
    }

    private void takePhoto() {
        // Files are named photo_ plus a fourteen-digit yyyyMMddHHmmss stamp plus .jpeg under
        // take_photo in external storage, so two captures in the same second share one file name.
        String createTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String fileName = "photo_" +createTime;
        String path=Environment.getExternalStorageDirectory()+"/take_photo";
        File basePath=new File(path);
        if(!basePath.exists()){
            basePath.mkdirs();
        }
        imgFile = new File(basePath, fileName +".jpeg");  //将要保存图片的路径+时间戳命名
        // With EXTRA_OUTPUT set the camera writes the picture into imgUri and returns no bitmap,
        // so onActivityResult crops from the stored imgUri instead of reading the result intent.
        imgUri = OftenUtils.getUriForFile(BusinessCardStyleActivity.this, imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);  //指定图片输出地址
        intent.putExtra("return-data", false); // 设置为不返回数据
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);  //启动拍照
    }

    private void cropPhoto(Uri uri, boolean isTakePhoto) {
        // Asks the system crop activity for a square 1:1 crop scaled to 200 by 200 pixels, written
        // as JPEG to mCutUri instead of being returned as data.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // aspectX,aspectY是宽高的比例，outputX,outputY是裁剪图片宽高
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);
        // A camera photo is cropped in place, overwriting imgFile, while a gallery image gets a
        // new timestamped file in the same take_photo folder, creating the folder if needed.
        if (isTakePhoto) {
            mCutUri = Uri.fromFile(imgFile);
        } else {  // 如果是从文件中直接选取图片进行剪裁 应该重新给mCutFile 变量重新赋值
            String createTime = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            String fileName = "photo_" + createTime;

            File  mCutFile = new File(Environment.getExternalStorageDirectory() + "/take_photo/",   fileName + ".jpeg");  //将要保存图片的路径+时间戳命名
            if (!mCutFile.getParentFile().exists()) {
                mCutFile.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(mCutFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        Toast.makeText(this, "剪裁图片", Toast.LENGTH_SHORT).show();

        // Asks the media scanner to index the source image before the crop activity opens it.
        Intent intentBc = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intentBc.setData(uri);  //uri为需要更新的图片的地址
        BusinessCardStyleActivity.this.sendBroadcast(intentBc);

        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so path and the previews keep their earlier
        // values. Camera and gallery results both lead to cropPhoto, and only the crop result sets
        // path.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_TAKE_PHOTO:
                    cropPhoto(imgUri, true);  //拍照后裁剪
                    break;
                case REQUEST_CROP: //读取剪裁后的图片
                    // Turns the crop output URI into a filesystem path, which compress later reads
                    // as a file.
                    String realPath = GetPathFromUri.getPath(BusinessCardStyleActivity.this, mCutUri);
                    path = realPath;
                    getSuccessPhoto();
                    break;
                case REQUEST_ALBUM:
                    // This runs only for results of getPicFromAlbum.
                    Uri uri = data.getData();
                    cropPhoto(uri, false); //选择图片后裁剪
                    break;
            }
        }
    }


    private void getSuccessPhoto() {
       // path is now non-empty, so loadDefaultImage switches every head view and the preview to
       // the cropped photo; setting isChangePhoto makes the next save upload it.
       loadDefaultImage();
        GlideUtils.loadImageViewYuan(BusinessCardStyleActivity.this,path,imagePost);
        isChangePhoto = true;
    }

    //压缩
    private void compess(List<String> list) {

        // head_sure passes a one-element list; each compressed file that exists is uploaded when
        // the network is available, and every failure branch ends the loading state with its own
        // message.
        CompressImageImpl.of(BusinessCardStyleActivity.this, CompressUtil.getConfig(), CompressUtil.getImages(list), new CompressImage.CompressListener() {
            @Override
            public void onCompressSuccess(ArrayList<TImage> images) {

                if (images != null && images.size() > 0) {
                    for (TImage image : images) {
                        File file = new File(image.getCompressPath());
                        if (file.exists()) {

                            if (OftenUtils.isNetworkAvailable(BusinessCardStyleActivity.this)) {
                                postImageOss(file.getAbsolutePath(),file,1);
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
                hideLoading("压缩失败");
            }

        }).compress();
    }

    private void postImageOss(String url, final File file, final int type) {

        // On success the uploaded object name, not the local path, becomes the cover sent by
        // changeHead with the style selected at that moment.
        ALiUploadManager.getInstance().uploadFile(1, url, BusinessCardStyleActivity.this, new ALiUploadManager.ALiCallBack() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String ossFileName) {
                Log.e("上传阿里云成功:", ossFileName);
                isPhoto = true;
                urlPhoto = ossFileName;
                changeHead(BusinessCardStyleActivity.this.index, ossFileName);
                // type 1: the uploaded file is a compressed copy and can be deleted
                if (type == 1) {
                    BitmapUtil.RecursionDeleteFile(file);
                }
            }

            @Override
            public void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                hideLoading("上传失败");
                // Only the client-side exception message is logged; the loading state is ended
                // before logging so the user sees the failure message.
                Log.e("上传阿里云失败clientExcepion:", clientExcepion.getMessage());
            }

            @Override
            public void process(long currentSize, long totalSize) {
                // Progress is multiplied before dividing to keep integer precision in long
                // arithmetic; for example 512 of 2048 bytes gives 51200 / 2048 = 25%.
                Log.e("上传中:", ((currentSize * 100) / totalSize) + "%");
            }
        });

    }


    //上传头像
    private void changeHead(int cardStyle, final String pathUrl) {

        // Request body: template_id is the style number, cover is the photo path or uploaded name,
        // and template_cover is always sent empty.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("template_id", String.valueOf(cardStyle));
        hashMap.put("cover", pathUrl);
        hashMap.put("template_cover", "");

        // The call runs on the io scheduler and its callbacks on the main thread, so the views,
        // toasts and finishThis can be used directly in them.
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .editTemplateSave(BaseRequestEntity.newInstance(this).getDatas(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> mReponse) {
                        mReponse.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();

                        // Saving pathUrl as userHead means the next opening of this screen starts
                        // with this photo and can save it again without uploading.
                        SpUtils.saveString(pathUrl, BusinessCardStyleActivity.this, "userHead");

                        showToast(mReponse.getMsg());
                        // Stores the style as CardStyle so the next opening selects it, then posts
                        // LoginState(true) and a refreshCard event for listeners elsewhere before
                        // closing the screen.
                        SpUtils.saveInt(index,BusinessCardStyleActivity.this,"CardStyle");
                        EventBus.getDefault().post(new LoginState(true));
                        EventbusBean bean = new EventbusBean();
                        bean.setRefreshCard(true);
                        EventBus.getDefault().post(bean);

                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean aBoolean, String msg, int code) {
                        // aBoolean true shows the server's message; false falls back to the
                        // generic network error text.
                        if (aBoolean) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }

                });
    }

    //</editor-fold>


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the option dialog here keeps it from staying attached to a destroyed activity
        // window.
        if (optionDialog != null) {
            optionDialog.dismiss();
            optionDialog = null;
        }
    }
}
