/*
 * Checks MainActivity's four-tab shell. Clicking a tab shows its fragment, hides the others,
 * colors its label cblue and the rest gray, and keeps each fragment's typed state across switches.
 * Other tests cover each title bar's message button, exiting on two back presses, the finish
 * broadcast, and the rows on the 我的 tab. TABS, TAB_TEXTS and TAGS are parallel arrays indexed by
 * tab 0 to 3, so they must keep the same length and order.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.rightButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hefenqiad.activity.message.messageActivity;
import com.example.administrator.hefenqiad.activity.order.OrderActivity;
import com.example.administrator.hefenqiad.activity.personalcenter.PersonalCenterActivity;
import com.example.administrator.hefenqiad.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final int[] TABS = {R.id.rl_tab1, R.id.rl_tab2, R.id.rl_tab3, R.id.rl_tab4};
    private static final int[] TAB_TEXTS = {R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_tab_3, R.id.tv_tab_4};
    /**
     * These are the fragment tags the activity registers, where TAGS[i] belongs to the tab clicked
     * through TABS[i].
     */
    private static final String[] TAGS = {"TAG1", "TAG2", "TAG3", "TAG4"};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = AppHarness.mainScreenOn(R.id.rl_tab1);
    }

    private void openTab(int tab) {
        activity.findViewById(TABS[tab]).performClick();
        // Idling runs the fragment transaction the click committed before any assertion reads the
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAndHighlightsOneTabAtATime() {
        // The resolved ARGB values are compared directly with getCurrentTextColor.
        int blue = activity.getResources().getColor(R.color.cblue);
        int gray = activity.getResources().getColor(R.color.gray);
        for (int tab = 0; tab < 4; tab++) {
            openTab(tab);
            for (int other = 0; other < 4; other++) {
                assertEquals(other == tab ? blue : gray, ((TextView) activity.findViewById(TAB_TEXTS[other])).getCurrentTextColor());
                // A tab never opened has no fragment yet, so only existing fragments are checked
                // for hidden state.
                if (activity.getSupportFragmentManager().findFragmentByTag(TAGS[other]) != null) {
                    assertEquals(other != tab, activity.getSupportFragmentManager().findFragmentByTag(TAGS[other]).isHidden());
                }
            }
        }
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_tab_4)).getText().toString());
    }

    @Test
    public void aTabKeepsItsTypedTextAcrossTabSwitches() {
        ((EditText) activity.findViewById(R.id.generate_ProductName)).setText("荣耀 Magic6");
        // Going away and back must reuse the hidden fragment rather than recreate it, or the typed
        // name would be lost.
        openTab(3);
        openTab(0);
        assertEquals("荣耀 Magic6", AppHarness.text(activity, R.id.generate_ProductName));
    }

    @Test
    public void eachTabsMessageIconOpensTheMessages() {
        for (int tab = 0; tab < 4; tab++) {
            openTab(tab);
            // Each tab's fragment has its own title_bar, so the button is looked up inside that
            // fragment's view.
            rightButton(activity.getSupportFragmentManager().findFragmentByTag(TAGS[tab]).getView().findViewById(R.id.title_bar)).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            assertEquals(messageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        messageActivity messages = Robolectric.buildActivity(messageActivity.class).setup().get();
        assertEquals("消息", ((TextView) AppHarness.withText(messages.getWindow().getDecorView(), "消息")).getText().toString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only toasts and leaves the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(activity.isFinishing());

        // The same event is sent again straight away, well inside the two-second window, so this
        // press finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFinishBroadcastClosesIt() {
        activity.sendBroadcast(new Intent("finish"));
        // Idling delivers the broadcast with action finish to the activity's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myTabRowsOpenTheirScreens() {
        openTab(3);
        activity.findViewById(R.id.Personal_centerBut).performClick();
        assertEquals(PersonalCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.myOrderBut).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.wo_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.clear_shuancun).performClick();
        // Clearing the cache reports itself through the 清除缓存 toast.
        assertEquals("清除缓存", latestToast());
    }
}
