/*
 * Walks the "me" tab screens as xiaoming against the replacement server. setUp logs in, builds
 * MainActivity and checks the me tab. Each test then clicks an entry and follows the started
 * intent with follow or next, which consume Robolectric's queue of started activities in order.
 * Wallet tests pause and resume the wallet's controller so it reloads after a child screen
 * finishes. scan writes a QR image file and runs CaptureActivity on it, then returns its result to
 * the main screen.
 */
package com.renlavan.ui.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.user.LoginServiceImpl;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.data.net.BaseApi;
import com.renlavan.ui.home.MainActivity;
import com.renlavan.zxing.android.CaptureActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ReplacementServer;

/** Wallet, withdrawal, events and awards, challenge records and the scan, each from the "me" tab as xiaoming. */
@RunWith(RobolectricTestRunner.class)
public class ActionTest {

    /**
     * The main screen built anew in each setUp; every test starts from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ReplacementServer.start();
        ReplacementServer.reset();
        // code starts at 1, so the wait ends only once the callback writes a different code and a
        // current user is set; a reply code of 1 would not end it.
        int[] code = { 1 };
        LoginServiceImpl.getInstance().login("xiaoming", "abc123", (c, msg, data) -> code[0] = c);
        idleUntil(() -> code[0] != 1 && BaseApi.getCurrentUser() != null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_me);
        // Idling lets the me tab's views finish appearing before tests click them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed.
        LoadingUtil.dismiss();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        Session.idleUntil(done);
    }

    private static Intent next(Activity from, Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call takes the next screen
        // in start order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The controller is returned rather than the activity, so a test can pause and resume the
     * screen later.
     */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, next(from, cls)).setup();
    }

    private <T extends Activity> T fromMeTab(int entry, Class<T> cls) {
        main.findViewById(entry).performClick();
        return follow(main, cls).get();
    }

    private static void toastSays(String text) throws InterruptedException {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * All four fields are overwritten on every call, so repeated attempts on the same screen only
     * change the number and phone.
     */
    private static void addCard(AddBankActivity add, String number, String phone) {
        ((TextView) add.findViewById(R.id.name_edit)).setText("王小明");
        ((TextView) add.findViewById(R.id.cardno_edit)).setText(number);
        ((TextView) add.findViewById(R.id.bank_edit)).setText("建设银行");
        ((TextView) add.findViewById(R.id.phone_edit)).setText(phone);
        add.findViewById(R.id.submit_btn).performClick();
    }

    @Test
    public void walletShowsBalanceAndCardsAddsAndDeletesACard() throws Exception {
        main.findViewById(R.id.layout_jump_purse).performClick();
        ActivityController<MyWalletActivity> controller = follow(main, MyWalletActivity.class);
        MyWalletActivity wallet = controller.get();
        // The wallet shows the balance as "500.0", while the cash screen shows "500".
        idleUntil(() -> wallet.cardAdapter != null && text(wallet, R.id.balance_text).equals("500.0"));
        assertEquals(1, wallet.cardAdapter.getCount());

        wallet.findViewById(R.id.add_card_btn_layout).performClick();
        AddBankActivity add = follow(wallet, AddBankActivity.class).get();
        // "6222020200" has 10 digits, below the 16 to 21 the screen accepts.
        addCard(add, "6222020200", "13900139000");
        toastSays("请输入16~21位的银行卡号");
        // The 19-digit number passes, but the 7-digit phone "1390013" is refused.
        addCard(add, "6217000010001234567", "1390013");
        toastSays("请输入正确格式的手机号");
        addCard(add, "6217000010001234567", "13900139000");
        idleUntil(add::isFinishing);

        // Pausing and resuming makes the wallet fetch its cards again; a count of 2 shows the new
        // card was stored.
        controller.pause().resume();
        idleUntil(() -> wallet.cardAdapter.getCount() == 2);
        ListView list = (ListView) wallet.findViewById(R.id.listview);
        View row = wallet.cardAdapter.getView(1, null, list);
        // "6217000010001234567" is shown as its first four digits, two stars and its last four:
        // "6217**4567".
        assertEquals("6217**4567", ((TextView) row.findViewById(R.id.number)).getText().toString());
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
        // The confirm button in the dialog opened by the long click carries the id shi.
        ShadowDialog.getLatestDialog().findViewById(R.id.shi).performClick();
        idleUntil(() -> wallet.cards.size() == 1);
        controller.pause().resume();
        // After another reload, one card with bank_id 2 remains.
        idleUntil(() -> wallet.cardAdapter.getCount() == 1 && wallet.cards.get(0).getBank_id() == 2);
    }

    @Test
    public void withdrawUpToTheBalanceLowersItMoreIsRefused() throws Exception {
        main.findViewById(R.id.layout_jump_purse).performClick();
        ActivityController<MyWalletActivity> controller = follow(main, MyWalletActivity.class);
        MyWalletActivity wallet = controller.get();
        idleUntil(() -> wallet.cardAdapter != null && text(wallet, R.id.balance_text).equals("500.0"));
        wallet.findViewById(R.id.withdraw_btn_layout).performClick();
        CashActivity cash = follow(wallet, CashActivity.class).get();
        assertEquals("500", text(cash, R.id.balance_text));
        ((TextView) cash.findViewById(R.id.cardno_edit)).setText("600");
        cash.findViewById(R.id.withdraw_btn).performClick();
        toastSays("提现金额不能超过余额");
        // Both refusals show the same text, and toastSays looks only at the latest toast. Without
        // this reset, the second wait would pass on the first toast.
        ShadowToast.reset();
        ((TextView) cash.findViewById(R.id.cardno_edit)).setText("500.5");
        cash.findViewById(R.id.withdraw_btn).performClick();
        toastSays("提现金额不能超过余额");
        ((TextView) cash.findViewById(R.id.cardno_edit)).setText("200");
        cash.findViewById(R.id.withdraw_btn).performClick();
        toastSays("提现申请已提交,现金将在7个工作日之内打到您指定的账号");
        assertTrue(cash.isFinishing());
        controller.pause().resume();
        // 500 minus the 200 withdrawn gives "300.0" once the wallet reloads on resume.
        idleUntil(() -> text(wallet, R.id.balance_text).equals("300.0"));
    }

    @Test
    public void eventsAndAwardsOpenTheEventPage() throws Exception {
        MyActionActivity mine = fromMeTab(R.id.layout_my_action, MyActionActivity.class);
        ActionListFragment current = (ActionListFragment) mine.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> current.adapter != null);
        assertEquals(1, current.actions.size());
        // The item click uses position 1 and id 1 while the list holds one action; the page
        // started is the one for action 7001.
        current.listView.performItemClick(null, 1, 1);
        ActionHtmlActivity page = follow(mine, ActionHtmlActivity.class).get();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The page URL ends with the user id, the action id and the grade.
        assertTrue(url, url.endsWith("userId=1001&actId=7001&GradeID=7"));

        mine.findViewById(R.id.tab_two_layout).performClick();
        // The tab click only queues the fragment swap; idling commits it before the container is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ActionHistoryFragment past = (ActionHistoryFragment) mine.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> past.adapter != null);
        assertEquals(7002, past.actions.get(0).getId());

        AwardListActvity awards = fromMeTab(R.id.layout_award, AwardListActvity.class);
        idleUntil(() -> awards.records.size() == 1 && awards.adapter.getCount() == 1);
        awards.listView.performItemClick(null, 1, 1);
        // The award row starts the event page with actId 7002 as a long extra.
        assertEquals(7002, next(awards, ActionHtmlActivity.class).getLongExtra("actId", 0));
    }

    @Test
    public void aHomeBannerOfAnEventOpensItsPage() throws Exception {
        // Back on the home tab: a hidden list does not lay its banner header out again once its champions reload.
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.tab_home);
        ViewPager banner = main.findViewById(R.id.home_viewpager);
        // Each round moves to page 1 without smooth scrolling and forces a measure, because the
        // pager is not otherwise laid out. The wait ends when a view tagged with Integer 1 exists.
        idleUntil(() -> {
            if (banner.getAdapter() != null && banner.getAdapter().getCount() > 1) {
                banner.setCurrentItem(1, false);
            }
            banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            return banner.findViewWithTag(1) != null;
        });
        banner.findViewWithTag(1).performClick();
        assertEquals(7001, next(main, ActionHtmlActivity.class).getLongExtra("actId", 0));
    }

    @Test
    public void challengeRecordsByGradeAndSubject() throws Exception {
        ChallenSomActivity som = fromMeTab(R.id.layout_jump_continuous, ChallenSomActivity.class);
        // The wait ends when two groups are loaded.
        idleUntil(() -> som.pkRecord.getMainlist().size() == 2);
        assertEquals("15.0", text(som, R.id.bonus_text));
        assertEquals(1, som.pkRecord.getMainlist().get(0).getStraight());
        assertEquals("英语", som.pkRecord.getMainlist().get(0).getSubject_name());
        ExpandableListView groups = som.findViewById(R.id.challen_elist);
        // onGroupClick is called directly with group 1; that group is 数学 and opens its three
        // records.
        som.onGroupClick(groups, null, 1, 1);
        ChallengeRecordActivity records = follow(som, ChallengeRecordActivity.class).get();
        idleUntil(() -> records.records.size() == 3 && records.adapter.getCount() == 3);
        assertEquals("数学", text(records, R.id.subject_text));
        assertEquals(1, records.records.get(0).getIs_win());
        assertEquals(1003, records.records.get(1).getPku_id());
    }

    @Test
    public void activityEntryAndPaymentDetailShowWhatTheyHold() {
        ActionActivity action = fromMeTab(R.id.layout_action, ActionActivity.class);
        assertEquals("活动简介", text(action, R.id.header_title));
        // The action page has loaded an empty URL.
        assertEquals("", shadowOf((WebView) action.findViewById(R.id.web_view)).getLastLoadedUrl());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        assertEquals("收支明细", text(payment, R.id.title_text));
        // The adapter reports 7; the test checks that as 5 plus 2.
        assertEquals(5, ((ListView) payment.findViewById(R.id.listview)).getAdapter().getCount() - 2);
    }

    /** Puts a QR code of the text where the camera stand-in takes its picture, scans it and hands the result back. */
    private void scan(String content) throws Exception {
        // Each module of the 240 by 240 matrix becomes one pixel: set modules are black (0) and
        // the rest white (0xFFFFFF).
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The capture screen reads its frame from camera_frame.png in the cache directory, so the
        // image must be written there before the scan entry is clicked.
        ImageIO.write(image, "png", new File(main.getCacheDir(), "camera_frame.png"));
        main.findViewById(R.id.layout_scan).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The scan is started for a result with request code 100.
        assertEquals(100, started.requestCode);
        Intent request = started.intent;
        // Clearing the queue leaves only what the result starts for follow, next and the null
        // check below.
        shadowOf(main).clearNextStartedActivities();
        assertEquals(CaptureActivity.class.getName(), request.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        // Decoding finishes during setup, so the capture screen has already set its result and is
        // finishing.
        assertTrue(capture.isFinishing());
        // receiveResult hands the capture's result code and intent back to the main screen with
        // the original request.
        shadowOf(main).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    @Test
    public void scanningAPlatformCodeOpensItsPageOtherCodesAreRefused() throws Exception {
        scan("http://activity-host.example:3880/RENLAVAN.html?actId=7001");
        QrcodeActivity page = follow(main, QrcodeActivity.class).get();
        // A platform code opens QrcodeActivity with "&mt=android&userId=1001" appended to the
        // scanned URL.
        assertEquals("http://activity-host.example:3880/RENLAVAN.html?actId=7001&mt=android&userId=1001",
                shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());

        scan("http://example.org/other.html?x=1");
        // A code from another host is refused with a toast, and no screen is started.
        toastSays("抱歉该二维码不是平台活动二维码,请重试");
        assertFalse(shadowOf(main).getNextStartedActivity() != null);
    }
}
