/*
 * Runs the app under Robolectric with native graphics, then saves a picture of the first screen
 * and prints its visible texts. start() runs the steps in a fixed order: the backend, the launcher
 * activity, draining the main looper, then drawing. Drawing before the looper drains would capture
 * the screen before posted work has run. printTexts walks the decor view's tree depth-first from
 * the root that start() hands it.
 */
package com.example.administrator.hefenqiad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

/**
 * Starts the app the way a phone does (not a test; run it with the README's start command): the
 * backend stand-in on the port of the setting backend.port, then the launcher activity of the
 * manifest. It writes the screen to target/screen.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        try {
            // Integer.getInteger returns 18080 when the backend.port property is unset or is not a
            // parseable integer.
            BackendServer.start(Integer.getInteger("backend.port", 18080));
        } catch (UncheckedIOException e) {
            // An UncheckedIOException from start is taken to mean the port is already bound, so
            // the run goes on against that listener instead of failing.
            System.out.println("backend.port is taken; using the backend stand-in already listening there");
        }
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // and the next line would then throw NullPointerException.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name, and asSubclass throws ClassCastException if it
        // does not extend Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // window has laid-out views before idling begins.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Fifty rounds of idling with 20 ms sleeps give about one second for background work to
        // post results back to the main thread; anything slower is not captured.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, and createBitmap throws if either dimension
        // is zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " -> " + png.getAbsolutePath());
        printTexts(screen);
    }

    private static void printTexts(View view) {
        // isShown requires this view and every ancestor to be VISIBLE, so text inside hidden
        // fragments is skipped. Empty text with a hint prints the hint in parentheses, and with
        // neither, nothing is printed.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("(" + text.getHint() + ")");
            }
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, so output follows drawing order depth-first; a
            // hidden group is still descended into, but its TextViews fail isShown.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
