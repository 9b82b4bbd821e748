/*
 * Resolves the app's launcher entry from the package manager and starts it with Robolectric. It
 * then follows the chain of activities: while the front activity is finishing and has started
 * another, that one is launched in turn. The decor view of the last activity is walked to print
 * its visible texts and is drawn into an ARGB bitmap saved as PNG. Each launch runs the main
 * looper repeatedly for about three seconds, so work posted from background threads lands before
 * the next step.
 */
package com.draverio.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher does, under Robolectric: the manifest's MAIN/LAUNCHER entry, then
 * each activity that the one in front starts as it finishes. Prints the texts on the screen and
 * writes it to target/screen.png. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Only the first match is used; get(0) throws if no launcher entry exists for this
        // package.
        ActivityInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        // For an activity-alias, targetActivity is set, and the class to instantiate is that
        // target rather than the alias name.
        Activity activity = launch(info.targetActivity != null ? info.targetActivity : info.name, intent);
        Intent next;
        // The loop stops at the first activity that stays open, or at one that finishes without
        // starting anything; that screen is the one printed.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next.getComponent().getClassName(), next);
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(screen);
        // NATIVE graphics mode makes the canvas draw real pixels, so the PNG shows the rendered
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(String className, Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
        // The launcher intent names only the package, so setClassName points it at the class being
        // built. setup then drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), className)).setup().get();
        // Pictures load on background threads and land through the main looper.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree, even if some
        // children are marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
