/*
 * Supplies two OkHttp interceptors and the logging helpers they share. LogInterceptor logs
 * requests and responses at BODY level. When any logged line contains the code_fail string, it
 * logs the user out and opens LoginTransitionActivity. HeaderInterceptor first caches the JPush
 * registration ID in SpUtils if none is stored, then logs the outgoing body through requestBody.
 * It then adds the app's fixed and stored headers before passing the request on. Saving the ID
 * first lets the registrationid header carry it on the same request.
 */
package com.talrolin.fpy.okhttpUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.utils.AppManager;
import com.talrolin.fpy.utils.PackageInfoUtil;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.UserUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

public class InterceptorUtil {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static GsonBuilder builder = new GsonBuilder();
    private static Gson gson = builder.create();

    /*
     *
     * 获取请求体的拦截器
     * */
    public static HttpLoggingInterceptor LogInterceptor(final Context context) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.w(TAG, BaseRequestEntity.getTimestamp1() + message);
                // The check runs on every logged line, headers and bodies alike; response bodies
                // only reach this logger because the level is BODY.
                if (message.contains(context.getString(R.string.code_fail))) {
                    UserUtils userUtils = new UserUtils();
                    userUtils.loginOut(context);
                    // NEW_TASK is needed because the context may not be an Activity, and Android
                    // refuses to start an activity from such a context without it.
                    context.startActivity(new Intent(context, LoginTransitionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    AppManager.getAppManager().finishActivity();
                }
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * 获取请求头的拦截器
     *
     * @return
     */
    public static Interceptor HeaderInterceptor(final Context context) {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!TextUtils.isEmpty(JPushInterface.getRegistrationID(context))) {
                    // The ID is saved only while the stored value is still the "0" default, so the
                    // first non-empty ID is kept and not overwritten.
                    if (SpUtils.getString(context, "RegistrationId", "0").equals("0")) {
                        SpUtils.saveString(JPushInterface.getRegistrationID(context), context, "RegistrationId");
                    }
                }

                Log.i(InterceptorUtil.TAGRequest, InterceptorUtil.requestBody(chain.request()));
                // When nothing is stored, the defaults are token "0", registrationid "0", devsn ""
                // and adcode "510100"; addHeader appends, so a header of the same name already on
                // the request stays alongside.
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json;charSet=UTF-8")
                        .addHeader("os", "2")
                        .addHeader("over", Build.VERSION.RELEASE)
                        .addHeader("version", String.valueOf(PackageInfoUtil.getVersionName(context)))
                        .addHeader("devsn", SpUtils.getString(context, "deviceId", ""))
                        .addHeader("token", SpUtils.getString(context, "token", "0"))
                        .addHeader("registrationid", SpUtils.getString(context, "RegistrationId", "0"))
                        .addHeader("adcode", SpUtils.getString(context, "CacheCityId", "510100"))
                        .build();
                return chain.proceed(request);
            }
        };
        return interceptor;
    }


    private static final String TAG = "InterceptorUtil:OKHTTP";
    private static final String TAGRequest = "InterceptorUtilRequest:OKHTTP";

    private static String requestBody(Request request) {
        RequestBody requestBody = request.body();
        // Requests without a body (e.g. GET) have nothing to log
        if (requestBody == null) {
            return "";
        }
        // The body is written into an in-memory buffer so it can be read as text for the log.
        Buffer buffer = new Buffer();
        try {
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        Charset UTF8 = Charset.forName("UTF-8");
        MediaType contentType = requestBody.contentType();
        if (contentType != null) {
            // Uses the charset named by the content type, falling back to UTF-8 when it names
            // none.
            UTF8 = contentType.charset(Charset.forName("UTF-8"));
        }
        return buffer.readString(UTF8);
    }
}
