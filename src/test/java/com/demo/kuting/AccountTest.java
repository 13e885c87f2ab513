/*
 * Robolectric tests that drive the account screens: phone check, registration, login, profile,
 * feedback, logout and password reset. They check the screens and toasts, the records kept by the
 * test server (codes, usersByPhone, pictures, feedback), Constant.mCurrentUser and the "user"
 * preference. Each private step performs one job and mostly returns the screen it opens, so
 * runFromTheAppsStart chains the steps end to end. The other tests start from an account set up
 * through login() and run a single job. Each test uses its own phone number, so the server's
 * records do not clash between tests.
 */
package com.demo.kuting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.kuting.activity.FeedBackActivity;
import com.demo.kuting.activity.ForgetActivity;
import com.demo.kuting.activity.LoginActivity;
import com.demo.kuting.activity.LoginRegistActivity;
import com.demo.kuting.activity.MainActivity;
import com.demo.kuting.activity.MyActivity;
import com.demo.kuting.activity.RegistActivity;
import com.demo.kuting.activity.SetActivity;
import com.demo.kuting.activity.UserActivity;
import com.demo.kuting.activity.UserAgreementActivity;
import com.demo.kuting.activity.WelcomeActivity;
import com.demo.kuting.base.Constant;
import com.demo.kuting.bean.UserBean;
import com.demo.kuting.util.AbSharedUtil;
import com.demo.kuting.util.JsonUtil;
import com.demo.kuting.view.dialog.RegistDialog;
import com.demo.kuting.view.dialog.SexDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import imageselector.ImageSelectorActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4, the account jobs, run on the app's screens against the server stand-in. */
public class AccountTest extends AppTest {

    // ---- steps, each one job as the user does it, checked against the stand-in ----

    /** Phone screen with a new number: the dialog offers registration, whose sure opens it. */
    private static RegistActivity askToRegister(LoginRegistActivity gate, String phone) {
        type(gate, R.id.edit_phone, phone);
        click(gate, R.id.go_on);
        // The phone check answers asynchronously, so the test waits for the RegistDialog instead
        // of reading the latest dialog at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof RegistDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        // The message must contain the number typed, which RegistDialog.setPhone puts in.
        assertTrue(text(d.findViewById(R.id.dialog_message)).contains(phone));
        d.findViewById(R.id.dialog_sure).performClick();
        return start(RegistActivity.class, nextStarted(gate));
    }

    /** Registration: types the code the stand-in sent and the password twice; opens login. */
    private static LoginActivity register(RegistActivity r, String phone, String pwd) {
        // The disabled resend button means the countdown is running. The code is read from
        // server.codes only after that point.
        waitFor(() -> !r.findViewById(R.id.get_again).isEnabled());
        enterCode(r, server.codes.get(phone));
        type(r, R.id.edit_pwd, pwd);
        type(r, R.id.edit_pwd_again, pwd);
        // The screen starts the next activity only on the server's reply, so clickForReply waits
        // for that start.
        Intent next = clickForReply(r, R.id.regist);
        assertTrue(r.isFinishing());
        // The server keeps the password exactly as typed, so it can be compared directly.
        assertEquals(pwd, server.usersByPhone.get(phone).get("password"));
        assertEquals(phone, next.getStringExtra("phone"));
        return start(LoginActivity.class, next);
    }

    /** Login: the reply becomes the current user and "user"; home opens. */
    private static MainActivity logIn(LoginActivity l, String pwd) {
        type(l, R.id.edit_pwd, pwd);
        Intent next = clickForReply(l, R.id.go_on);
        // The reply opens home, not the phone screen or any other screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> u = server.usersByPhone.get(l.getIntent().getStringExtra("phone"));
        assertEquals(u.get("uid"), Constant.mCurrentUser.getUid());
        assertEquals(u.get("token"), Constant.mCurrentUser.getToken());
        // storedUser parses the "user" preference, so this checks that the token was also saved,
        // not only kept in memory.
        assertEquals(u.get("token"), storedUser().getToken());
        return start(MainActivity.class, next);
    }

