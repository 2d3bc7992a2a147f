/*
 * Drives the account screens end to end under Robolectric against the replacement server. Each
 * test builds the screen a user would start on, types into fields and clicks views by id, then
 * opens each started activity with follow. setUp puts the server and the app's static login state
 * back before every test, so one test can change a password or profile without affecting the
 * others. Server replies arrive on Volley's threads, so every step that waits on one goes through
 * idleUntil, for a toast text, a finishing activity or a started intent. logIn calls the login
 * service directly when a test needs a logged-in user or wants to check a password.
 */
package com.renlavan.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/**
 * The account jobs, each from the screen the user starts on, with the replacement server running.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        ReplacementServer.start();
        // The tests depend on this reset: resetAForgottenPassword changes xiaoming's password to
        // newpw123, yet other tests still log in with abc123.
        ReplacementServer.reset();
        // BaseApi keeps the user in static state, which can outlast a test in the same Robolectric
        // sandbox; 0 is the guest id that the refusal and logout tests assert.
        BaseApi.setUserId(0);
        AppGlobals.resetState();
    }

    /** Idles the main looper (the server answers on Volley's threads) until the condition holds. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Session.idleUntil(done);
    }

    /** Waits for the screen the activity starts, checks its class and opens it. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
        // A one-element array, because the lambda cannot assign a local. Once an intent is found
        // it is kept and not looked up again, since getNextStartedActivity removes the intent it
        // returns.
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next[0].getComponent().getClassName());
        // setup() takes the new activity through create, start and resume with that intent, so its
        // extras reach it. The old activity is never paused, which is why the register test
        // resumes EducationActivity by hand.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick runs the listener at once on this thread; anything it posts or sends to the
        // server still needs idleUntil before its effects show.
        a.findViewById(id).performClick();
    }

    private static void toastSays(String text) throws InterruptedException {
        // Only the newest toast is compared, so each step in a test expects a different text from
        // the step before.
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the app's own service, as the login screen does. */
    private static boolean logIn(String account, String password) throws InterruptedException {
        // 1 marks "not answered yet". The callback replaces it with the result code, and only 0
        // counts as success.
        int[] code = {1};
        LoginServiceImpl.getInstance().login(account, password, (c, msg, data) -> code[0] = c);
        idleUntil(() -> code[0] != 1);
        return code[0] == 0;
    }

    /**
     * Builds the activity with an int extra named type;
     * editProfileAvatarAndRegionComeBackOnTheNextFetch opens UserInfoActivity with 0.
     */
    private static <T extends Activity> T open(Class<T> cls, int type) {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        intent.putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void logInFromTheMeTabShowsTheUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_me);
        // Runs the work the tab change posted to the main looper, so the me tab's views are in
        // place before layout_login_in is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.layout_login_in);
        LoginActivity login = follow(main, LoginActivity.class);
        type(login, R.id.et_account, "xiaoming");
        type(login, R.id.et_password, "abc123");
        click(login, R.id.loginButton);
        // A successful login starts a new MainActivity and finishes the login screen, rather than
        // going back to the old main screen.
        MainActivity after = follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        ((RadioGroup) after.findViewById(R.id.main_tabs)).check(R.id.tab_me);
        // The new MainActivity opens on tab_home, so the me tab is checked again and the looper
        // idled before its name and id views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("真实姓名: 王小明", ((TextView) after.findViewById(R.id.account_true_name)).getText().toString());
        assertEquals("ID:1001", ((TextView) after.findViewById(R.id.fragment_ID)).getText().toString());
    }

    @Test
    public void logInRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, "xiaoming");
        // The account is filled in, so the empty password is what gets refused.
        type(login, R.id.et_password, "");
        click(login, R.id.loginButton);
        toastSays("密码不能为空");
        type(login, R.id.et_password, "wrong1");
        click(login, R.id.loginButton);
        toastSays("用户名或密码错误");
        assertFalse(login.isFinishing());
        // Neither attempt logged anyone in, so the id is still the guest 0 set in setUp.
        assertEquals(0, BaseApi.getUserId());
    }

    @Test
    public void registerCompleteProfileAndEducationThenLogIn() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_account, "newkid1");
        type(register, R.id.et_password, "abc1234");
        type(register, R.id.et_confirm, "abc1234");
        click(register, R.id.submitLayout);
        UserInfoActivity info = follow(register, UserInfoActivity.class);
        type(info, R.id.realname_edit, "新同学");
        click(info, R.id.female);
        click(info, R.id.save_layout);
        EducationActivity education = follow(info, EducationActivity.class);
        click(education, R.id.edu_school_button2);
        SchoolActivity schools = follow(education, SchoolActivity.class);
        ListView list = (ListView) schools.findViewById(R.id.listView);
        // The list loads from the server on another thread; waiting for more than three rows makes
        // row 1 a loaded school and not only the header.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        list.performItemClick(null, 1, 0);   // row 0 is the list's header
        // Picking a row closes the picker.
        assertTrue(schools.isFinishing());
        click(education, R.id.edu_save_layout);
        toastSays("请先选择学校和年级");   // a school without a grade is not saved
        // Building SchoolActivity never paused EducationActivity, so no return is delivered to it.
        // Calling onResume here does what coming back to it would do on a device.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(education);
        click(education, R.id.edu_grade_button2);
        SchoolActivity grades = follow(education, SchoolActivity.class);
        ListView gradeList = (ListView) grades.findViewById(R.id.listView);
        idleUntil(() -> gradeList.getAdapter() != null && gradeList.getAdapter().getCount() > 1);
        gradeList.performItemClick(null, 1, 0);
        click(education, R.id.edu_save_layout);
        // Saving reaches MainActivity only now that both a school and a grade are set.
        follow(education, MainActivity.class);   // saved, then logged in again with the new account
        assertTrue(education.isFinishing() && register.isFinishing());
        // The user token is expected to equal the account name, and sex 2 is what the female
        // button stores.
        assertEquals("newkid1", BaseApi.getUserToken());
        assertEquals("新同学", BaseApi.getCurrentUser().getReal_name());
        assertEquals(2, BaseApi.getCurrentUser().getSex());
        // 实验中学 is the school at row 1 of the list picked above.
        assertEquals("实验中学", BaseApi.getCurrentUser().getSchool_name());
    }

    @Test
    public void registerRefusesBadAndMismatchedFields() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_account, "ab");
        // The password is still empty here, but the account toast is the one shown, so the account
        // format is checked first.
        click(register, R.id.submitLayout);
        toastSays("账号格式为:5-12位的字母,数字");
        type(register, R.id.et_account, "xiaoming");
        type(register, R.id.et_password, "abc1234");
        type(register, R.id.et_confirm, "abc12345");
        click(register, R.id.submitLayout);
        toastSays("两次密码输入不一致");
        type(register, R.id.et_confirm, "abc1234");
        click(register, R.id.submitLayout);
        // With valid and matching fields the request reaches the server, which refuses xiaoming as
        // already taken.
        toastSays("该账号已被注册");
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.et_forgetAccount, "xiaoming");
        click(forget, R.id.nextLayout);
        ForSecurityActivity security = follow(forget, ForSecurityActivity.class);
        // The question shown is the one the server holds for xiaoming, fetched after the account
        // step.
        assertEquals("您母亲的名字是？", ((TextView) security.findViewById(R.id.tv_securityQuestion)).getText().toString());
        type(security, R.id.et_answer, "王芳");
        // The answer is not checked at this step. The next screen opens for any answer, and the
        // check comes with the new password, as the next test shows.
        click(security, R.id.nextLayout);
        ResetPassActivity reset = follow(security, ResetPassActivity.class);
        type(reset, R.id.et_newPassword, "newpw123");
        type(reset, R.id.et_newConfirm, "newpw123");
        click(reset, R.id.resetSubmitLayout);
        // The reset screen finishes only after the server answers, and the first screen of the
        // chain closes as well.
        idleUntil(reset::isFinishing);
        assertTrue(forget.isFinishing());

        // The old password is refused and the new one accepted, both through the app's real login
        // service.
        assertFalse(logIn("xiaoming", "abc123"));
        assertTrue(logIn("xiaoming", "newpw123"));
    }

    @Test
    public void aWrongSecurityAnswerKeepsThePassword() throws Exception {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.et_forgetAccount, "xiaoming");
        click(forget, R.id.nextLayout);
        ForSecurityActivity security = follow(forget, ForSecurityActivity.class);
        type(security, R.id.et_answer, "李四");
        click(security, R.id.nextLayout);
        ResetPassActivity reset = follow(security, ResetPassActivity.class);
        type(reset, R.id.et_newPassword, "newpw123");
        type(reset, R.id.et_newConfirm, "newpw123");
        click(reset, R.id.resetSubmitLayout);
        // A wrong answer is refused only at submit, and the reset screen stays open.
        toastSays("密保答案错误");
        assertFalse(reset.isFinishing());
        assertTrue(logIn("xiaoming", "abc123"));
    }

    @Test
    public void setSecurityQuestionsAndChangeThePassword() throws Exception {
        // The security and password changes below apply to xiaohong, the account logged in here.
        assertTrue(logIn("xiaohong", "123456"));
        AccountInfoActivity account = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        click(account, R.id.account_security_layout);
        SetSecurityActivity questions = follow(account, SetSecurityActivity.class);
        // No question picked yet (the layout reads 请选择密保问题): saving is refused.
        type(questions, R.id.et_answer1, "a1");
        type(questions, R.id.et_answer2, "a2");
        type(questions, R.id.et_answer3, "a3");
        click(questions, R.id.ll_setsecurity_submit);
        // All three choices still hold the same unpicked value, so the distinct-question check
        // refuses before the answers matter.
        toastSays("密保问题不能一样");
        assertFalse(questions.isFinishing());
        java.util.List<String> items = java.util.Arrays.asList(questions.getResources().getStringArray(R.array.security_question));
        // The pick listeners are called directly with indices 0, 1 and 2 of the security_question
        // array, giving three different questions without opening a picker.
        new FirstQuestionPickListener(questions, items).onItemPicked(0);
        new SecondQuestionPickListener(questions, items).onItemPicked(1);
        new ThirdQuestionPickListener(questions, items).onItemPicked(2);
        click(questions, R.id.ll_setsecurity_submit);
        idleUntil(questions::isFinishing);

        click(account, R.id.account_password_layout);
        UpdatePassActivity update = follow(account, UpdatePassActivity.class);
        type(update, R.id.et_oldpsw, "000000");
        type(update, R.id.et_newpsw, "654321");
        type(update, R.id.et_readpsw, "654321");
        click(update, R.id.ll_submit);
        // 000000 is not xiaohong's password (123456 above), so the change is refused.
        toastSays("旧密码输入错误");
        type(update, R.id.et_oldpsw, "123456");
        click(update, R.id.ll_submit);
        idleUntil(update::isFinishing);
        // Only the new password is accepted now, and the account's type stays 1.
        assertTrue(logIn("xiaohong", "654321"));
        assertEquals(1, BaseApi.getCurrentUser().getType());
    }

    @Test
    public void editProfileAvatarAndRegionComeBackOnTheNextFetch() throws Exception {
        assertTrue(logIn("xiaoming", "abc123"));
        UserInfoActivity info = open(UserInfoActivity.class, 0);
        click(info, R.id.icon_imageview);
        // Idling lets the avatar dialog show before ShadowDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cancel_layout).performClick();
        // Clicking cancel_layout starts an activity for result; its intent is taken here so a
        // result can be sent back to it.
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
        // An 8x8 bitmap is returned under the data extra with RESULT_OK; receiveResult hands it to
        // the activity's onActivityResult.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, photo);
        // headUrl takes a /files/ path once the upload's reply arrives.
        idleUntil(() -> info.headUrl.contains("/files/"));
        click(info, R.id.area_layout);
        AddressInfoActivity address = follow(info, AddressInfoActivity.class);
        // The locate button sets the region and closes AddressInfoActivity without any list
        // choice.
        click(address, R.id.address_locate_button);
        idleUntil(address::isFinishing);
        type(info, R.id.realname_edit, "王大明");
        click(info, R.id.save_layout);
        idleUntil(info::isFinishing);

        // Logging in again fetches the user from the server, so the asserts check saved values and
        // not what the screen kept locally.
        assertTrue(logIn("xiaoming", "abc123"));
        assertEquals("王大明", BaseApi.getCurrentUser().getReal_name());
        // 44 and 440106 are the province and area that the locate button gave.
        assertEquals(44, BaseApi.getCurrentUser().getProvince_id());
        assertEquals(440106, BaseApi.getCurrentUser().getArea_id());
        assertEquals(info.headUrl, BaseApi.getDeviceId());
    }

    @Test
    public void feedbackThenLogOutReturnsToGuest() throws Exception {
        assertTrue(logIn("xiaoming", "abc123"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings, R.id.ll_feedback);
        FeedBackActivity feedback = follow(settings, FeedBackActivity.class);
        type(feedback, R.id.fb_word_text, "希望增加更多课程");
        type(feedback, R.id.fb_contact_edit, "13900000000");
        click(feedback, R.id.fb_submit_layout);
        idleUntil(feedback::isFinishing);

        click(settings, R.id.rl_logout);
        // Idling lets the logout dialog show before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.shi).performClick();
        // Logging out opens LoginActivity, sets the user id back to the guest 0 and closes
        // settings.
        follow(settings, LoginActivity.class);
        assertEquals(0, BaseApi.getUserId());
        assertTrue(settings.isFinishing());
    }
}
