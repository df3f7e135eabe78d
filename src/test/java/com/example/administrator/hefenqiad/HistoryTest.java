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
        waitForRows(list, 10);
    }

    /** The bound row showing the product name, or null. */
    private View rowOf(String productName) {
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (text(row, R.id.history_productName).equals(productName)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void rowsAreStyledByTypeAndOpenTheirProduct() {
        View phone = rowOf("OPPO Reno 11");
        assertEquals("状态: 已上架", text(phone, R.id.history_state));
        assertEquals(R.drawable.history_item_shape_01, shadowOf(phone.findViewById(R.id.history_tv_top).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.three_c_y, shadowOf(phone.findViewById(R.id.history_iv_one).getBackground()).getCreatedFromResId());
        View rent = rowOf("公寓月租分期 12个月");
        assertEquals(R.drawable.history_item_shape_05, shadowOf(rent.findViewById(R.id.history_tv_top).getBackground()).getCreatedFromResId());

        phone.findViewById(R.id.history_ll).performClick();
        Intent shelving = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShelvesQrCodeActivity.class.getName(), shelving.getComponent().getClassName());
        assertEquals("5012", shelving.getStringExtra("productId"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilThereIsNoMore() throws Exception {
        AppHarness.scrollToEnd(list);
        waitUntil(() -> rows(list) > 10);
        assertNotEquals(null, rowOf("iPhone 15 128G"));

        // Scroll-state changes within two seconds of the last request are ignored.
        AppHarness.scrollToEnd(list);
        assertNull(latestToast());
        Thread.sleep(2100);
        AppHarness.scrollToEnd(list);
        assertEquals("没有更多数据了...", latestToast());

        AppHarness.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.history_Sw));
        waitForRows(list, 10);
        assertNull(rowOf("iPhone 15 128G"));
    }
}
