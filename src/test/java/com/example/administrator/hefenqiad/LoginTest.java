/*
 * Logs in through LoginActivity against the backend, which setUp starts before every test. It
 * checks what a successful login leaves behind: MainActivity started, the login screen finishing,
 * the user id, the profile JSON and the push alias. Other tests cover logging in again from saved
 * credentials, empty-field validation, a refusal from the server and an unreachable server.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.waitForStarted;
import static com.example.administrator.hefenqiad.AppHarness.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.hefenqiad.activity.login.LoginActivity;
import com.example.administrator.hefenqiad.util.SpUtil;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppHarness.startBackend();
    }

    @Test
    public void logsInKeepsTheProfileAndSetsThePushAlias() throws Exception {
        LoginActivity activity = AppHarness.logIn("zhangsan", "123456");

        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The user id is stored as an int under id in the ID preferences file, and the default of
        // 0 stands for no logged-in user.
        assertEquals(1, app.getSharedPreferences("ID", Context.MODE_PRIVATE).getInt("id", 0));
        // The profile is kept as one JSON string, so a substring check avoids depending on field
        // order.
        assertTrue(SpUtil.getString2(app, "per").contains("\"realName\":\"张三\""));
        // Idling runs work posted to the main looper before the alias is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("zhangsan", app.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
    }

    @Test
    public void logsInAgainWithTheSavedAccount() throws Exception {
        // This stores user id 1 ahead of time; with the saved name and password below, creating
        // LoginActivity alone must start MainActivity without any click.
        AppHarness.loggedInAs(1);
        SpUtil.putUserString(app, "userName", "zhangsan");
        SpUtil.putUserInfo(app, "userPassWord", "123456");

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() {
        LoginActivity activity = AppHarness.logIn("", "123456");
        // An empty account sets an error on the account field instead of sending anything.
        assertEquals("请输入账号", ((EditText) activity.findViewById(R.id.ed_userGH)).getError().toString());

        activity = AppHarness.logIn("zhangsan", "");
        assertEquals("请输入密码", ((EditText) activity.findViewById(R.id.ed_password)).getError().toString());
        // Only the second activity is checked for a started intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedLoginShowsTheServersReason() throws Exception {
        LoginActivity activity = AppHarness.logIn("zhangsan", "wrong");

        // The server's refusal message is toasted as sent.
        waitForToast("用户名或密码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A refused login leaves the stored id at its default of 0.
        assertEquals(0, SpUtil.getIdInt(app, "id", 0));
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        // With the backend down the connection fails; the finally block brings it back so later
        // tests have a listener even if the toast never arrives.
        AppHarness.stopBackend();
        try {
            AppHarness.logIn("zhangsan", "123456");
            waitForToast("连接服务器异常");
        } finally {
            AppHarness.restartBackend();
        }
    }
}
