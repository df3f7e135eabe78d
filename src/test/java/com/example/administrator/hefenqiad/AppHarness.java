package com.example.administrator.hefenqiad;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hefenqiad.activity.login.LoginActivity;

import com.example.administrator.hefenqiad.util.SpUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** What the tests share: the backend stand-in in this JVM, waiting for answers, finding views. */
public final class AppHarness {
    private static BackendServer server;

    /** Starts the backend stand-in once per test JVM on a free port and points the app's setting at it. */
    public static void startBackend() {
        if (System.getProperty("backend.test") == null) {
            server = BackendServer.start(0);
            System.setProperty("backend.port", String.valueOf(server.getPort()));
            System.setProperty("backend.test", "started");
        }
    }

    /** Stops the backend stand-in; restartBackend brings a freshly seeded one back on the same port. */
    public static void stopBackend() {
        assertNotNull("the backend was started in another sandbox", server);
        server.stop();
    }

    public static void restartBackend() {
        server = BackendServer.start(Integer.getInteger("backend.port"));
    }

    /** Opens the main screen of employee 1, logged in, on the tab of the given id. */
    public static MainActivity mainScreenOn(int tab) {
        startBackend();
        loggedInAs(1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the account and password on a new login screen and taps the login button. */
    public static LoginActivity logIn(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_userGH)).setText(user);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        activity.findViewById(R.id.loginbut).performClick();
        return activity;
    }

    /** Saves the employee id as a login does. */
    public static void loggedInAs(int id) {
        SpUtil.putIdInt(RuntimeEnvironment.getApplication(), "id", id);
    }

    /** Runs the main looper until the condition holds, as the app's requests answer on other threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the app has logged under the tag, that many times, a message that starts with the text. */
    public static void waitForLog(String tag, String text, int times) throws Exception {
        waitUntil(() -> ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(text)).count() == times);
    }

    /** Takes the tab's fragment off the main screen, which unbinds its views as leaving the screen does. */
    public static void leaveTab(MainActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().remove(fm.findFragmentByTag(tag)).commitNow();
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent waitForStarted(Activity activity) throws Exception {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Binds the row at position through the list's own adapter and returns its view. */
    public static View row(RecyclerView list, int position) {
        return row(list, position, position);
    }

    /** Binds the row at position into the view that showed the row at shownBefore, as a scrolled list reuses it. */
    public static View row(RecyclerView list, int shownBefore, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(shownBefore));
        adapter.bindViewHolder(holder, shownBefore);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    public static void waitForRows(RecyclerView list, int count) throws Exception {
        waitUntil(() -> rows(list) == count);
    }

    public static void waitForToast(String text) throws Exception {
        waitUntil(() -> text.equals(latestToast()));
    }

    /** Drags the list from where it is down to its last row and lets it come to rest there, as a finger does. */
    public static void scrollToEnd(RecyclerView list) throws Exception {
        Method setScrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        setScrollState.setAccessible(true);
        setScrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        setScrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** Pulls the list down to refresh, as a finger does. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The icon button that TitleBar.addAction put on the right of the bar. */
    public static View rightButton(View titleBar) {
        return ((ViewGroup) ((ViewGroup) titleBar).getChildAt(2)).getChildAt(0);
    }

    /** Waits for a list dialog (not the progress dialog) and picks the item at position. */
    public static void pickFromListDialog(int position) throws Exception {
        waitUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && dialog.getListView() != null;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
    }
}
