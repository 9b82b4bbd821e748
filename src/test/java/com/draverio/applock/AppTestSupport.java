/*
 * Before each test, resetAppState nulls the singletons by reflection and sets the public statics
 * of Utils, AppLockService and GalleryActivity back to empty values. It also removes the remote
 * config server file property. The static helpers give subclasses one shared way to reach stored
 * data, run the main looper, open the gallery, click a gallery slot, tap a view and store a
 * pattern.
 */
package com.draverio.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draverio.applock.activity.GalleryActivity;
import com.draverio.applock.custom.LockCoordinate;
import com.draverio.applock.custom.LockSettingView;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.data.PhoneState;
import com.draverio.applock.manager.AdmobManager;
import com.draverio.applock.manager.AppLockDataManager;
import com.draverio.applock.other.Utils;
import com.draverio.applock.system.AppLockService;
import com.draverio.applock.system.PhoneReceiver;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Base of the tests: Robolectric keeps static fields from one test to the next, so the app's
 * singletons and shared lock state start fresh for each test here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    @Before
    public void resetAppState() throws Exception {
        // These private fields are found by name, so renaming one makes every test fail here with
        // NoSuchFieldException.
        setStatic(LockDataManager.class, "lockDataInstance", null);
        setStatic(AdmobManager.class, "mInstance", null);
        setStatic(AppLockDataManager.class, "mLockDataInstance", null);
        setStatic(PhoneState.class, "instance", null);
        setStatic(FirebaseRemoteConfig.class, "instance", null);
        setStatic(PhoneReceiver.class, "isLocked", false);
        // mLastState is reset to an empty string, not to null.
        setStatic(PhoneReceiver.class, "mLastState", "");
        setStatic(Utils.class, "mTarget", null);
        Utils.view = null;
        Utils.mWindowManager = null;
        Utils.lock = null;
        Utils.keyguardManager = null;
        AppLockService.currentApp = "";
        AppLockService.previousApp = "";
        AppLockService.passApp = "";
        AppLockService.isLock = false;
        AppLockService.isPass = false;
        AppLockService.isAdMob = false;
        GalleryActivity.mIsReward = false;
        // With the property cleared, a test reads a server file only if it sets one itself, as
        // GalleryTest.requireUpdate does.
        System.clearProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY);
    }

    /**
     * A null target in field.set works only for static fields. A primitive field such as a boolean
     * is set by unboxing the given value.
     */
    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static LockDataManager data() {
        return LockDataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the tasks queued on the main looper that are due now; messages delayed into the future
     * stay queued.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery as a user who has seen the intro opens it. */
    protected static GalleryActivity startGallery() {
        // The intro is marked as seen before the activity is built.
        data().putIntro(true);
        ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * The RecyclerView gets no real layout under the test. After scrolling, it is therefore
     * measured and laid out by hand at 320 by 2000 pixels so that a holder exists for the
     * position. findViewHolderForAdapterPosition returns null, and this line throws, if the
     * position was not laid out.
     */
    protected static void clickSlot(GalleryActivity gallery, int position) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 320, 2000);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        idle();
    }

    /**
     * A tap is a DOWN and then an UP at the same point 50 ms later, both with meta state 0.
     */
    protected static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Stores a pattern as LockSettingActivity does. */
    protected static void storePattern(float[][] points) {
        ArrayList<LockCoordinate> pattern = new ArrayList<>();
        for (float[] point : points) {
            pattern.add(new LockCoordinate(point[0], point[1]));
        }
        // The pattern goes through LockSettingView's own conversion, so the stored text has the
        // format the view produces. The view is built with a null attribute set only to use that
        // conversion.
        data().putPattern(new LockSettingView(RuntimeEnvironment.getApplication(), null).ArrayToJsonText(pattern));
    }

    /**
     * Returns and removes the next activity started with startActivity, or null when there is
     * none.
     */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
