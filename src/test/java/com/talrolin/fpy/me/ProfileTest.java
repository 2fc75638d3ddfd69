/*
 * Drives the me tab's profile screens under Robolectric against the test server. It checks what
 * the screens show and what the Store and the SpUtils preferences end up holding. Every test logs
 * in the seeded account by its phone, then clicks and types on a hosted fragment or an opened
 * activity, and waits for replies before asserting. In editProfileAndLogOut, one EditMineActivity
 * and one tab serve the avatar, nickname, phone and log-out steps in turn, so each step starts
 * from the state the one before it left.
 */
package com.talrolin.fpy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.CancellationActivity;
import com.talrolin.fpy.activity.ChangeNicknameActivity;
import com.talrolin.fpy.activity.EditMineActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.activity.RebindingPhoneActivity;
import com.talrolin.fpy.activity.VerificationPhoneActivity;
import com.talrolin.fpy.activity.tab.Fragment4;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends MeTestCase {

    /**
     * Also the key of store().smsCodes for the verification step and, prefixed with "t", of the
     * session that logging out must remove.
     */
    private static final String PHONE = "13800138000";   // the seeded agent 王磊

    /**
     * Robolectric's application, used for the files dir, string resources and the SpUtils
     * preferences the assertions read.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the text directly, with no key events; the id must name a TextView or subclass, such as
     * an EditText, or the cast fails.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** A picture on the phone, as the album hands it back (a file Uri). */
    private Uri picture() throws Exception {
        // A file under the app's files dir, so Uri.fromFile yields a file Uri like an album
        // result; each call overwrites it.
        File f = new File(app().getFilesDir(), "photo.png");
        // The file holds whatever the test server serves for "photo", so the avatar upload sends
        // bytes the server itself produced.
        try (InputStream in = new URL(server.img("photo")).openStream()) {
            Files.write(f.toPath(), in.readAllBytes());
        }
        return Uri.fromFile(f);
    }

    /** Answers the picker the activity started last with a picture. */
    private void pick(Activity a) throws Exception {
        // Consumes the oldest start-for-result the shadow recorded, so each pick needs its own
        // request; if none was recorded, reading .intent throws a NullPointerException.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // Delivers RESULT_OK with the file Uri as data back to the activity for that request, as
        // the album would.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picture()));
    }

    private static void confirm() {
        // Clicks the right-hand button of the newest dialog; in deleteAccount the left button,
        // dialog_left, is the one that leaves the account alone.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
    }

    /** The tab's view goes before the profile replies land: they are saved, and no view is drawn. */
    @Test
    public void profileReplyAfterViewIsGone() {
        // The returned object is the Store's own account, so its fields show what the server holds
        // after each request.
        Store.Account a = loginMember(PHONE);
        // The string of an empty collection is "[]", so this passes only if crashesOf gathered
        // nothing while the block ran.
        assertEquals("[]", crashesOf(() -> {
            FragmentActivity tab = host(new Fragment4());
            // Detaching the tab's only fragment at once takes its view away before settleNetwork
            // lets the profile reply arrive.
            tab.getSupportFragmentManager().beginTransaction()
                    .detach(tab.getSupportFragmentManager().getFragments().get(0)).commitNow();
            settleNetwork();
        }).toString());
        // The nickname is still saved to preferences even though no view was there to show it.
        assertEquals(a.nickname, SpUtils.getString(app(), "nickName", ""));
    }

    /** The tab's profile, then edit it: avatar, nickname, phone (old code, new code), log out. */
    @Test
    public void editProfileAndLogOut() throws Exception {
        // Hosted before login, the tab shows the sign-in text, and tapping the user row leads to
        // LoginTransitionActivity instead of the profile editor.
        FragmentActivity guest = host(new Fragment4());
        assertEquals(app().getString(R.string.sign_in), text(guest, R.id.nick_name));
        click(guest, R.id.liner_user);
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        Store.Account a = loginMember(PHONE);
        FragmentActivity tab = host(new Fragment4());
        waitFor(() -> text(tab, R.id.nick_name).equals(a.nickname));
        assertEquals(app().getString(R.string.see_information), text(tab, R.id.user_desc));
        click(tab, R.id.liner_user);
        EditMineActivity edit = follow(tab, EditMineActivity.class);
        assertEquals(a.company, text(edit, R.id.mine_company));
        assertEquals(a.address, text(edit, R.id.mine_address));
        // The phone is masked: 13800138000 keeps its first three digits, 138, and its last four,
        // 8000, with **** between them.
        assertEquals("138****8000", text(edit, R.id.mine_phone));

        click(edit, R.id.edit_avatar);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        pick(edit);
        // The upload must give the account an avatar URL under fpy/head/; stripping server.base()
        // yields the key that server.object looks up.
        waitFor(() -> a.avatar.startsWith(server.base() + "fpy/head/"));
        assertNotNull(server.object(a.avatar.substring(server.base().length())));
        waitFor(() -> a.avatar.equals(SpUtils.getString(app(), "userHead", "")));

        click(edit, R.id.edit_nickname);
        ChangeNicknameActivity nick = follow(edit, ChangeNicknameActivity.class);
        // The spaces around the name must be trimmed, so the account ends up with "王大磊" and no
        // spaces.
        type(nick, R.id.nickname, "  王大磊 ");
        click(nick, R.id.save);
        waitFor(nick::isFinishing);
        assertEquals("王大磊", a.nickname);
        // The tab, still alive behind the editor, picks up the new nickname without being hosted
        // again.
        waitFor(() -> text(tab, R.id.nick_name).equals("王大磊"));

        click(edit, R.id.edit_phone);
        VerificationPhoneActivity verify = follow(edit, VerificationPhoneActivity.class);
        assertEquals(PHONE, text(verify, R.id.v_phone));
        click(verify, R.id.send_code);
        waitFor(() -> store().smsCodes.containsKey(PHONE));
        // The code is read back from the Store, just as the server recorded it for PHONE.
        type(verify, R.id.v_code, store().smsCodes.get(PHONE));
        click(verify, R.id.verification);
        waitFor(verify::isFinishing);
        // The rebinding screen is started by the verification screen as it finishes, so it is
        // followed from verify, not from edit.
        RebindingPhoneActivity rebind = follow(verify, RebindingPhoneActivity.class);
        type(rebind, R.id.binding_phone, "13900001111");
        click(rebind, R.id.binding_send_code);
        waitFor(() -> store().smsCodes.containsKey("13900001111"));
        type(rebind, R.id.binding_code, store().smsCodes.get("13900001111"));
        // select_all ticks the agreement; phoneChangeRules shows that binding without it gives the
        // "请先同意协议" toast.
        click(rebind, R.id.select_all);
        click(rebind, R.id.binding);
        waitFor(rebind::isFinishing);
        assertEquals("13900001111", a.phone);
        // The new number must reach both the Store account and the "phone" preference.
        assertEquals("13900001111", SpUtils.getString(app(), "phone", ""));

        click(edit, R.id.login_out);
        confirm();
        waitFor(edit::isFinishing);
        // The default true means a missing key fails the check, so loginState must be stored as
        // false.
        assertFalse(SpUtils.getBoolean(app(), "loginState", true));
        assertFalse(store().sessions.containsKey("t" + PHONE));
        waitFor(() -> text(tab, R.id.nick_name).equals(app().getString(R.string.sign_in)));
    }

    /** The nickname's rules: not empty, 1–10 characters, no emoji; the server keeps the old one. */
    @Test
    public void nicknameRules() {
        Store.Account a = loginMember(PHONE);
        ChangeNicknameActivity nick = open(ChangeNicknameActivity.class);
        // Each pair is an input and the toast it must produce: only spaces, eleven characters (one
        // over the limit of ten), and a name ending in a surrogate pair.
        String[][] cases = {{"   ", "昵称不能为空"}, {"一二三四五六七八九十一", "只能输入10位以内"}, {"王磊\uD83D\uDE00", "昵称格式不符"}};
        for (String[] c : cases) {
            type(nick, R.id.nickname, c[0]);
            click(nick, R.id.save);
            assertEquals(c[1], toast());
        }
        // Waits 500 ms, so any request sent by mistake would have landed before the unchanged
        // nickname is checked.
        idle(500);
        assertEquals("王磊", a.nickname);
        // Exactly ten characters, the limit itself, is accepted and saved.
        type(nick, R.id.nickname, "一二三四五六七八九十");
        click(nick, R.id.save);
        waitFor(nick::isFinishing);
        assertEquals("一二三四五六七八九十", a.nickname);
    }

    /** Phone change rules: one code a minute, a wrong code, the agreement, a phone already registered. */
    @Test
    public void phoneChangeRules() {
        Store.Account a = loginMember(PHONE);
        VerificationPhoneActivity sent = open(VerificationPhoneActivity.class);
        click(sent, R.id.send_code);
        // Sending disables the button; one second later the label reads 59s, so the countdown
        // starts from 60.
        waitFor(() -> !sent.findViewById(R.id.send_code).isEnabled());
        String first = store().smsCodes.get(PHONE);
        idle(1000);
        assertEquals("已发送（59s）", text(sent, R.id.send_code));
        // Closing and reopening gives a fresh screen with no countdown, so only the server's
        // one-a-minute limit can refuse the second send.
        close(sent);
        // back again within the minute: the server refuses, the first code stands
        VerificationPhoneActivity verify = open(VerificationPhoneActivity.class);
        click(verify, R.id.send_code);
        waitToast("发送太频繁，请稍后再试");
        assertFalse(verify.findViewById(R.id.send_code).isEnabled());
        assertEquals(first, store().smsCodes.get(PHONE));

        // A six-digit code sure to differ from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(verify, R.id.v_code, first.equals("000000") ? "111111" : "000000");
        click(verify, R.id.verification);
        waitToast("验证码错误");
        // A wrong code starts no screen, so the user stays on verification.
        assertNull(nextStarted(verify));

        type(verify, R.id.v_code, first);
        click(verify, R.id.verification);
        waitFor(verify::isFinishing);
        RebindingPhoneActivity rebind = follow(verify, RebindingPhoneActivity.class);
        type(rebind, R.id.binding_phone, "1390000");
        click(rebind, R.id.binding_send_code);
        // Seven digits fail the app's own format check, so the toast comes without waiting on the
        // server.
        assertEquals("请输入正确的手机号", toast());
        // Registering 13900002222 first makes the server refuse the send; no code is stored for
        // that number, as checked below.
        store().accountOrNew("13900002222");
        type(rebind, R.id.binding_phone, "13900002222");
        click(rebind, R.id.binding_send_code);
        waitToast("该手机号已注册");
        assertFalse(store().smsCodes.containsKey("13900002222"));
        click(rebind, R.id.binding);
        assertEquals("请先同意协议", toast());
        // After all the refusals the account still has its old phone.
        assertEquals(PHONE, a.phone);
    }

    /** Account deletion asks first; confirmed, the account is gone and the app starts over logged out. */
    @Test
    public void deleteAccount() {
        Store.Account a = loginMember(PHONE);
        CancellationActivity cancel = open(CancellationActivity.class);
        click(cancel, R.id.cancellation);
        // The left button backs out; after 500 ms the account is still in the Store.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left).performClick();
        idle(500);
        assertTrue(store().accounts.contains(a));
        click(cancel, R.id.cancellation);
        confirm();
        waitFor(cancel::isFinishing);
        assertFalse(store().accounts.contains(a));
        assertFalse(SpUtils.getBoolean(app(), "loginState", true));
        // After confirming, the account is gone, loginState is false and the app restarts at
        // MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(cancel).getComponent().getClassName());
    }
}
