/*
 * Checks under Robolectric that each of five JPush broadcast actions reaches MJPushReceiver. For
 * each action it builds one intent, asks the package manager which receiver matches first, sends
 * the intent, drains the main looper and compares the recorded broadcast.
 */
package com.example.administrator.hefenqiad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.example.administrator.hefenqiad.service.MJPushReceiver;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    @Test
    public void theManifestsReceiverTakesEachPushBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        String[] actions = {JPushInterface.ACTION_REGISTRATION_ID, JPushInterface.ACTION_MESSAGE_RECEIVED,
                JPushInterface.ACTION_NOTIFICATION_RECEIVED, JPushInterface.ACTION_NOTIFICATION_OPENED,
                JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION};
        for (String action : actions) {
            // setPackage limits both the query and the broadcast to this app's own receivers; the
            // extras fill the keys that a push carries.
            Intent push = new Intent(action).setPackage(app.getPackageName())
                    .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1")
                    .putExtra(JPushInterface.EXTRA_TITLE, "标题")
                    .putExtra(JPushInterface.EXTRA_MESSAGE, "内容")
                    .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                    .putExtra(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA, "my_extra1");
            assertEquals(MJPushReceiver.class.getName(),
                    app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
            app.sendBroadcast(push);
            // Runs the delivery queued on the main looper before the recorded broadcasts are read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(push, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0));
            // Clearing keeps index 0 pointing at the current action's intent on the next pass;
            // without it, the first action's intent would stay at the head of the list.
            shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        }
    }
}
