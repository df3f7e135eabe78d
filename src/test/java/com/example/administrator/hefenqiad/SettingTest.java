/*
 * Drives the settings, about, password-change and personal-centre screens under Robolectric,
 * calling AppHarness.startBackend and loggedInAs(2) before each test. setUp creates MainActivity
 * before SettingActivity so the logout and password tests can check that both screens finish.
 * nextStarted reads the activities that the settings screen launched, one per call. Expected
 * values such as the old password 654321 and the lisi profile match employee 2 in BackendData's
 * seed data.
 */
package com.example.administrator.hefenqiad;

import static com.example.administrator.hefenqiad.AppHarness.latestToast;
import static com.example.administrator.hefenqiad.AppHarness.text;
import static com.example.administrator.hefenqiad.AppHarness.waitForStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.hefenqiad.activity.about.GuanYuActivity;
import com.example.administrator.hefenqiad.activity.login.LoginActivity;
import com.example.administrator.hefenqiad.activity.modify.ModifyActivity;
import com.example.administrator.hefenqiad.activity.personalcenter.PersonalCenterActivity;
import com.example.administrator.hefenqiad.activity.setting.SettingActivity;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.widget.fcView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private SettingActivity settings;

    @Before
    public void setUp() {
        AppHarness.startBackend();
        AppHarness.loggedInAs(2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Each call takes one entry from the shadow's queue of started activities, so callers must
     * read launches in click order; it throws a NullPointerException when nothing was started.
     */
    private String nextStarted() {
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenAboutVersionAndPassword() {
        settings.findViewById(R.id.ll_me_order).performClick();
        assertEquals(GuanYuActivity.class.getName(), nextStarted());
        // The test expects the clear row to start no activity; otherwise the queue read after the
        // version row would return that launch instead of fcView.
        settings.findViewById(R.id.ll_me_clear).performClick();
        assertEquals("清除成功", latestToast());
        // The version row must both show a toast and start fcView.
        settings.findViewById(R.id.ll_me_version).performClick();
        assertEquals("待更新", latestToast());
        assertEquals(fcView.class.getName(), nextStarted());
        settings.findViewById(R.id.ll_me_pw).performClick();
        assertEquals(ModifyActivity.class.getName(), nextStarted());

        GuanYuActivity about = Robolectric.buildActivity(GuanYuActivity.class).setup().get();
        assertEquals("和分期 v1.1", text(about, R.id.about_text));
    }

    @Test
    public void loggingOutClearsTheIdAndClosesTheMainScreen() {
        settings.findViewById(R.id.but_exit).performClick();
        // The first pass cancels the dialog, and the stored id must stay 2; only the second pass
        // confirms.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, SpUtil.getIdInt(app, "id", 0));

        settings.findViewById(R.id.but_exit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles the main looper so any work posted by the confirm handler has run before the id
        // and the finishing state are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, SpUtil.getIdInt(app, "id", 0));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(settings.isFinishing());
        // main is built in setUp only for this check: confirming logout must finish the main
        // screen as well as the settings screen.
        assertTrue(main.isFinishing());
    }

    /**
     * Builds a fresh ModifyActivity, fills the old, new and repeat fields and presses the submit
     * button. The caller then inspects the returned activity for field errors, toasts or launches.
     */
    private ModifyActivity modify(String old, String one, String two) {
        ModifyActivity activity = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.modify_oldPw)).setText(old);
        ((EditText) activity.findViewById(R.id.modify_PwOne)).setText(one);
        ((EditText) activity.findViewById(R.id.modify_PwTwo)).setText(two);
        activity.findViewById(R.id.loginbut).performClick();
        return activity;
    }

    @Test
    public void changingThePasswordLogsOutAndTheNewOneLogsIn() throws Exception {
        // 654321 is employee 2's seeded password in BackendData, so modifyPassword accepts this
        // change.
        ModifyActivity activity = modify("654321", "abc123", "abc123");

        // A successful change must end like the settings logout: the login screen launched, the id
        // reset to 0 and both earlier screens finishing.
        assertEquals(LoginActivity.class.getName(), waitForStarted(activity).getComponent().getClassName());
        assertEquals("修改成功，请重新登录", latestToast());
        assertEquals(0, SpUtil.getIdInt(app, "id", 0));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());

        // Logging in as lisi with the new password succeeds only if the backend stored it; the
        // login screen's next launch must be MainActivity.
        LoginActivity login = AppHarness.logIn("lisi", "abc123");
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
    }

    @Test
    public void passwordInputIsCheckedBeforeSending() throws Exception {
        // An empty field is reported as an error on that EditText rather than as a toast; the
        // cases leave empty the old, new and confirm field in turn.
        assertEquals("请输入旧密码", ((EditText) modify("", "a", "a").findViewById(R.id.modify_oldPw)).getError().toString());
        assertEquals("请输入新密码", ((EditText) modify("x", "", "a").findViewById(R.id.modify_PwOne)).getError().toString());
        assertEquals("请输入确认密码", ((EditText) modify("x", "a", "").findViewById(R.id.modify_PwTwo)).getError().toString());
        // When the two new passwords differ, a toast appears and nothing is launched, so the
        // request ends there.
        ModifyActivity mismatch = modify("x", "a", "b");
        assertEquals("两次输入密码不一致", latestToast());
        assertNull(shadowOf(mismatch).getNextStartedActivity());

        // A wrong old password passes the local checks; 原密码错误 is the refusal that
        // BackendData.modifyPassword throws for a mismatch, and it must reach the user as a toast.
        modify("not-the-password", "a", "a");
        AppHarness.waitForToast("原密码错误");
    }

    @Test
    public void personalCentreShowsTheSavedProfile() {
        // Writes a reply in the status/msg/data shape under the "per" key before the screen is
        // created; the asserts then compare each shown field with this JSON.
        SpUtil.putString(app, "per", "{\"status\":1,\"msg\":\"成功\",\"data\":{\"id\":2,\"userName\":\"lisi\",\"realName\":\"李四\","
                + "\"sex\":\"女\",\"mobile\":\"13800000002\",\"email\":\"lisi@example.com\"}}");
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertEquals("lisi", text(activity, R.id.UserName));
        assertEquals("李四", text(activity, R.id.RealName));
        assertEquals("女", text(activity, R.id.Sex));
        assertEquals("13800000002", text(activity, R.id.Mobile));
        assertEquals("lisi@example.com", text(activity, R.id.Email));
    }
}
