/*
 * Shares links, images and mini program cards to WeChat, through two routes: the Umeng share
 * board, and direct requests sent with the WeChat SDK. Board-based methods open a ShareAction
 * limited to displaylist, and a click on a platform builds a second ShareAction that carries the
 * media. Direct methods first call isWxAppInstalledAndSupported, then fill a WXMediaMessage and
 * send it through the IWXAPI held by MyApplication, always to a chat session. Mini program paths
 * read the program id and agent id from SpUtils, and setVer picks the program type from a stored
 * flag. The static optionDialog and toast fields are shared by every caller.
 */
package com.talrolin.fpy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.DemandPosterActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.view.OptionDialog;
import com.talrolin.fpy.view.TipsToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class ShareUtils {
    /**
     * The share board offers only these two targets, WeChat friends and WeChat Moments, and every
     * board-based method below passes this same array.
     */
    static final SHARE_MEDIA displaylist[] =
            new SHARE_MEDIA[] {
                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
            };
    /**
     * Holds the dialog built by openShotDialog so that its button callbacks can dismiss it; a
     * later call replaces it.
     */
    static OptionDialog optionDialog;
    /**
     * Holds the last toast shown by showToast, so the next call can cancel it before a new one
     * appears.
     */
    static TipsToast toast;
    // share listener
    private static UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        // Every Umeng share in this class reports back to this one listener; only errors are acted
        // on, by logging the throwable and showing a failure toast on the application context,
        // while start, result and cancel do nothing.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("123",t.toString());
            TipsToast.makeText(MyApplication.getInstance(), "分享失败", 1).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * 分享链接
     *
     * @param context 上下文
     * @param url     跳转的链接
     * @param title   分享的标题
     * @param desc    分享出去后的副标题
     */
    public static void shareLinik(Activity context, String url, String title, String desc) {
        // The web card is built once, and the board-click callback captures it, so every platform
        // chosen from the board shares the same url, title and description.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);

        new ShareAction(context)
                .setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(context)
                                .setPlatform(share_media)
                                .setCallback(umShareListener)
                                .withMedia(web)
                                .share();
                    }
                })
                .setCallback(umShareListener)
                .open();
    }
    /**
     * 分享链接到朋友圈
     *
     * @param context 上下文
     * @param title   分享的标题
     * @param desc    分享出去后的副标题
     * @param url     跳转的链接
     * @param img     分享的缩略图地址
     */
    public static void shareLinK(Activity context,String title,String desc ,String url ,String img) {

        // Unlike shareLinik, this skips the board and shares directly to Moments, with a thumbnail
        // loaded from img.
        if(!isWxAppInstalledAndSupported(context)){
            showToast("当前未安装微信",context);
            return;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        UMImage thumb =  new UMImage(context, img);
        web.setThumb(thumb);
        new ShareAction(context)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * 分享
     * @param context  上下文
     * @param imgurl    分享的图片地址，为空时使用 drableres
     * @param desc    分享出去后的副标题
     * @param drableres    分享出去后的图标
     */
    public static void share(Activity context, String title, String desc ,String url , String imgurl ,int drableres) {
        if(!isWxAppInstalledAndSupported(context)){
            showToast("当前未安装微信",context);
            return;
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        final UMImage image;
        // TextUtils.isEmpty is true for both null and "", so either value makes the board share
        // the drawable resource; any other string is loaded as an image address. The web card
        // built above is not attached to either share.
        if(TextUtils.isEmpty(imgurl)){
            image = new UMImage(context, drableres);
        }else {
            image = new UMImage(context, imgurl);
        }
        new ShareAction(context)
                .setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(context)
                                .setPlatform(share_media)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();

                    }
                })
                .setCallback(umShareListener)
                .open();

    }

    /**
     * 分享图片到微信
     *
     * @param context     上下文
     * @param photo       分享的图片
     */
    public static void shareImage(Activity context, int photo) {
        // The image comes from a resource id, and the board click builds the actual share for the
        // chosen platform.
        final UMImage image = new UMImage(context, photo);

        new ShareAction(context)
                .setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(context)
                                .setPlatform(share_media)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();

                    }
                })
                .setCallback(umShareListener)
                .open();
    }

    /**
     * 分享图片到微信
     *
     * @param context     上下文
     * @param photo       bitmap类型数据图片
     */
    public static void shareImage(Activity context, Bitmap photo) throws Exception {
        if(!isWxAppInstalledAndSupported(context)){
            showToast("当前未安装微信",context);
            return;
        }
        // Both conditions must hold for the SDK-file route in shareImage11, which recycles photo;
        // otherwise the bitmap is encoded as JPEG at quality 100 and the bytes go to the Umeng
        // board.
        if(checkVersionValid()&&checkAndroidNotBelowN()){
            //微信版本支持且系统为 Android 11 及以上
            ByteArrayOutputStream baos= new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把压缩后的数据存放到baos中
            shareImage11(context,photo);
        }else {
            //其他情况
            ByteArrayOutputStream baos= new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 把压缩后的数据存放到baos中
            shareImageLessThan11(context,baos.toByteArray());
        }

    }

    /**
     * Android 11 以下或微信版本不支持时分享图片
     *
     * @param context
     * @param photo
     */
    public static void shareImageLessThan11(Activity context, byte[] photo){
        final UMImage image = new UMImage(context, photo);
        // The image is set as its own thumbnail, and it is attached both to the board action and
        // to the per-platform action made on click.
        image.setThumb(image);
        new ShareAction(context)
                .withMedia(image)
                .setDisplayList(displaylist)
                .setShareboardclickCallback(new ShareBoardlistener() {

                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        new ShareAction(context)
                                .setPlatform(share_media)
                                .withMedia(image)
                                .setCallback(umShareListener)
                                .share();

                    }
                })
                .setCallback(umShareListener)
                .open();
    }
    /**
     * Android 11 及以上分享图片
     *
     * @param context
     * @param bitmap
     */
    public static void shareImage11(Activity context, Bitmap bitmap) throws Exception{
        WXImageObject imageObject = new WXImageObject();
        // The shared file path comes from BitmapUtil.shareToWechat(context), not from the bitmap
        // argument, which only feeds the thumbnail.
        imageObject.setImagePath(BitmapUtil.shareToWechat(context));
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // Scaling to the bitmap's own width and height keeps its size, and the thumbnail bytes are
        // encoded from this copy before the original is recycled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        msg.thumbData = OftenUtils.bmpToByteArray(thumbBmp, true, 31);
        // The caller's bitmap is recycled here, after the thumbnail (which may be the same
        // bitmap) is encoded, so after shareImage11 returns, callers must not draw or reuse it.
        bitmap.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 发送房源小程序
     *
     * @param context
     * @param houseCode
     * @param content
     * @param bytes
     */
    public static void shareXcx(Context context, String houseCode, String content, byte[] bytes) {
        if (!isWxAppInstalledAndSupported(context)) {
            showToast("当前未安装微信", context);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
        setVer(context, miniProgramObj);
        miniProgramObj.userName = SpUtils.getString(context, "appletsId", "");// 小程序原始id
        // With houseCode "A1" and a stored AgentId of "7", the path becomes
        // "pages/details/index?id=A1&appType=1&is_recommend=1&agent_id=7"; a missing AgentId
        // leaves "agent_id=" empty.
        miniProgramObj.path = "pages/details/index?id=" + houseCode + "&appType=1" + "&is_recommend=" + 1 +
                "&agent_id=" + SpUtils.getString(context, "AgentId", "");

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = content;// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc
        // The caller supplies the cover bytes as they are; this method does not check their size.
        msg.thumbData = bytes;// 小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前只支持会话
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 发送房源列表小程序
     *
     * @param context
     * @param content
     * @param bytes
     */
    public static void shareFyqd(Context context, String content, byte[] bytes) {
        if (!isWxAppInstalledAndSupported(context)) {
            showToast("当前未安装微信", context);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
        setVer(context, miniProgramObj);
        miniProgramObj.userName = SpUtils.getString(context, "appletsId", "");// 小程序原始id
        // With AgentId "7" and no CacheCityId stored, the path becomes
        // "pages/allList/houses?agent_id=7&city_code=510100&area_code=0".
        miniProgramObj.path = "pages/allList/houses" +
                "?agent_id=" + SpUtils.getString(context, "AgentId", "") +//经纪人
                "&city_code=" + SpUtils.getString(context, "CacheCityId", "510100") +//默认成都
                "&area_code=" + 0;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = content;// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc
        msg.thumbData = bytes;// 小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前只支持会话
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 发送经纪小程序
     *
     * @param context
     * @param content
     */
    public static void shareCard(Context context, String id, String content, byte[] bytes) {
        if (!isWxAppInstalledAndSupported(context)) {
            showToast("当前未安装微信", context);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
        setVer(context, miniProgramObj);
        miniProgramObj.userName = SpUtils.getString(context, "appletsId", "");// 小程序原始id
        // Unlike the other mini program methods, the agent id comes from the caller, not from
        // SpUtils.
        miniProgramObj.path = "pages/index/index" +
                "?agent_id=" + id;//经纪人id

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = content;// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc
        msg.thumbData = bytes;// 小程序消息封面图片，小于128k
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前只支持会话
        MyApplication.getInstance().getWxApi().sendReq(req);
    }

    /**
     * 显示客户需求分享选项弹窗
     */
    public static void openShotDialog(final Activity  activity, final String id, final String houseStr) {

        // The listener refers to the static optionDialog, which is assigned here before show(), so
        // a button press dismisses the dialog this call created.
        optionDialog = new OptionDialog(activity, new OptionDialog.ReturnListener() {
            //微信好友
            @Override
            public void openShot() {
                if (OftenUtils.isNetworkAvailable(activity)) {
                    shareDemand(activity, id, houseStr);
                    // The dialog is dismissed only after a share is attempted; without a network,
                    // the error toast shows and the dialog stays open.
                    optionDialog.dismiss();
                } else {
                    showToast(activity.getString(R.string.net_error), activity);
                }
            }

            //定制海报
            @Override
            public void openAlbum() {
                if (OftenUtils.isNetworkAvailable(activity)) {
                    // The poster screen starts with an empty bundle, so id and houseStr are not
                    // passed on; as with the other button, the dialog closes only when the network
                    // is available.
                    Bundle bundle1 = new Bundle();
                    Intent intent = new Intent(activity, DemandPosterActivity.class);
                    intent.putExtras(bundle1);
                    activity.startActivity(intent);
                    optionDialog.dismiss();
                } else {
                    showToast(activity.getString(R.string.net_error), activity);
                }
            }
        });
        optionDialog.show();
        // The labels and top icons of both buttons are set after show(), replacing whatever the
        // dialog's own layout defines.
        optionDialog.getAlbum().setText("定制海报");
        optionDialog.getAlbum().setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.house_custom_poster, 0, 0);
        optionDialog.getShot().setText("微信好友");
        optionDialog.getShot().setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.house_list_weixin, 0, 0);

    }


    /**
     * 显示自定义view的toast
     *
     * @param msg
     * @param context
     */
    public static void showToast(String msg, Context context) {
        // Cancelling and clearing the old toast first means rapid calls replace the message
        // instead of queueing it.
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // The application context is used so that the toast does not hold on to the caller's
        // activity.
        toast = TipsToast.newInstance(context.getApplicationContext());
        toast.setText(msg);
        toast.show();
    }
    /**
     * 发送客户需求提交
     */
    public static void shareDemand(Context context, String id, String content) {
        if (!isWxAppInstalledAndSupported(context)) {
            showToast("当前未安装微信", context);
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";// 兼容低版本的网页链接
        setVer(context, miniProgramObj);
        miniProgramObj.userName = SpUtils.getString(context, "appletsId", "");// 小程序原始id
        miniProgramObj.path = "pages/submit/demand" +
                "?agent_id=" + id;//经纪人id

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = content;// 小程序消息title
        msg.description = "小程序消息Desc";// 小程序消息desc
        // The cover is always a bundled resource converted to bytes, so callers do not pass an
        // image.
        msg.thumbData = OftenUtils.localChangeByte(context, R.mipmap.default_customization_requirements);// 小程序消息封面图片，小于128k

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 目前只支持会话
        MyApplication.getInstance().getWxApi().sendReq(req);

    }

    /**
     * Reads the stored "wechat_version" flag; only the exact string "1" selects the release
     * program, and any other value, including an empty or missing one, selects preview.
     */
    private static void setVer(Context context, WXMiniProgramObject miniProgramObj) {
        String initWeChatWithID = "";
        if (SpUtils.getString(context, "wechat_version", "") != null) {
            initWeChatWithID = SpUtils.getString(context, "wechat_version", "");
        }
        if (initWeChatWithID.equals("1")) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        }
    }

    /**
     * 判断微信是否安装
     * @param context
     * @return
     */

    public static boolean isWxAppInstalledAndSupported(Context context) {
        // A new IWXAPI is created on each call for the installed check, separate from the instance
        // that MyApplication uses to send.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if(!wxApi.isWXAppInstalled()) {
            //SDK 未检测到时，再从已安装应用列表中查找微信
            List<PackageInfo> packinfos = context.getPackageManager().getInstalledPackages(0);
            for (int i = 0; i < packinfos.size(); i++) {
                String packName = packinfos.get(i).packageName;
                if (packName.equals("com.tencent.mm")){
                    return true;//判断是否包含微信
                }
            }
            return false;
        }
        return true;
    }
    /**
     * Asks WeChat, through the application's IWXAPI, for the API level it supports, and is true
     * only when that level is at or above the fixed threshold.
     */
    public static boolean checkVersionValid(){
        int wxSdkVersion = MyApplication.getInstance().getWxApi().getWXAppSupportAPI();
        return wxSdkVersion >= 654314752;
    }
    /**
     * True on Android 11 (API level R) and later, despite the method name.
     */
    public static boolean checkAndroidNotBelowN(){
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.R;
    }
}
