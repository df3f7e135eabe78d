package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.administrator.hefenqiad.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        AppHarness.startBackend();
    }

    @Test
    public void logsInAndKeepsTheProfile() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_userGH)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.ed_password)).setText("123456");
        activity.findViewById(R.id.loginbut).performClick();

        Intent next = waitForStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1, app.getSharedPreferences("ID", Context.MODE_PRIVATE).getInt("id", 0));
        assertTrue(activity.isFinishing());
    }
}
