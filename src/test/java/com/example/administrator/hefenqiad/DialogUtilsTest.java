/*
 * Checks that each DialogUtils dialog calls its overridden callback with the user's choice, and
 * that toasts and ResultChecker report failures. The test only constructs each anonymous subclass
 * and then acts on the latest AlertDialog, so it relies on construction showing the dialog. Every
 * callback appends to answers, so the single string assertion checks both the values and their
 * order.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.widget.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so the activity is fresh and answers starts
     * empty every time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> answers = new ArrayList<>();

    /**
     * Always returns the most recently shown dialog, so each press must come right after the
     * dialog it targets is built.
     */
    private static AlertDialog shown() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        shown().getButton(button).performClick();
        // Idling the main looper runs any handler work the click posted before the next step reads
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialogsCallBackWithTheAnswer() {
        for (boolean yes : new boolean[]{true, false}) {
            new DialogUtils.ConfirmDialog(activity, "确定？") {
                @Override
                public void onResult(boolean confirmed) {
                    answers.add(confirmed);
                }
            };
            // true presses the positive button and false the negative, which yields true then
            // false in answers.
            press(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
        }
        new DialogUtils.MessageDialog(activity, "消息") {
            @Override
            public void onConfirm() {
                answers.add("confirmed");
            }
        };
        press(AlertDialog.BUTTON_POSITIVE);
        // Pressing negative on the message dialog must add nothing, since the expected list holds
        // only one confirmed entry.
        press(AlertDialog.BUTTON_NEGATIVE);
        new DialogUtils.ListDialog(activity, new String[]{"a", "b", "c"}, "列表") {
            @Override
            public void onItemClick(int position) {
                answers.add("item " + position);
            }
        };
        // Row 1 of a, b, c is b, which gives item 1.
        shadowOf(shown()).clickOnItem(1);
        new DialogUtils.SingleChoiceDialog(activity, new String[]{"a", "b", "c"}, "单选") {
            @Override
            public void onItemSelected(int position) {
                answers.add("chosen " + position);
            }
        };
        shadowOf(shown()).clickOnItem(2);
        // Clicking row 2 and then pressing positive must together add exactly one chosen 2 entry.
        press(AlertDialog.BUTTON_POSITIVE);

        assertEquals("[true, false, confirmed, item 1, chosen 2]", answers.toString());
        DialogUtils.showToast(activity, "提示");
        assertEquals("提示", latestToast());
        // A null context must not throw; the test only needs this call to return.
        DialogUtils.showToast(null, "no context");
    }

    @Test
    public void resultCheckerRefusesFailuresAndTextThatIsNotJson() {
        Context context = activity;
        // A status of 0 is refused, and the msg field is toasted word for word.
        assertFalse(ResultChecker.checkJsonResult("{\"status\":0,\"msg\":\"订单不存在\"}", context));
        assertEquals("订单不存在", latestToast());
        // Text that does not parse as JSON is refused with a fixed toast rather than an exception.
        assertFalse(ResultChecker.checkJsonResult("<html>502</html>", context));
        assertEquals("服务器数据异常", latestToast());
    }
}
