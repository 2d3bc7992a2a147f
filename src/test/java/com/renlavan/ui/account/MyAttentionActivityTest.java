/*
 * Checks the favourites screen after Session.login. The helper courses opens a new
 * MyAttentionActivity and waits until its course fragment has an adapter. The tests then cancel a
 * course from its row, switch to the teacher and institution tabs, or unfollow a course on its own
 * detail page. Each result is confirmed by opening a fresh screen, which reloads the list.
 */
package com.renlavan.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;
import com.renlavan.ui.search.FindCourseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Favourites: the course, teacher and institution tabs (130005) and cancelling a course (130004). */
@RunWith(RobolectricTestRunner.class)
public class MyAttentionActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

    /**
     * This returns whichever fragment currently fills the container; after a tab click it can
     * still be the previous one until the swap is committed.
     */
    private Fragment shown(MyAttentionActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.about_fragment_container);
    }

    private AttentionListFragment2 courses() throws InterruptedException {
        MyAttentionActivity screen = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // The screen opens on the course tab, so the cast is expected to hold once a fragment is
        // shown.
        Session.idleUntil(() -> shown(screen) != null && ((AttentionListFragment2) shown(screen)).adapter != null);
        return (AttentionListFragment2) shown(screen);
    }

    @Test
    public void showsEachKindAndCancelsACourse() throws Exception {
        AttentionListFragment2 courses = courses();
        assertEquals(2, courses.attentions.size());
        assertEquals("初二物理实验课", courses.attentions.get(0).getAtt_title());
        // getView with no convertView inflates a row bound to position 0, the physics course, and
        // its action button cancels that favourite.
        courses.adapter.getView(0, null, courses.listView).findViewById(R.id.item_action).performClick();
        Session.idleUntil(() -> courses.attentions.size() == 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());

        MyAttentionActivity screen = (MyAttentionActivity) courses.getActivity();
        screen.findViewById(R.id.tab_layout2).performClick();
        // The instanceof checks keep the wait going while the container still holds the previous
        // tab's fragment.
        Session.idleUntil(() -> shown(screen) instanceof MyCourseListFragment
                && ((MyCourseListFragment) shown(screen)).adapter != null);
        assertEquals("王老师", ((MyCourseListFragment) shown(screen)).courses.get(0).getAtt_title());
        screen.findViewById(R.id.tab_layout3).performClick();
        Session.idleUntil(() -> shown(screen) instanceof AttentionListFragment
                && ((AttentionListFragment) shown(screen)).adapter != null);
        assertEquals("启明教育", ((AttentionListFragment) shown(screen)).attentionList.get(0).getAtt_title());

        // A new screen reloads from the server. The single remaining course shows the cancellation
        // was stored there, not just removed locally: two courses became one.
        AttentionListFragment2 reloaded = courses();
        assertEquals(1, reloaded.attentions.size());
        assertEquals("语文阅读公开课", reloaded.attentions.get(0).getAtt_title());
    }

    @Test
    public void aCourseUnfollowedOnItsOwnPageLeavesTheOthersListed() throws Exception {
        // The intent has no component; buildActivity addresses it to FindCourseDetailActivity.
        Intent intent = new Intent().putExtra("crId", 3003L).putExtra("teacherId", 2001L);
        FindCourseDetailActivity page = Robolectric.buildActivity(FindCourseDetailActivity.class, intent).setup().get();
        TextView state = page.findViewById(R.id.tv_price);
        // Course 3003 starts out followed.
        Session.idleUntil(() -> "已关注".equals(state.getText().toString()));
        page.findViewById(R.id.ll_share).performClick();
        Session.idleUntil(() -> "未关注".equals(state.getText().toString()));

        AttentionListFragment2 courses = courses();
        // Unfollowing 3003 removes 初二物理实验课, leaving 语文阅读公开课 as the only listed course.
        assertEquals(1, courses.attentions.size());
        assertEquals("语文阅读公开课", courses.attentions.get(0).getAtt_title());
    }
}
