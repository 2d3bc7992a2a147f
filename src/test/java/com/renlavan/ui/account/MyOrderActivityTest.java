/*
 * Checks the order screens after Session.login. openList opens the order list and waits for its
 * adapter; openDetail builds the detail screen from an intent without waiting. One test opens an
 * order from the list, fails to pay it and deletes another. The deletion is confirmed by reloading
 * the list. The other test opens an order number that the server refuses.
 */
package com.renlavan.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My orders: the list (130002), one order's detail (130003), paying it (unpaid answer) and deleting one (500015). */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        Session.login("xiaoming", "abc123");
    }

    private MyOrderActivity openList() throws InterruptedException {
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Session.idleUntil(() -> list.adapter != null);
        return list;
    }

    private OrderDeActivity openDetail(Intent intent) {
        return Robolectric.buildActivity(OrderDeActivity.class, intent).setup().get();
    }

    @Test
    public void listsOpensPaysAndDeletesOrders() throws Exception {
        MyOrderActivity list = openList();
        assertEquals(3, list.orders.size());
        assertEquals(4003, list.orders.get(0).getOrderid());
        ListView listView = (ListView) list.findViewById(R.id.list);
        // performItemClick passes position 2 and id 2 with no view; the detail intent is taken
        // from what the list starts.
        listView.performItemClick(null, 2, 2);

        OrderDeActivity detail = openDetail(shadowOf(list).getNextStartedActivity());
        TextView status = (TextView) detail.findViewById(R.id.order_state_pay_text);
        // The wait needs both the detail object and a non-empty status, because the status text is
        // filled only after the reply.
        Session.idleUntil(() -> detail.orderDetail != null && status.length() > 0);
        assertEquals("待支付", status.getText().toString());
        assertEquals("RL20240305002", ((TextView) detail.findViewById(R.id.order_service)).getText().toString());
        assertEquals(View.VISIBLE, detail.payButton.getVisibility());
        detail.payButton.performClick();
        Session.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Order 4002, opened again by id after the failed payment, still has status 0 on the
        // server.
        OrderDeActivity again = openDetail(new Intent().putExtra("orderId", 4002).putExtra("posi", 1));
        Session.idleUntil(() -> again.orderDetail != null);
        assertEquals(0, again.orderDetail.getOrder_status());

        // The action button on row 1 deletes that order. Three orders become two: 4003 stays
        // first, and the reload shows 4001 moved from index 2 to index 1.
        list.adapter.getView(1, null, listView).findViewById(R.id.action_layout).performClick();
        Session.idleUntil(() -> list.orders.size() == 2);
        assertEquals(4003, list.orders.get(0).getOrderid());
        MyOrderActivity reloaded = openList();
        assertEquals(2, reloaded.orders.size());
        assertEquals(4001, reloaded.orders.get(1).getOrderid());
    }

    @Test
    public void anotherUsersOrderIsRefused() throws Exception {
        // The refusal comes only as a toast, so the test waits for its text.
        openDetail(new Intent().putExtra("orderId", 4004).putExtra("posi", 0));
        Session.idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
