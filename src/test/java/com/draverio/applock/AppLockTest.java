/*
 * Tests the app lock by adding fake launcher apps and faking usage-access permission and usage
 * stats, so that a chosen package counts as the one in front. The tests then check the overlay
 * held in Utils.view and the static flags of AppLockService. Each service test builds the service
 * and waits on its own polling by sleeping and idling the main looper. It destroys the service in
 * finally so its timer does not run into later tests.
 */
package com.draverio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.draverio.applock.activity.AdmobActivity;
import com.draverio.applock.activity.AppLockActivity;
import com.draverio.applock.activity.GalleryActivity;
import com.draverio.applock.custom.LockView;
import com.draverio.applock.data.PhoneState;
import com.draverio.applock.manager.AdmobManager;
import com.draverio.applock.other.Utils;
import com.draverio.applock.system.AppLockService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Choosing apps, the lock overlay, unlocking, and calls. */
public class AppLockTest extends AppTestSupport {
    /**
     * This is the package the tests lock. chooseAppsToLock also expects it to appear first in the
     * list, under the label Mail.
     */
    private static final String LOCKED = "com.example.mail";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a resolve entry for the MAIN/LAUNCHER query, so the app list sees the package.
     * nonLocalizedLabel gives the label without needing resources.
     */
    private void addLauncherApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.nonLocalizedLabel = label;
        Intent launcher = new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);
    }

    /**
     * Clicking the app lock button starts AppLockActivity for a result. With usage access at
     * MODE_DEFAULT, that activity shows a dialog asking for access. The list shows the two added
     * apps in label order, Mail before Zoo, even though Zoo was added first. Locking Mail and
     * pressing OK starts the service and finishes the activity.
     */
    @Test
    public void chooseAppsToLock() {
        addLauncherApp("com.example.zoo", "Zoo");
        addLauncherApp(LOCKED, "Mail");
        GalleryActivity gallery = startGallery();
        gallery.findViewById(R.id.btnAppLock).performClick();
        Intent intent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(AppLockActivity.class.getName(), intent.getComponent().getClassName());

        // MODE_DEFAULT is not a grant, and that is what makes the permission dialog appear.
        allowUsageAccess(AppOpsManager.MODE_DEFAULT);
        AppLockActivity activity = Robolectric.buildActivity(AppLockActivity.class, intent).setup().get();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("사용 정보 접근"));
        ListView list = activity.findViewById(R.id.app_list);
        // populateItems makes the ListView create its rows without a real layout pass, so
        // getChildAt returns them.
        shadowOf(list).populateItems();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Mail", ((TextView) list.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        assertEquals("Zoo", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_lock).performClick();
        assertEquals(Arrays.asList(LOCKED), data().getAppLockListArray());
        // Services started earlier are cleared, so the next started service is the one started by
        // the OK button.
        shadowOf(app).clearStartedServices();
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(AppLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets the app-op mode for GET_USAGE_STATS for this app's own uid and package.
     */
    private void allowUsageAccess(int mode) {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Adds one daily usage record that ends now. Calling this again with another package makes
     * that package the most recently used, and the tests rely on this to switch which app is in
     * front.
     */
    private void inFront(String packageName) {
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 1000).setLastTimeStamp(now).setLastTimeUsed(now).build());
    }

    /**
     * Stores a two-point pattern, locks LOCKED, grants usage access and overlay permission, and
     * puts LOCKED in front. It then starts the service and waits up to five seconds for the
     * overlay. The caller must destroy the returned controller.
     */
    private ServiceController<AppLockService> lockedAppInFront() throws InterruptedException {
        storePattern(new float[][]{{100, 100}, {200, 300}});
        data().addAppLockListArray(LOCKED);
        allowUsageAccess(AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        inFront(LOCKED);
        // startCommand(0, 1) passes flags 0 and start id 1.
        ServiceController<AppLockService> service = Robolectric.buildService(AppLockService.class).create().startCommand(0, 1);
        waitUntil(() -> Utils.view != null);
        return service;
    }

    /**
     * The service polls on its own timer: wait, running what it hands to the main thread, until the
     * condition holds or five seconds have passed.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Fifty rounds of 100 ms make the five seconds. The loop ends early once the condition
        // holds, and returns without failing if it never does.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Lets at least two ticks pass. */
    private static void waitForTicks() throws InterruptedException {
        Thread.sleep(1200);
        idle();
    }

    /**
     * Back on the overlay removes it and starts the home screen. While LOCKED is still in front, a
     * later poll shows the overlay again. Once another package is newer, the overlay is removed
     * and isLock is cleared.
     */
    @Test
    public void aLockedAppInFrontGetsTheOverlayUntilBackOrLeft() throws Exception {
        ServiceController<AppLockService> service = lockedAppInFront();
        try {
            assertNotNull(Utils.view);
            assertTrue(AppLockService.isLock);
            // Only an ACTION_UP of the Back key is sent; the overlay acts on that alone.
            Utils.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertNull(Utils.view);
            assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

            waitUntil(() -> Utils.view != null);
            assertNotNull(Utils.view);
            inFront("com.example.zoo");
            waitUntil(() -> Utils.view == null);
            assertNull(Utils.view);
            assertFalse(AppLockService.isLock);
        } finally {
            service.destroy();
        }
    }

    /**
     * AdmobManager is initialised first, so a correct pattern also sets isAdMob and starts
     * AdmobActivity. Wrong taps keep the overlay. The right two points remove it and mark LOCKED
     * as passed, and this pass survives further ticks. It ends only when another app comes to the
     * front and passApp is reset to an empty string.
     */
    @Test
    public void theSavedPatternUnlocksUntilTheAppIsLeft() throws Exception {
        AdmobManager.getInstance().init(app);
        ServiceController<AppLockService> service = lockedAppInFront();
        try {
            LockView lockView = Utils.view.findViewById(R.id.lockView);
            // These two taps are far from both stored points, so the overlay stays and isPass
            // stays false.
            touch(lockView, 20, 400);
            touch(lockView, 300, 20);
            assertNotNull(Utils.view);
            assertFalse(AppLockService.isPass);

            // These taps match the stored points exactly and in their stored order.
            touch(lockView, 100, 100);
            touch(lockView, 200, 300);
            assertNull(Utils.view);
            assertTrue(AppLockService.isPass);
            assertEquals(LOCKED, AppLockService.passApp);
            assertTrue(AppLockService.isAdMob);
            assertEquals(AdmobActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // Checks that polling does not bring the overlay back while the passed app stays in
            // front.
            waitForTicks();
            assertNull(Utils.view);
            assertTrue(AppLockService.isPass);
            inFront("com.example.zoo");
            waitUntil(() -> !AppLockService.isPass);
            assertFalse(AppLockService.isPass);
            assertEquals("", AppLockService.passApp);
        } finally {
            service.destroy();
        }
    }

    /**
     * No service runs here; Utils.startLockScreen shows the overlay directly. A RINGING
     * phone-state broadcast removes it and leaves PhoneState not idle, and an IDLE broadcast
     * brings it back. Calling idle after each send runs the receiver on the main looper.
     */
    @Test
    public void aCallHidesTheOverlayUntilIdle() {
        storePattern(new float[][]{{100, 100}, {200, 300}});
        ShadowSettings.setCanDrawOverlays(true);
        Utils.startLockScreen(app);
        assertNotNull(Utils.view);

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        idle();
        assertNull(Utils.view);
        assertFalse(PhoneState.getInstance().isIdle());

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        idle();
        assertNotNull(Utils.view);
        assertTrue(PhoneState.getInstance().isIdle());
    }
}