    /** A wrong password shows error_pwd and the stand-in's message, and logs nobody in. */
    private static void wrongPassword(LoginActivity l) {
        // "wrong99" has seven characters, which is above the length that enables go_on, so the
        // click really sends a login.
        type(l, R.id.edit_pwd, "wrong99");
        click(l, R.id.go_on);
        waitFor(() -> l.findViewById(R.id.error_pwd).isShown());
        assertEquals("密码错误", toast());
        // A refused login must leave no current user behind.
        assertNull(Constant.mCurrentUser);
    }

    /** Profile: a picked head is uploaded (6) and shown; sex woman and the nickname are saved (7). */
    private static void editProfile(MyActivity m, String name) throws Exception {
        // This is the server's own map for the user, read again after the save to see what
        // arrived.
        Map<String, Object> u = server.usersByPhone.get(Constant.mCurrentUser.getTelephone());
        click(m, R.id.head);
        ShadowActivity.IntentForResult pick = shadowOf(m).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        byte[] png;
        // The picture is taken from the server under a name derived from the nickname, so its
        // bytes are known for the later comparison.
        try (InputStream in = new URL(server.url() + "pic/head-" + name.hashCode()).openStream()) {
            png = in.readAllBytes();
        }
        File file = new File(app().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png);
        }
        // This plays the image selector's reply, a list holding the one file path, as the result
        // of the pick request.
        shadowOf(m).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                ImageSelectorActivity.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(file.getPath()))));
        // The upload is complete once the current user's img points into the server's pic/ folder.
        waitFor(() -> Constant.mCurrentUser.getImg().startsWith(server.url() + "pic/"));
        String img = Constant.mCurrentUser.getImg();
        // The last path segment of the URL is the key under which the server stored the upload,
        // and the bytes must match the file sent.
        assertArrayEquals(png, server.pictures.get(img.substring(img.lastIndexOf('/') + 1)));
        assertEquals(img, storedUser().getImg());
        ImageView head = (ImageView) m.findViewById(R.id.head);
        // the stand-in's picture is 64x32; the default head, 64x64
        waitFor(() -> head.getDrawable() != null && head.getDrawable().getIntrinsicHeight() == 32);

        click(m, R.id.sex);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof SexDialog);
        // Row 1 is woman, so SexDialog calls sure("1"); the label must change before anything is
        // saved.
        shadowOf((ListView) d.findViewById(R.id.dialog_list)).performItemClick(1);
        assertEquals(m.getString(R.string.woman), text(m.findViewById(R.id.sex)));

        type(m, R.id.nickname, name);
        // right_title is the save button; the screen finishes after a successful save.
        click(m, R.id.right_title);
        waitFor(m::isFinishing);
        assertEquals("保存成功", toast());
        assertEquals(name, u.get("name"));
        // Row 1 picked in the dialog must reach the server as sex "2", and the same "2" must be in
        // the current user and the stored user.
        assertEquals("2", u.get("sex"));
        assertEquals(img, u.get("img"));
        UserBean stored = storedUser();
        assertEquals(name, Constant.mCurrentUser.getName());
        assertEquals("2", Constant.mCurrentUser.getSex());
        assertEquals(name, stored.getName());
        assertEquals("2", stored.getSex());
    }

    /** Feedback (27): an empty text is refused; the text reaches the stand-in under the current user. */
    private static void feedback(SetActivity set, String content) {
        click(set, R.id.feedback);
        FeedBackActivity f = start(FeedBackActivity.class, nextStarted(set));
        // The count is taken first, so the test can show that the empty submit sent nothing.
        int sent = server.feedback.size();
        click(f, R.id.submit);
        assertEquals(f.getString(R.string.content_error), toast());
        settle();
        assertEquals(sent, server.feedback.size());
        type(f, R.id.edit, content);
        click(f, R.id.submit);
        waitFor(f::isFinishing);
        assertEquals(f.getString(R.string.submit_success), toast());
        // The newest entry is the one this submit added.
        Map<String, Object> last = server.feedback.get(server.feedback.size() - 1);
        assertEquals(Constant.mCurrentUser.getUid(), last.get("uid"));
        assertEquals(content, last.get("content"));
    }

    /** Log out: no current user, "user" emptied, the phone screen opens. */
    private static LoginRegistActivity logOut(SetActivity set) {
        // The checks follow the click directly, without waitFor, so logout must clear the user and
        // the preference synchronously.
        click(set, R.id.login_out);
        assertNull(Constant.mCurrentUser);
        assertEquals("", AbSharedUtil.getString(app(), "user"));
        assertTrue(set.isFinishing());
        return start(LoginRegistActivity.class, nextStarted(set));
    }

    /** Reset (35) with the code the stand-in sent: the new password is kept; login opens. */
    private static LoginActivity reset(ForgetActivity f, String phone, String pwd) throws Exception {
        waitFor(() -> !f.findViewById(R.id.get_again).isEnabled());
        // The old password is read before the reset so it can be tried again afterwards.
        String old = (String) server.usersByPhone.get(phone).get("password");
        enterCode(f, server.codes.get(phone));
        type(f, R.id.edit_pwd, pwd);
        type(f, R.id.edit_pwd_again, pwd);
        Intent next = clickForReply(f, R.id.regist);
        assertTrue(f.isFinishing());
        assertEquals(pwd, server.usersByPhone.get(phone).get("password"));
        // The old password is sent straight to the login endpoint, and the reply must contain
        // "state":0.
        assertTrue(call("index.php?r=default/login/login&telephone=" + phone + "&password=" + old).contains("\"state\":0"));
        return start(LoginActivity.class, next);
    }

    // ---- the run from the app's start ----

    @Test
    public void runFromTheAppsStart() throws Exception {
        String phone = "13904010000";
        // first_enter is set to false before the welcome screen starts, so the next screen it
        // opens is home.
        AbSharedUtil.putBoolean(app(), "first_enter", false);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        MainActivity home = start(MainActivity.class, nextStarted(welcome));
        // With no user logged in, my_park opens the phone screen.
        click(home, R.id.my_park);
        LoginRegistActivity gate = start(LoginRegistActivity.class, nextStarted(home));
        LoginActivity login = register(askToRegister(gate, phone), phone, "abc123");
        // The wrong password is tried on the same login screen before the right one, so logIn also
        // covers a screen that has already shown an error.
        wrongPassword(login);
        home = logIn(login, "abc123");
        click(home, R.id.head);
        UserActivity user = start(UserActivity.class, nextStarted(home));
        click(user, R.id.head);
        editProfile(start(MyActivity.class, nextStarted(user)), "停车人");
        click(user, R.id.set);
        SetActivity set = start(SetActivity.class, nextStarted(user));
        feedback(set, "车位很好找");
        gate = logOut(set);
        type(gate, R.id.edit_phone, phone);
        // The number is registered by now, so the phone check goes straight to login.
        login = start(LoginActivity.class, clickForReply(gate, R.id.go_on));
        click(login, R.id.forget);
        login = reset(start(ForgetActivity.class, nextStarted(login)), phone, "xyz789");
        logIn(login, "xyz789");
        // The nickname set before logout comes back with the login after the reset.
        assertEquals("停车人", Constant.mCurrentUser.getName());
    }

    // ---- one test per job ----

    @Test
    public void phoneCheckSendsAKnownNumberToLoginAndOffersANewOneRegistration() throws Exception {
        String known = login("13904020000", "abc123").getTelephone();
        // login() leaves that account logged in, so the user is cleared to test the phone screen
        // as a stranger would see it.
        Constant.mCurrentUser = null;
        LoginRegistActivity gate = start(LoginRegistActivity.class);
        Button next = (Button) gate.findViewById(R.id.go_on);
        assertFalse(next.isEnabled());
        // A ten-digit number starting with 2 keeps go_on disabled; the eleven-digit known number
        // enables it.
        type(gate, R.id.edit_phone, "2390402000");
        assertFalse(next.isEnabled());
        type(gate, R.id.edit_phone, known);
        assertTrue(next.isEnabled());
        Intent login = clickForReply(gate, R.id.go_on);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(known, login.getStringExtra("phone"));
        // A number the server has never seen goes to registration, and the number is passed on in
        // the intent.
        RegistActivity r = askToRegister(gate, "13904020001");
        assertEquals("13904020001", r.getIntent().getStringExtra("phone"));
    }

    @Test
    public void logInMakesTheReplyTheCurrentUserAndOpensHome() throws Exception {
        login("13904030000", "abc123");
        Constant.mCurrentUser = null;
        LoginActivity l = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("phone", "13904030000"));
        click(l, R.id.forget);
        assertEquals("13904030000", nextStarted(l).getStringExtra("phone"));
        click(l, R.id.regist);
        assertEquals(RegistActivity.class.getName(), nextStarted(l).getComponent().getClassName());
        logIn(l, "abc123");
        // No log line may contain the password or the token the login returned.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("abc123") || item.msg.contains(Constant.mCurrentUser.getToken()));
        }
    }

    @Test
    public void registerWithTheCodeTheStandInSentAfterAResend() {
        String phone = "13904040000";
        RegistActivity r = start(RegistActivity.class, new Intent(app(), RegistActivity.class).putExtra("phone", phone));
        Button again = (Button) r.findViewById(R.id.get_again);
        // TimeCountUtil rounds up, so the first tick, for example 59990 ms left, gives (59990 +
        // 999) / 1000 = 60 seconds.
        waitFor(() -> "60秒后重新获取".equals(again.getText().toString()));
        assertFalse(again.isEnabled());
        // Sixty seconds of looper time reach onFinish, which restores the text and enables the
        // button.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", again.getText().toString());
        assertTrue(again.isEnabled());
        // The old code is removed, so the wait below can only pass once the resend has stored a
        // new code.
        server.codes.remove(phone);
        click(r, R.id.get_again);
        waitFor(() -> server.codes.containsKey(phone) && !again.isEnabled());
        register(r, phone, "abc123");
    }

    @Test
    public void resetPasswordFromSettingsThenTheNewOneLogsIn() throws Exception {
        String phone = login("13904050000", "abc123").getTelephone();
        SetActivity set = start(SetActivity.class);
        click(set, R.id.change_pwd);
        Intent forget = nextStarted(set);
        // change_pwd carries the logged-in user's phone to the reset screen.
        assertEquals(phone, forget.getStringExtra("phone"));
        logIn(reset(start(ForgetActivity.class, forget), phone, "new456"), "new456");
    }

    @Test
    public void agreementNoticeAndAboutLoadThePageOfTheirType() {
        RegistActivity r = start(RegistActivity.class, new Intent(app(), RegistActivity.class).putExtra("phone", "13904060000"));
        SetActivity set = start(SetActivity.class);
        // screens, entries and "134" are read by the same index: the agreement loads type 1, the
        // notice type 3 and about type 4.
        Activity[] screens = {r, set, set};
        int[] entries = {R.id.regist_agree_ment, R.id.news_know, R.id.about_us};
        for (int i = 0; i < 3; i++) {
            click(screens[i], entries[i]);
            UserAgreementActivity page = start(UserAgreementActivity.class, nextStarted(screens[i]));
            assertEquals(server.url() + "index.php?r=default/login/registerAgreement&type=" + "134".charAt(i),
                    shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void profileIsPrefilledAndSavesHeadSexAndNickname() throws Exception {
        UserBean me = login("13904070000", "abc123");
        MyActivity m = start(MyActivity.class);
        assertEquals(me.getName(), text(m.findViewById(R.id.nickname)));
        // A freshly logged-in test account shows man.
        assertEquals(m.getString(R.string.man), text(m.findViewById(R.id.sex)));
        editProfile(m, "阿明");
    }

    @Test
    public void feedbackIsSentWithTheUser() throws Exception {
        login("13904080000", "abc123");
        feedback(start(SetActivity.class), "希望多一些车位");
    }

    @Test
    public void logOutClearsTheUserAndLaterFeedbackOrPasswordChangeAsksForLogin() throws Exception {
        login("13904090000", "abc123");
        logOut(start(SetActivity.class));
        SetActivity set = start(SetActivity.class);
        // After logout, both entries must send the user to the phone screen instead of their own
        // pages.
        for (int entry : new int[]{R.id.feedback, R.id.change_pwd}) {
            click(set, entry);
            assertEquals(LoginRegistActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        }
    }

    // ---- the rules ----

    @Test
    public void codeCheckWantsSixDigitsAndTheCodeTheStandInSent() {
        String phone = "13904100000";
        RegistActivity r = start(RegistActivity.class, new Intent(app(), RegistActivity.class).putExtra("phone", phone));
        waitFor(() -> server.codes.containsKey(phone));
        type(r, R.id.edit_pwd, "abc123");
        type(r, R.id.edit_pwd_again, "abc123");
        // No code entered gives input_code_tip.
        click(r, R.id.regist);
        assertEquals(r.getString(R.string.input_code_tip), toast());
        // Five digits give code_error before anything is sent.
        enterCode(r, "12345");
        click(r, R.id.regist);
        assertEquals(r.getString(R.string.code_error), toast());
        String sent = server.codes.get(phone);
        // The first digit is swapped for one that surely differs ('9' becomes "0", anything else
        // becomes "9"). This gives six digits the server must refuse.
        enterCode(r, (sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        click(r, R.id.regist);
        waitFor(() -> "验证码错误".equals(toast()));
        // The refused code creates no user, and the screen stays open for another try.
        assertFalse(server.usersByPhone.containsKey(phone));
        assertFalse(r.isFinishing());
        deleteClearsOneBox(r);
        deleteClearsOneBox(start(ForgetActivity.class, new Intent(app(), ForgetActivity.class).putExtra("phone", phone)));
    }

    /** Delete on an empty code box clears the box before it, and only that one. */
    private static void deleteClearsOneBox(Activity a) {
        // Boxes 0 to 2 get "123", and box 3, which is empty, takes focus.
        enterCode(a, "123");
        EditText fourth = box(a, 3);
        fourth.requestFocus();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // The DEL press on box 3 clears box 2 only, and boxes 0 and 1 keep their digits.
        assertEquals("1", text(box(a, 0)));
        assertEquals("2", text(box(a, 1)));
        assertEquals("", text(box(a, 2)));
    }

    @Test
    public void passwordRulesAreCheckedBeforeAnythingIsSent() {
        String phone = "13904110000";
        RegistActivity r = start(RegistActivity.class, new Intent(app(), RegistActivity.class).putExtra("phone", phone));
        waitFor(() -> server.codes.containsKey(phone));
        enterCode(r, server.codes.get(phone));
        // Each case holds the password, the repeated password and the toast expected for it:
        // empty, a space and '!', four characters, and two different passwords.
        String[][] cases = {{"", "", r.getString(R.string.input_password_tip)},
                {"abc 12!", "abc 12!", r.getString(R.string.input_password_error_style)},
                {"ab12", "ab12", r.getString(R.string.input_password_min)},
                {"abc123", "abc124", r.getString(R.string.pwd_again_error)}};
        for (String[] c : cases) {
            type(r, R.id.edit_pwd, c[0]);
            type(r, R.id.edit_pwd_again, c[1]);
            click(r, R.id.regist);
            assertEquals(c[2], toast());
        }
        settle();
        // None of the four cases may create the user.
        assertFalse(server.usersByPhone.containsKey(phone));
        LoginActivity l = start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("phone", phone));
        // Five characters keep go_on disabled, and six enable it.
        type(l, R.id.edit_pwd, "abc12");
        assertFalse(l.findViewById(R.id.go_on).isEnabled());
        type(l, R.id.edit_pwd, "abc123");
        assertTrue(l.findViewById(R.id.go_on).isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheLabelAndTheStandInsMessage() throws Exception {
        login("13904120000", "abc123");
        Constant.mCurrentUser = null;
        wrongPassword(start(LoginActivity.class, new Intent(app(), LoginActivity.class).putExtra("phone", "13904120000")));
    }

    // ---- helpers ----

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static EditText box(Activity a, int i) {
        // Each child of number_lin holds its EditText in its tag, not as the child view itself.
        return (EditText) ((ViewGroup) a.findViewById(R.id.number_lin)).getChildAt(i).getTag();
    }

    /** Types the code into the six boxes, one character each; the rest are emptied. */
    private static void enterCode(Activity a, String code) {
        // All six boxes are emptied first, so a shorter code leaves the later boxes empty;
        // "12345", for example, leaves box 5 empty.
        for (int i = 5; i >= 0; i--) {
            box(a, i).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            box(a, i).setText(code.substring(i, i + 1));
        }
    }

    /** Clicks and waits for the activity the screen starts on the reply. */
    private static Intent clickForReply(Activity a, int id) {
        // Starts left over from earlier clicks are drained, so the intent returned below belongs
        // to this click.
        while (nextStarted(a) != null) {
            // started earlier and not looked at
        }
        click(a, id);
        // The array lets the lambda hand the started intent out of waitFor.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(a)) != null);
        return next[0];
    }

    private static UserBean storedUser() {
        // This parses the "user" preference as JSON into a UserBean.
        return JsonUtil.toObject(AbSharedUtil.getString(app(), "user"), UserBean.class);
    }
}
