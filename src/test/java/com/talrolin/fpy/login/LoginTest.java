package com.talrolin.fpy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BindingPhoneActivity;
import com.talrolin.fpy.activity.LoginActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.NoVipDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.talrolin.fpy.wxapi.WXEntryActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    private static final String PHONE = "13912345678";

    /** The code the server sent logs a member in: keys saved, LoginState posted, MainActivity started. */
    @Test
    public void phoneAndSmsCodeLogMemberIn() {
        Store.Account account = member(PHONE);
        Events events = listen();
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        sendCode(login, R.id.login_phone, R.id.login_send);
        type(login, R.id.login_code, store().smsCodes.get(PHONE));
        click(login, R.id.login);
        waitFor(login::isFinishing);

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertSame(account, store().sessions.get(SpUtils.getString(app(), "token", "")));
        assertEquals(String.valueOf(account.id), SpUtils.getString(app(), "AgentId", ""));
        assertTrue(SpUtils.getBoolean(app(), "loginState", false));
        assertTrue(events.states.get(0).isLogin());
    }

    /** Refusals: an empty phone (by the screen), a wrong code (the server's message), a non-member (NoVipDialog). */
    @Test
    public void phoneLoginRefusals() {
        LoginActivity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, R.id.login);
        assertEquals("请输入手机号", toast());

        sendCode(login, R.id.login_phone, R.id.login_send);
        type(login, R.id.login_code, "0000");
        click(login, R.id.login);
        waitForToast("验证码错误");

        type(login, R.id.login_code, store().smsCodes.get(PHONE));
        click(login, R.id.login);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoVipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertFalse(SpUtils.getBoolean(app(), "loginState", false));
        assertTrue(store().sessions.isEmpty());
    }

    /** The terms must be ticked; the links open the pages; no carrier number; phone and WeChat start their flows. */
    @Test
    public void loginHubNeedsTermsAndStartsEachFlow() {
        MyApplication.getInstance().init(); // done when the user agreed on the first launch
        LoginTransitionActivity hub = launch(LoginTransitionActivity.class, new Intent(app(), LoginTransitionActivity.class));
        waitFor(() -> !SpUtils.getString(app(), "PolicyUrl", "").isEmpty());
        assertEquals("手机号登录", text(hub, R.id.login_type)); // one-tap: no carrier number

        click(hub, R.id.phone);
        assertEquals("请先勾选用户协议", toast());
        assertNull(nextStarted(hub));

        click(hub, R.id.agree);
        TextView terms = hub.findViewById(R.id.agreement);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("法拍管家隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(terms);
        Intent page = nextStarted(hub);
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SpUtils.getString(app(), "PolicyUrl", ""), page.getStringExtra("url"));
        links[1].onClick(terms);
        assertEquals(SpUtils.getString(app(), "AgreementUrl", ""), nextStarted(hub).getStringExtra("url"));

        for (int id : new int[]{R.id.login_type, R.id.phone, R.id.rl_login}) {
            click(hub, id);
            assertEquals(LoginActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
        }
        click(hub, R.id.we_chat); // the request goes to the WeChat app; this page closes
        assertTrue(hub.isFinishing());
    }

    /** A WeChat auth reply of a bound WeChat user logs its account in through WXEntryActivity. */
    @Test
    public void weChatReplyLogsIn() {
        Store.Account account = member(PHONE);
        account.wx_openid = "wx-code1";
        Events events = listen();
        WXEntryActivity entry = weChatReply("code1");
        waitFor(entry::isFinishing);

        assertSame(account, store().sessions.get(SpUtils.getString(app(), "token", "")));
        assertTrue(SpUtils.getBoolean(app(), "loginState", false));
        assertTrue(events.states.get(0).isLogin());
    }

    /** With no server, asking for a binding code hides the loading view and says it failed. */
    @Test
    public void bindingCodeFailureIsShown() {
        BindingPhoneActivity binding = launch(BindingPhoneActivity.class,
                new Intent(app(), BindingPhoneActivity.class).putExtra("mark", "m"));
        server.stop();
        type(binding, R.id.binding_phone, PHONE);
        click(binding, R.id.binding_send);
        waitForToast(app().getString(R.string.get_failed));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** An unbound WeChat user is refused; BindingPhoneActivity binds a phone to its mark and logs in. */
    @Test
    public void bindingPhoneBindsWeChatUserAndLogsIn() {
        WXEntryActivity entry = weChatReply("code2");
        waitFor(entry::isFinishing);
        waitForToast("该微信尚未绑定手机号");
        assertFalse(SpUtils.getBoolean(app(), "loginState", false));

        Store.Account account = member(PHONE);
        String mark = store().wxPending.keySet().iterator().next();
        BindingPhoneActivity binding = launch(BindingPhoneActivity.class,
                new Intent(app(), BindingPhoneActivity.class).putExtra("mark", mark));
        sendCode(binding, R.id.binding_phone, R.id.binding_send);
        type(binding, R.id.binding_code, store().smsCodes.get(PHONE));
        click(binding, R.id.binding);
        waitFor(binding::isFinishing);

        assertEquals(MainActivity.class.getName(), nextStarted(binding).getComponent().getClassName());
        assertEquals("wx-code2", account.wx_openid);
        assertSame(account, store().sessions.get(SpUtils.getString(app(), "token", "")));
        assertTrue(SpUtils.getBoolean(app(), "loginState", false));
    }

    /** A session replaced by a login elsewhere (40003) logs the user out on the next request. */
    @Test
    public void replacedSessionLogsOut() {
        loginMember(PHONE);
        String token = SpUtils.getString(app(), "token", "");
        store().sessions.remove(token);
        store().replaced.add(token);
        Events events = listen();
        Activity other = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor(() -> !SpUtils.getBoolean(app(), "loginState", true));

        assertEquals("0", SpUtils.getString(app(), "token", ""));
        assertEquals("", SpUtils.getString(app(), "AgentId", "x"));
        assertFalse(events.states.get(0).isLogin());
        assertTrue(other.isFinishing()); // MainActivity closes the rest on LoginState(false)
        assertFalse(main.isFinishing());
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Types PHONE, asks for a code and waits for the server's SMS and the resend countdown. */
    private void sendCode(Activity activity, int phoneId, int sendId) {
        type(activity, phoneId, PHONE);
        click(activity, sendId);
        waitFor(() -> store().smsCodes.containsKey(PHONE) && !activity.findViewById(sendId).isEnabled());
    }

    /** The text of the latest TipsToast (the screens' toasts). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /** Waits for a toast shown after a reply (the screens show them 200 ms after hiding the loading view). */
    static void waitForToast(String expected) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return expected.equals(toast());
        });
    }

    /** Plays the WeChat app's part: it answers the auth request by starting WXEntryActivity with a SendAuth.Resp. */
    private static WXEntryActivity weChatReply(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://oauth";
        args.bundle = bundle;
        MMessageActV2.send(app(), args);
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return launch(WXEntryActivity.class, reply);
    }

    private static Events listen() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        return events;
    }

    /** LoginState events posted by the app. */
    public static class Events {
        final List<LoginState> states = new ArrayList<>();

        @Subscribe
        public void on(LoginState state) {
            states.add(state);
        }
    }
}
