/*
 * Feeds single replies and errors to BaseObserver1 and turns what it reports into a string to
 * compare. run() sets loginState to true before each call, so a reply that logs the user out shows
 * up as " | logged out". reply() builds a plain reply with data "d"; signed() builds an encrypted,
 * MD5-signed reply with a chosen timestamp. The second test turns MyApplication.ENCRITY on only
 * for its own duration.
 */
package com.talrolin.fpy.login;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.okhttpUtils.AESUtils;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.okhttpUtils.TReponse;
import com.talrolin.fpy.utils.MD5Utils;
import com.talrolin.fpy.utils.SpUtils;

import java.net.ConnectException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseObserver1Test extends AppTestCase {

    /** What the observer reported for one reply, and whether the user is still logged in. */
    private static String run(TReponse<String> reply, Throwable error) {
        Context app = RuntimeEnvironment.getApplication();
        // Reset before every reply so a logout is always seen as a change from true to false.
        SpUtils.saveBoolean(true, app, "loginState");
        StringBuilder got = new StringBuilder();
        BaseObserver1<String> observer = new BaseObserver1<String>(app) {
            @Override
            public void onSuccess(MReponse<String> r) {
                got.append("success ").append(r.getData());
            }

            @Override
            public void onCodeError(Boolean isNetError, String msg, int code) {
                got.append(isNetError).append(' ').append(msg);
            }
        };
        // A null error means the reply is delivered through onNext; otherwise only onError runs.
        if (error == null) {
            observer.onNext(reply);
        } else {
            observer.onError(error);
        }
        // For example, reply(40001, "请先登录") reports "true 请先登录", loginState turns false, and the
        // result is "true 请先登录 | logged out".
        return got + (SpUtils.getBoolean(app, "loginState", false) ? "" : " | logged out");
    }

    private static String reply(int code, String msg) {
        TReponse<String> r = new TReponse<>();
        r.setCode(code);
        r.setMsg(msg);
        r.setData("d");
        return run(r, null);
    }

    /** The reply codes: 200 succeeds; 40001–40004 and 90004 log out; 90001 (not a member) and the rest only report. */
    @Test
    public void replyCodeBranches() {
        assertEquals("success d", reply(200, "成功"));
        assertEquals("true 请先登录 | logged out", reply(40001, "请先登录"));
        assertEquals("true 登录失效 | logged out", reply(40002, "登录失效"));
        // For 40003 and 40004 the observer reports its own text and ignores the reply's message
        // "x".
        assertEquals("true 账号已在其他设备登录 | logged out", reply(40003, "x"));
        assertEquals("true 登录已过期，请重新登录 | logged out", reply(40004, "x"));
        assertEquals("true 账号已停用 | logged out", reply(90004, "账号已停用"));
        // A non-member reply is reported with isNetError false and keeps the login.
        assertEquals("false 您还不是会员", reply(90001, "您还不是会员"));
        assertEquals("true 服务器错误", reply(50001, "服务器错误"));
        assertEquals("true 发送太频繁", reply(400, "发送太频繁"));
        assertEquals("true 其他", reply(12345, "其他"));
        // Code 200 alone does not mean success: this message is still treated as a logout.
        assertEquals("true 请登录访问 | logged out", reply(200, "请登录访问"));
        // A ConnectException is reported with a fixed network message, while any other exception
        // passes its own message with isNetError false.
        assertEquals("true 网络连接失败，请检查网络", run(null, new ConnectException("refused")));
        assertEquals("false boom", run(null, new IllegalStateException("boom")));
    }

    /** An encrypted reply: a signed, fresh one is read; one whose timestamp is past the limit is refused. */
    @Test
    public void encryptedReplyMustBeFresh() {
        MyApplication.ENCRITY = true;
        // The try/finally puts the static flag back, so later tests receive plain replies.
        try {
            assertEquals("success d", signed(BaseRequestEntity.getTimestampInt()));
            // A timestamp 20000 below the current one is refused as expired and logs the user out.
            assertEquals("true 登录过期，请重新登录 | logged out", signed(BaseRequestEntity.getTimestampInt() - 20000));
        } finally {
            MyApplication.ENCRITY = false;
        }
    }

    private static String signed(long timestamp) {
        TReponse<String> r = new TReponse<>();
        r.setSourceKey("0");
        r.setDatas(AESUtils.encrypt("{\"code\":200,\"msg\":\"成功\",\"data\":\"d\"}", "YOUR_AES_KEY_16B"));
        r.setTimestamp(String.valueOf(timestamp));
        // The signature is the MD5 of the encrypted data followed by the same timestamp text, so
        // both replies are signed correctly and only their age differs.
        r.setSign(MD5Utils.getMd5(r.getDatas() + timestamp));
        return run(r, null);
    }
}
