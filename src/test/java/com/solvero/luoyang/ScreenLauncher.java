/*
 * Runs one chosen activity under Robolectric so its screen can be inspected by eye rather than by
 * assertions. launch() first calls AndroidHost.useAndroidRetrofit, starts BackendServer and puts
 * its URL in the luoyang.server property, then applies any qualifiers, all before the activity
 * exists. It then builds the activity, and after setup and after every click it calls settle() so
 * that answers posted back to the main looper are handled. Finally it reports the next started
 * activity, walks the view trees with dump(), draws the decor root into a bitmap and stops the
 * server.
 */
package com.solvero.luoyang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, on demand (not part of the test run): starts the backend stand-in, then the
 * activity in Robolectric, prints the texts on the screen and writes target/screenshots/<name>.png.
 *   mvn -q test -Dtest=ScreenLauncher [-Dactivity=com.solvero.luoyang.EmptyViewActivity]
 *       [-Dclick=privacy_yes,tab_life] [-Dqualifiers=w360dp-h640dp-xhdpi]
 * Clicks go to view ids, in the open dialog first, then in the activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        AndroidHost.useAndroidRetrofit();
        BackendServer server = BackendServer.start(0);
        // Set before the activity is built, so anything reading luoyang.server during setup()
        // already sees this server's URL.
        System.setProperty("luoyang.server", server.url());
        String qualifiers = System.getProperty("qualifiers", "");
        // An empty property keeps Robolectric's default configuration. A value such as
        // w360dp-h640dp-xhdpi is applied before the activity is created, so the layout is inflated
        // under it.
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        String name = System.getProperty("activity", MainActivity.class.getName());
        // The cast is unchecked, so a class that is not an Activity passes here and fails only
        // when Robolectric tries to build it; an unknown name throws ClassNotFoundException.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start, postCreate, resume and visible, so the window is laid out
        // before anything is clicked or drawn.
        Activity activity = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        settle();
        // Splitting an empty property yields one empty string, which the isEmpty check skips.
        // Names are trimmed, so "privacy_yes, tab_life" also works.
        for (String idName : System.getProperty("click", "").split(",")) {
            if (!idName.trim().isEmpty()) {
                // getIdentifier returns 0 when the name is not an id of the app's package.
                int id = activity.getResources().getIdentifier(idName.trim(), "id", activity.getPackageName());
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog that holds the id takes precedence over the activity. A
                // dismissed latest dialog, or one without that id, falls through to the activity's
                // views.
                View target = dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog.findViewById(id) : activity.findViewById(id);
                // performClick returns true only when a click listener was attached, so each line
                // prints true, false or no such view.
                System.out.println("click @" + idName + " -> " + (target == null ? "no such view" : target.performClick()));
                settle();
            }
        }
        // getNextStartedActivity removes the intent it returns from the shadow's queue, so only
        // the oldest unread start is reported.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("next started activity: " + next.getComponent().getClassName() + " " + next.getExtras());
        }
        System.out.println("=== " + name);
        View root = activity.getWindow().getDecorView().getRootView();
        dump(root, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("=== dialog");
            dump(dialog.getWindow().getDecorView(), 0);
        }
        // The dialog has its own window, so it appears in the dump but not in this bitmap.
        // createBitmap throws if the root has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + cls.getSimpleName() + ".png");
        // The relative path resolves against the working directory; mkdirs does nothing when the
        // folder already exists.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // The file is named after the activity's simple class name, so each run overwrites the
            // previous screenshot; PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + ": " + out.getAbsolutePath());
        server.stop();
    }

    /** Lets the backend's answers arrive and the screen redraw. */
    private static void settle() throws InterruptedException {
        // Forty rounds of idling with 50 ms sleeps give background answers about two seconds. Each
        // idle runs whatever was posted to the main looper during the previous sleep.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Prints depth-first, indenting two spaces per level, every visible TextView or subclass that
     * has text, together with its class and id name.
     */
    private static void dump(View v, int depth) {
        // An invisible or gone view returns before recursing, so its whole subtree is left out of
        // the dump.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            String id = v.getId() == View.NO_ID ? "" : " @" + v.getResources().getResourceEntryName(v.getId());
            System.out.println("  ".repeat(depth) + "\"" + ((TextView) v).getText() + "\"  <" + v.getClass().getSimpleName() + id + ">");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), depth + 1);
            }
        }
    }
}
