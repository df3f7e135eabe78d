/*
 * Tests OrderActivity's paged order list, BillActivity's periods, and the empty bill view against
 * the backend as user id 1. The order test pages through 10, 20, then 27 rows, sleeping past two
 * seconds between scrolls because closer scrolls are ignored. It then maps each order-number label
 * to its row position to check status texts and the bill click. bills() opens BillActivity for one
 * order id and waits for its adapter.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.row;
import static com.example.administrator.hefenqiad.AppHarness.rows;
import static com.example.administrator.hefenqiad.AppHarness.text;
import static com.example.administrator.hefenqiad.AppHarness.waitForRows;
import static com.example.administrator.hefenqiad.AppHarness.waitForToast;
import static com.example.administrator.hefenqiad.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.hefenqiad.activity.order.BillActivity;
import com.example.administrator.hefenqiad.activity.order.OrderActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    @Before
    public void setUp() {
        AppHarness.startBackend();
        // Orders are requested for the stored user id 1.
        AppHarness.loggedInAs(1);
    }

    @Test
    public void ordersPageByPageWithTheirStatusAndOpenTheirBills() throws Exception {
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.order_rl);
        // Pages hold 10 rows, so 20 follows the first scroll.
        waitForRows(list, 10);
        AppHarness.scrollToEnd(list);
        waitForRows(list, 20);
        // Sleeping just over 2000 ms keeps the next scroll from being ignored.
        Thread.sleep(2100);
        AppHarness.scrollToEnd(list);
        // The third page holds 7 rows, making 27 in all.
        waitForRows(list, 27);
        Thread.sleep(2100);
        AppHarness.scrollToEnd(list);
        // The fourth request comes back empty and toasts that there is no more data.
        assertEquals("没有更多数据了...", latestToast());

        Map<String, Integer> byId = new HashMap<>();
        for (int i = 0; i < rows(list); i++) {
            // The key is the full label with its 订单编号: prefix, which is why every lookup below
            // adds that prefix.
            byId.put(text(row(list, i), R.id.orderid), i);
        }
        // Each pair is an order number and the status text expected after 状态:, one pair for each
        // status checked.
        String[][] statuses = {{"1027", "资料填写中"}, {"1025", "待初审"}, {"1023", "待电核"}, {"1024", "待提货(审核通过)"},
                {"1026", "待打款"}, {"1011", "待还款"}, {"1020", "拒单"}, {"1006", "还款完成"}, {"1015", "取消"}};
        for (String[] status : statuses) {
            assertEquals("状态:" + status[1], text(row(list, byId.get("订单编号:" + status[0])), R.id.order_state));
        }
        // Order 1011, waiting for repayment, shows a loan-time line.
        assertTrue(text(row(list, byId.get("订单编号:1011")), R.id.order_fangkuantimes).startsWith("放款时间:"));
        // A row scrolled back into view shows its own 放款时间, not the earlier row's.
        assertEquals("", text(row(list, byId.get("订单编号:1011"), byId.get("订单编号:1015")), R.id.order_fangkuantimes));

        // The bill link is the clickshowbill view inside the row.
        row(list, byId.get("订单编号:1011")).findViewById(R.id.clickshowbill).performClick();
        Intent bills = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), bills.getComponent().getClassName());
        // The order id goes as the String extra appOrderInfo, which bills() uses as well.
        assertEquals("1011", bills.getStringExtra("appOrderInfo"));

        // A drag before the refreshed first page comes back finds the list and its adapter agreeing.
        AppHarness.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.order_sw));
        list.scrollBy(0, -2000);
        waitForRows(list, 10);
        // After the refresh the first row is order 1027 again.
        assertEquals("订单编号:1027", text(row(list, 0), R.id.orderid));
    }

    @Test
    public void aDragBeforeAnyPageHasComeIsHarmless() throws Exception {
        // With the backend down no page ever arrives; the test passes if scrolling to the end of
        // the empty list throws nothing.
        AppHarness.stopBackend();
        try {
            OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
            waitForToast("连接服务器异常");
            AppHarness.scrollToEnd((RecyclerView) activity.findViewById(R.id.order_rl));
        } finally {
            // Restarting in finally keeps the backend up for the tests that follow.
            AppHarness.restartBackend();
        }
    }

    private static RecyclerView bills(String orderId) throws Exception {
        Intent intent = new Intent().putExtra("appOrderInfo", orderId);
        RecyclerView list = (RecyclerView) Robolectric.buildActivity(BillActivity.class, intent).setup().get().findViewById(R.id.bill_rl);
        // The adapter is only set once the bill response is handled, so its presence marks the
        // load as done.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void billsShowEachPeriodAndKeepTheLabelOfWhatIsMissing() throws Exception {
        RecyclerView list = bills("1011");
        // Order 1011 has 6 periods.
        assertEquals(6, rows(list));
        View first = row(list, 0);
        assertEquals("期数:1", text(first, R.id.bill_qishu));
        assertEquals("状态:已还款", text(first, R.id.bill_state));
        // A paid period shows its date as yyyy-MM-dd after the label.
        assertTrue(text(first, R.id.bill_shijihuankuantime).matches("实际还款时间:\\d{4}-\\d\\d-\\d\\d"));
        View overdue = row(list, 1);
        assertEquals("状态:已逾期", text(overdue, R.id.bill_state));
        // The overdue amount is parsed from after its label and must be above zero.
        assertTrue(Double.parseDouble(text(overdue, R.id.bill_yuqinmoney).substring("逾期金额:".length())) > 0);
        View last = row(list, 5);
        assertEquals("状态:待还款", text(last, R.id.bill_state));
        // An unpaid period keeps its label and shows - for the date.
        assertEquals("实际还款时间:-", text(last, R.id.bill_shijihuankuantime));

        // On a 12-period bill, an unpaid period scrolled into a paid one's row shows no paid date.
        assertEquals("实际还款时间:-", text(row(bills("1003"), 0, 11), R.id.bill_shijihuankuantime));
    }

    @Test
    public void anOrderWithoutBillsShowsTheEmptyView() throws Exception {
        RecyclerView list = bills("1027");
        assertEquals(1, rows(list));
        // With no bills the adapter shows one plain TextView row reading 暂无数据.
        assertEquals("暂无数据", ((android.widget.TextView) row(list, 0)).getText().toString());
    }
}
