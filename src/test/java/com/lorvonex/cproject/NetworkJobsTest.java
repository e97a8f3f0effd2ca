/*
 * Drives registration, login, profile refresh, logout and second-device login against a backend
 * that the class starts once. The backend is kept in a field so a test can change an account's
 * paid state on the server. No statics are reset between these tests, and each test works with a
 * different phone number. Captcha codes are never read from the app. They are taken from the
 * console output by matching four-digit codes in captchas. The statically imported helpers fill,
 * click, text, account, loggedIn, post, console and PW set up accounts and drive the views.
 */
package com.lorvonex.cproject;

import static com.lorvonex.cproject.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvonex.cproject.activity.MainActivity;
import com.lorvonex.cproject.activity.SettingActivity;
import com.lorvonex.cproject.activity.user.LoginActivity;
import com.lorvonex.cproject.activity.user.RegActivity;
import com.lorvonex.cproject.constant.URL;
import com.lorvonex.cproject.mode.User;
import com.lorvonex.cproject.utils.SpUtils;
import com.lorvonex.cproject.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account and settings jobs against the backend stand-in, and the network rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {
    /**
     * Held so myTabRefreshesTheProfileOnResume can mark an account as paid directly on the server.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        TestSupport.stopBackend();
    }

    @Test
    public void settingsAndUrlsFetchedAtStartReachPreferencesAndHomeNotice() throws Exception {
        Activity home = TestSupport.launch();
        // The wait needs both the notice and the filesDownUrl key, which covers the two kinds of
        // start-up data this test checks.
        TestSupport.idleUntil(() -> !SpUtils.getNotice(home).isEmpty()
                && home.getSharedPreferences("userdata", Context.MODE_PRIVATE).contains("filesDownUrl"));
        assertEquals("距全国计算机二级考试还有120天！", SpUtils.getNotice(home));
        assertEquals("29.9", SpUtils.getMoney(home));
        assertTrue(SpUtils.getLimit(home));
        assertEquals(1, SpUtils.getMode(home));
        assertEquals(60, SpUtils.getLimitTimes(home));
        // Each of these seven keys must point below BASE_URL plus page/. The key and value go into
        // the message, so a failure names the offending entry.
        for (String key : new String[]{"scoreUrl", "certificateUrl", "fxbgUrl", "certificatePost",
                "computerDownUrl", "softDownUrl", "filesDownUrl"}) {
            String url = home.getSharedPreferences("userdata", Context.MODE_PRIVATE).getString(key, "");
            assertTrue(key + "=" + url, url.startsWith(URL.BASE_URL + "page/"));
        }

        // A second launch finds the notice already stored, so the notice view is asserted at once,
        // with no wait.
        Activity next = TestSupport.launch();
        TextView notice = next.findViewById(R.id.tv_notice2);
        assertTrue(notice.isShown());
        assertEquals("距全国计算机二级考试还有120天！", notice.getText().toString());
    }

    @Test
    public void registerNewPhoneOpensLoginWithThePhoneFilled() {
        // This count is taken before the registration screen opens, so any code found after it was
        // printed for this screen's request.
        int seen = captchas().size();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textView_reg_now).performClick();
        RegActivity reg = TestSupport.next(login, RegActivity.class);
        // The wait also requires the latest dialog to be closed, so fields are filled only once
        // nothing is showing over the form.
        TestSupport.idleUntil(() -> captchas().size() > seen && !ShadowDialog.getLatestDialog().isShowing());
        String code = captchas().get(captchas().size() - 1);

        fill(reg, R.id.editText_reg_tel, "13800000002");
        fill(reg, R.id.editText_reg_password, PW);
        fill(reg, R.id.editText_reg_habit, "足球");
        // Enters whichever of 0000 and 1111 differs from the real code, so the captcha is always
        // wrong. For example, a real code of 0000 makes the test enter 1111.
        fill(reg, R.id.et_reg, code.equals("0000") ? "1111" : "0000");
        reg.findViewById(R.id.button_reg_confirm).performClick();
        TestSupport.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A 5-character password is below the 6 to 20 range. The toast is asserted straight after
        // the click, with no dialog showing, so this refusal happens without waiting on any
        // request.
        fill(reg, R.id.editText_reg_password, "12345");
        fill(reg, R.id.et_reg, code);
        reg.findViewById(R.id.button_reg_confirm).performClick();
        assertEquals("密码长度应为6~20位", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Drains the main looper so nothing from the refused attempt is still queued when the next
        // submit runs.
        shadowOf(Looper.getMainLooper()).idle();

        fill(reg, R.id.editText_reg_password, PW);
        // The eye icon switches the password field to visible text, which is checked as the
        // combined class and variation flags.
        click(reg, R.id.image_reg_pass_show);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                ((EditText) reg.findViewById(R.id.editText_reg_password)).getInputType());
        reg.findViewById(R.id.button_reg_confirm).performClick();
        TestSupport.idleUntil(() -> shadowOf(reg).peekNextStartedActivity() != null);
        LoginActivity back = TestSupport.next(reg, LoginActivity.class);
        // A successful registration starts LoginActivity with the new phone number already in the
        // phone field.
        assertEquals("13800000002", text(back, R.id.editText_tel));
    }

    @Test
    public void logInOffersRegistrationRefusesWrongPasswordAndShowsTheAccount() throws Exception {
        account("13800000003");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // An unknown number makes login offer registration through a CustomDialog. Its right
        // button starts RegActivity and passes the phone in the tel extra.
        submit(login, "13800000099", PW);
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        Intent reg = shadowOf(login).getNextStartedActivity();
        assertEquals(RegActivity.class.getName(), reg.getComponent().getClassName());
        assertEquals("13800000099", reg.getStringExtra("tel"));

        // "wrong12" has seven characters, inside the length rule, so the refusal is the password
        // mismatch rather than the local length check.
        submit(login, "13800000003", "wrong12");
        TestSupport.idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUtils.getLoginState(login));

        submit(login, "13800000003", PW);
        // A good login finishes the login screen and stores the login state, the user and a
        // non-empty token equal to the user's own token.
        TestSupport.idleUntil(login::isFinishing);
        User user = SpUtils.getUserInfo(login);
        assertTrue(SpUtils.getLoginState(login));
        assertEquals("13800000003", user.getPhone());
        assertEquals(user.getToken(), SpUtils.getToken(login));
        assertFalse(user.getToken().isEmpty());
        MainActivity main = TestSupport.next(login, MainActivity.class);
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("（账号：13800000003）"));
    }

    @Test
    public void myTabRefreshesTheProfileOnResume() throws Exception {
        // The account starts without VIP. The server flag is then set, and a freshly built
        // MainActivity must reload the profile so the stored VIP flag turns true.
        LoginActivity login = loggedIn("13800000004");
        assertFalse(SpUtils.getVip(login));
        server.setPaid("13800000004", 1, 0, 0, 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> SpUtils.getVip(login));
        assertEquals("13800000004", SpUtils.getUserInfo(login).getPhone());
    }

    @Test
    public void logOutInSettingsClearsTheAccount() throws Exception {
        LoginActivity login = loggedIn("13800000005");
        MainActivity main = TestSupport.next(login, MainActivity.class);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Logout asks for confirmation, and the dialog's right button confirms it. The state and
        // stored user are cleared, and the earlier MainActivity's My tab then shows the login
        // prompt.
        setting.findViewById(R.id.rl_login_out).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SpUtils.getLoginState(setting));
        assertNull(SpUtils.getUserInfo(setting));
        assertTrue(TestSupport.texts(main.getWindow().getDecorView()).contains("立即登录"));
    }

    @Test
    public void loginFromSecondClientSendsTheFirstToLoginWithNotice() throws Exception {
        LoginActivity login = loggedIn("13800000006");
        // Built from the intent that login started, so MainActivity gets the same extras a real
        // login hands it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        // A second login for the same account is posted directly, as another client would send it.
        // After pause and resume, MainActivity must start LoginActivity and show the other-device
        // toast.
        post(URL.USER_LOGIN_URL, "phone", "13800000006", "password", PW);
        main.pause().resume();
        TestSupport.idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null);
        TestSupport.next(main.get(), LoginActivity.class);
        assertEquals("该账号在其他设备登录，需要重新登录！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only fills the form and taps login; each caller waits for its own outcome.
     */
    private static void submit(LoginActivity login, String phone, String password) {
        fill(login, R.id.editText_tel, phone);
        fill(login, R.id.editText_password, password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Collects the digits of every console line that matches "captcha <word>: <four digits>", in
     * order of appearance, so the last entry is the newest code.
     */
    private static List<String> captchas() {
        List<String> codes = new ArrayList<>();
        Matcher m = Pattern.compile("captcha \\w+: (\\d{4})").matcher(console());
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }
}
