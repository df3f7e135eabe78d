/*
 * Robolectric tests of the performance tab on the main screen, run against the backend that
 * AppHarness starts. Each test opens the tab as employee 1, sets the start and end dates through
 * the real date dialogs, then checks the shown figures, the toasts or the log.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.text;
import static com.example.administrator.hefenqiad.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = AppHarness.mainScreenOn(R.id.rl_tab3);
    }

    /**
     * Depth-first search for the first DatePicker under view; returns null if there is none.
     */
    private static DatePicker pickerIn(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker picker = pickerIn(((ViewGroup) view).getChildAt(i));
                if (picker != null) {
                    return picker;
                }
            }
        }
        return null;
    }

    /** Taps the date field, turns the picker back by that many years and confirms. */
    private void pickDate(int field, int yearsAgo) {
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        // Keeps today's month and day and moves only the year, so yearsAgo 0 picks today.
        pickerIn(dialog.getWindow().getDecorView()).updateDate(date.get(Calendar.YEAR) - yearsAgo, date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Confirms by the button's text, so this works only while the dialog shows 确定.
        AppHarness.withText(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    private void refresh() throws Exception {
        // Fires the refresh listener directly after marking the layout as refreshing.
        AppHarness.pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.generate_sw));
    }

    @Test
    public void bothDatesFetchTheFigures() throws Exception {
        pickDate(R.id.generate_timer_timer_01, 1);
        pickDate(R.id.generate_timer_timer_02, 0);

        // Waiting on the first figure covers the network round trip; the other figures are then
        // read at once.
        waitUntil(() -> text(activity, R.id.generate_tv_11).equals("27"));
        int[] figures = {R.id.generate_tv_12, R.id.generate_tv_13, R.id.generate_tv_14, R.id.generate_tv_15,
                R.id.generate_tv_16, R.id.generate_tv_17, R.id.generate_tv_18};
        // The figures agree as ratios: 12 of 27 is 44.44%, and 3 of 12 is 25.00%.
        String[] expected = {"12", "3", "9", "3", "44.44%", "45.16%", "25.00%"};
        for (int i = 0; i < figures.length; i++) {
            assertEquals(expected[i], text(activity, figures[i]));
        }
    }

    @Test
    public void figuresThatComeAfterTheTabIsGoneAreDropped() throws Exception {
        pickDate(R.id.generate_timer_timer_01, 1);
        pickDate(R.id.generate_timer_timer_02, 0);
        // Removes the fragment before the answer arrives; the test passes once the model has
        // logged onFinished exactly once.
        AppHarness.leaveTab(activity, "TAG3");
        AppHarness.waitForLog("TAG AchievementModel", "  onFinished", 1);
    }

    @Test
    public void missingOrReversedDatesAreRefused() throws Exception {
        refresh();
        assertEquals("起始时间不能为空", latestToast());
        pickDate(R.id.generate_timer_timer_01, 1);
        refresh();
        assertEquals("结束时间不能为空", latestToast());
        // An end date two years back lies before a start date one year back, so the refusal comes
        // on picking, with no refresh.
        pickDate(R.id.generate_timer_timer_02, 2);
        assertEquals("起始时间不能大于结束时间", latestToast());
        // pullToRefresh had turned refreshing on, so this checks that the refusals turned it off
        // again.
        assertFalse(((SwipeRefreshLayout) activity.findViewById(R.id.generate_sw)).isRefreshing());
    }
}
