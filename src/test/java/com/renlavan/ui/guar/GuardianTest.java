/*
 * Logs in a user against the stub server, opens the guardian form the way the me tab does, and
 * checks the loaded relation and mobile. It then saves changes and reopens the form to see them
 * come back. logIn restarts and resets the stub server so each test starts from its stored
 * guardians, and openFromMeTab treats a filled relation text as the end of loading. The second
 * test walks the refusals in the order the form applies them: mobile format first, then an empty
 * relation, then an empty custom relation.
 */
package com.renlavan.ui.guar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/** Guardian (150001, 150002): from the me tab's 家长 entry, shown, changed and shown again; the form's refusals. */
@RunWith(RobolectricTestRunner.class)
public class GuardianTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Session.idleUntil(done);
    }

    /**
     * Requires code 0 after the wait, so a failed login stops the test here rather than at the
     * form.
     */
    private static void logIn(String account, String password) throws InterruptedException {
        ReplacementServer.start();
        ReplacementServer.reset();
        int[] code = {1};
        LoginServiceImpl.getInstance().login(account, password, (c, msg, data) -> code[0] = c);
        idleUntil(() -> code[0] != 1);
        assertEquals(0, code[0]);
    }

    /** Opens the form from the me tab, as the user does, and waits for the stored guardian to load. */
    private static AddGuardianActivity openFromMeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_me);
        // Idles so the me tab's content is built before its entry is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_jump_charge_of).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddGuardianActivity.class.getName(), next.getComponent().getClassName());
        AddGuardianActivity form = Robolectric.buildActivity(AddGuardianActivity.class, next).setup().get();
        // The relation text stays empty until the load fills it with the stored relation or the
        // placeholder, so its length marks the end of loading.
        idleUntil(() -> form.relationText.length() > 0);
        return form;
    }

    /**
     * Saves with whatever relation is currently picked.
     */
    private static void save(AddGuardianActivity form, String mobile) {
        form.mobileInput.setText(mobile);
        form.saveButton.performClick();
    }

    @Test
    public void storedGuardianShowsAndAChangeShowsOnTheNextOpen() throws Exception {
        logIn("xiaoming", "abc123");
        AddGuardianActivity form = openFromMeTab();
        assertEquals("父亲", form.relationText.getText().toString());
        assertEquals("13800000001", form.mobileInput.getText().toString());

        form.relationText.performClick();
        // Picks item 1 from the opened relation list; the result is checked on the current user
        // and then on a fresh form.
        form.onItemPicked(1);
        save(form, "13900000002");
        idleUntil(form::isFinishing);
        // A successful save also updates the current user's rt_ship, not only the server's record.
        assertEquals("母亲", BaseApi.getCurrentUser().getRt_ship());

        AddGuardianActivity again = openFromMeTab();
        assertEquals("母亲", again.relationText.getText().toString());
        assertEquals("13900000002", again.mobileInput.getText().toString());
    }

    @Test
    public void aWrongMobileOrAnEmptyRelationIsRefused() throws Exception {
        logIn("xiaohong", "123456");
        AddGuardianActivity form = openFromMeTab();
        assertEquals("请选择", form.relationText.getText().toString());
        assertEquals("请输入对方的手机号", form.mobileInput.getHint().toString());

        // A seven-digit number fails the mobile check before the empty relation is looked at.
        save(form, "1390000");
        assertEquals("手机号输入不正确", ShadowToast.getTextOfLatestToast());
        save(form, "13900000003");
        assertEquals("监护人身份不能为空", ShadowToast.getTextOfLatestToast());
        form.relationText.performClick();
        // Item 2 reveals the custom relation field. While that field is empty, the relation still
        // counts as missing.
        form.onItemPicked(2);
        EditText custom = (EditText) form.findViewById(R.id.guar_detail_relation_edit);
        assertEquals(View.VISIBLE, custom.getVisibility());
        save(form, "13900000003");
        assertEquals("监护人身份不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Once filled in, the custom text is saved and comes back as the relation on the next
        // open.
        custom.setText("爷爷");
        save(form, "13900000003");
        idleUntil(form::isFinishing);
        AddGuardianActivity again = openFromMeTab();
        assertEquals("爷爷", again.relationText.getText().toString());
    }
}
