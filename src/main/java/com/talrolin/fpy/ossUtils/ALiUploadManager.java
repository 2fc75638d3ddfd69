/*
 * Uploads a local file to the object storage server at Url.BASE_URL through the Alibaba OSS SDK.
 * It reports progress, success with the object's URL, or failure back to the caller. The OSS
 * client is created lazily on the first upload and reused afterwards by the singleton, so the
 * context and configuration of that first call stay in effect. Each upload builds an object key
 * from the bucket, a folder chosen by type, the current time and the file name. Every SDK callback
 * is reposted through a main-looper Handler before it reaches ALiCallBack.
 */
package com.talrolin.fpy.ossUtils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrolin.fpy.constants.Url;

import java.io.File;

/**
 * 阿里云 OSS 上传。对象存到 Url.BASE_URL 的服务器（IP 地址，按路径 /<bucket>/<dir>/<文件名> 存取），
 * 成功后把对象的地址交给调用方；回调都在主线程。
 */
public class ALiUploadManager {

    private static final String BUCKET = "fpy";
    /**
     * 按 type 分目录：1 名片头像，2 意见反馈，3 我的照片，4 动态
     */
    private static final String[] DIRS = {"other", "head", "feedback", "photo", "dynamic"};

    private static ALiUploadManager instance;
    private OSS oss;
    /**
     * All three ALiCallBack methods are posted through this main-thread handler rather than called
     * from the SDK's callback thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface ALiCallBack {
        void onSuccess(PutObjectRequest request, PutObjectResult result, String url);

        void onError(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);

        void process(long currentSize, long totalSize);
    }

    public static synchronized ALiUploadManager getInstance() {
        if (instance == null) {
            instance = new ALiUploadManager();
        }
        return instance;
    }

    public void uploadFile(int type, String path, Context context, final ALiCallBack callBack) {
        if (oss == null) {
            // IP 地址的服务器：请求头 Host 由这里给出
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(Uri.parse(Url.BASE_URL).getAuthority());
            // 本地测试用的固定凭证，服务器不校验签名
            oss = new OSSClient(context.getApplicationContext(), Url.BASE_URL,
                    new OSSStsTokenCredentialProvider("LTAI-local", "local-secret", "local-token"), conf);
        }
        // Example: type 3 gives "photo"; type 0, a negative type, or 5 and above give "other".
        String dir = type > 0 && type < DIRS.length ? DIRS[type] : DIRS[0];
        // IP 地址的服务器：SDK 把对象发到 //<objectKey>，路径里不带 bucket，所以 objectKey 以 bucket 开头，
        // 对象的地址就是 /<bucket>/<dir>/<文件名>
        String key = BUCKET + "/" + dir + "/" + System.currentTimeMillis() + "_" + new File(path).getName();
        final String url = Url.BASE_URL + key;
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, path);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.process(currentSize, totalSize);
                    }
                });
            }
        });
        // The upload starts asynchronously, so this method returns before any callback runs.
        oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(request, result, url);
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 调用方会同时读两个异常，所以缺的那个用另一个的信息补上
                final ClientException client = clientException != null ? clientException
                        : new ClientException(serviceException.getRawMessage());
                final ServiceException service = serviceException != null ? serviceException
                        : new ServiceException(-1, client.getMessage(), "ClientError", "", "", "");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(request, client, service);
                    }
                });
            }
        });
    }
}
