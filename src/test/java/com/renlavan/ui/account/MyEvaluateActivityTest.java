/*
 * Checks lesson evaluation after Session.login. openList opens the lesson list and waits for its
 * adapter; openEvaluate opens the evaluation screen and waits for its course intro. submit types a
 * text and presses publish. One test rates a lesson and reopens the list to read what the server
 * stored. The other checks two refusals: an empty text stopped on the screen and a lesson already
 * evaluated stopped by the server.
 */
package com.renlavan.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.buslogic.bean.CompareInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Evaluating lessons: the list of lessons (60001), the course intro (500010) and a submission (60002). */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluateActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

    /**
     * Each call builds a new activity, so the list is fetched again from the server.
     */
    private MyEvaluateActivity openList() throws InterruptedException {
        MyEvaluateActivity list = Robolectric.buildActivity(MyEvaluateActivity.class).setup().get();
        Session.idleUntil(() -> list.adapter != null);
        return list;
    }

    private EvaluateActivity openEvaluate(Intent intent) throws InterruptedException {
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();
        Session.idleUntil(() -> screen.courseIntro != null);
        return screen;
    }

    /**
     * The text is set before the click because publishing reads it from the edit field.
     */
    private void submit(EvaluateActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.courseEvaluate_edit)).setText(text);
        screen.findViewById(R.id.publish_comment_edit).performClick();
    }

    @Test
    public void ratesALessonAndTheServerKeepsIt() throws Exception {
        MyEvaluateActivity list = openList();
        assertEquals(3, list.evaluateList.size());
        // A null parent is allowed here because the row is only inspected, never attached.
        View row = list.adapter.getView(1, null, null);
        // The evaluate button is visible on row 1, so that lesson can still be rated.
        assertEquals(View.VISIBLE, row.findViewById(R.id.evaluate_layout).getVisibility());
        row.findViewById(R.id.evaluate_layout).performClick();

        // The list's click starts EvaluateActivity, and that captured intent carries the lesson's
        // extras.
        EvaluateActivity screen = openEvaluate(shadowOf(list).getNextStartedActivity());
        assertEquals("第3课时", ((TextView) screen.findViewById(R.id.period_text)).getText().toString());
        ((RadioButton) screen.findViewById(R.id.qualitytyperao)).setChecked(true);
        ((RatingBar) screen.findViewById(R.id.ratingbar_level)).setRating(4);
        ((RatingBar) screen.findViewById(R.id.ratingbar_attitude)).setRating(5);
        ((RatingBar) screen.findViewById(R.id.ratingbar_speed)).setRating(3);
        submit(screen, "例题讲得很细");
        Session.idleUntil(screen::isFinishing);
        // The screen finishes with result code 100 once the server accepts the evaluation.
        assertEquals(100, shadowOf(screen).getResultCode());

        CompareInfo stored = openList().evaluateList.get(1);
        // The stored row now has type 1. The ratings are whole numbers, which floats hold exactly,
        // so a delta of 0 is enough.
        assertEquals(1, stored.getType());
        assertEquals(2, stored.getCe_type());
        assertEquals(4f, stored.getStength(), 0);
        assertEquals(5f, stored.getAttitude(), 0);
        assertEquals(3f, stored.getFeedback_speed(), 0);
        assertEquals("例题讲得很细", stored.getContent_txt());
    }

    @Test
    public void emptyTextAndAnEvaluatedLessonAreRefused() throws Exception {
        // The extras keep their Java types: type and Id as int, crId as long.
        Intent intent = new Intent().putExtra("type", 1).putExtra("crId", 3001L).putExtra("Id", 6002);
        EvaluateActivity screen = openEvaluate(intent);
        submit(screen, "");
        // The empty text is refused on the screen, and the submit button stays clickable.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.submitView.isClickable());

        // putExtra replaces Id in the same intent, so the second screen targets lesson 6001.
        EvaluateActivity again = openEvaluate(intent.putExtra("Id", 6001));
        submit(again, "再评一次");
        Session.idleUntil(() -> "这节课已评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // Row 1 of a freshly loaded list still has type 0.
        assertEquals(0, openList().evaluateList.get(1).getType());
    }
}
