/*
 * Tests the second tab's history list against the backend. Rows are styled by product type, and a
 * click opens the shelving screen with the product id. Scrolling to the end loads further pages no
 * more than once every two seconds, a refresh returns the list to page one, and a late response
 * after leaving the tab is dropped. setUp waits for the first page of 10 rows. positionOf searches
 * the loaded rows by product name, so its results depend on how many pages the adapter holds.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.row;
import static com.example.administrator.hefenqiad.AppHarness.rows;
import static com.example.administrator.hefenqiad.AppHarness.text;
import static com.example.administrator.hefenqiad.AppHarness.waitForRows;
import static com.example.administrator.hefenqiad.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.hefenqiad.activity.shelves.ShelvesQrCodeActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        activity = AppHarness.mainScreenOn(R.id.rl_tab2);
        list = (RecyclerView) activity.findViewById(R.id.history_rl);
        // The first page holds 10 rows, and the later row-count checks build on that.
        waitForRows(list, 10);
    }

    /** The position of the row showing the product name, or -1. */
    private int positionOf(String productName) {
        // The search is a linear scan, so with duplicate names the lowest position wins.
        for (int i = 0; i < rows(list); i++) {
            if (text(row(list, i), R.id.history_productName).equals(productName)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void rowsAreStyledByTypeAndOpenTheirProduct() {
        View phone = row(list, positionOf("OPPO Reno 11"));
        // A shelved phone product shows 已上架 and is drawn with shape_01 and the three_c_y icon.
        assertEquals("状态: 已上架", text(phone, R.id.history_state));
        assertEquals(R.drawable.history_item_shape_01, shadowOf(phone.findViewById(R.id.history_tv_top).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.three_c_y, shadowOf(phone.findViewById(R.id.history_iv_one).getBackground()).getCreatedFromResId());
        View rent = row(list, positionOf("公寓月租分期 12个月"));
        // The rent product's header uses shape_05, which the next row must replace when it reuses
        // that view.
        assertEquals(R.drawable.history_item_shape_05, shadowOf(rent.findViewById(R.id.history_tv_top).getBackground()).getCreatedFromResId());
        // A row scrolled back into view shows its own state and look, not the earlier row's.
        View unshelved = row(list, positionOf("公寓月租分期 12个月"), positionOf("零元购 小米手环8"));
        // When the 零元购 product is bound into the view first used for the rent row, it must clear
        // the state text and swap shape_05 for shape_03 and the appliance_b icon.
        assertEquals("", text(unshelved, R.id.history_state));
        assertEquals(R.drawable.history_item_shape_03, shadowOf(unshelved.findViewById(R.id.history_tv_top).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.appliance_b, shadowOf(unshelved.findViewById(R.id.history_iv_one).getBackground()).getCreatedFromResId());

        // The click listener sits on history_ll inside the row, not on the row view itself.
        phone.findViewById(R.id.history_ll).performClick();
        Intent shelving = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShelvesQrCodeActivity.class.getName(), shelving.getComponent().getClassName());
        // The product id travels as a String extra, and this phone product's id is 5012.
        assertEquals("5012", shelving.getStringExtra("productId"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilThereIsNoMore() throws Exception {
        AppHarness.scrollToEnd(list);
        // The row count passing 10 and a second-page name appearing show that page 2 was appended
        // rather than replacing page 1.
        waitUntil(() -> rows(list) > 10);
        assertNotEquals(-1, positionOf("iPhone 15 128G"));

        // Scroll-state changes within two seconds of the last request are ignored.
        AppHarness.scrollToEnd(list);
        // No toast yet shows that the scroll inside the two-second window sent no request.
        assertNull(latestToast());
        // 2100 ms clears the two-second window with a 100 ms margin.
        Thread.sleep(2100);
        AppHarness.scrollToEnd(list);
        // The next page is empty, so the list toasts that there is no more data.
        assertEquals("没有更多数据了...", latestToast());

        // A drag before the refreshed first page comes back finds the list and its adapter agreeing.
        AppHarness.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.history_Sw));
        // If the adapter's data changed without a matching notify call, RecyclerView could throw
        // an inconsistency error while laying out during this scroll.
        list.scrollBy(0, -2000);
        waitForRows(list, 10);
        // Once the refresh lands only page one remains, so the second-page name is gone.
        assertEquals(-1, positionOf("iPhone 15 128G"));
    }

    @Test
    public void aPageThatComesAfterTheTabIsGoneIsDropped() throws Exception {
        AppHarness.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.history_Sw));
        AppHarness.leaveTab(activity, "TAG2");
        // Refreshing starts a request and leaving the tab removes its screen before the reply. The
        // test then waits on the HistoryFragment log for loadData, with 2 passed to waitForLog,
        // and must finish without an exception when the reply arrives.
        AppHarness.waitForLog("TAG HistoryFragment", "loadData", 2);
    }
}
