/*
 * Checks ScreenService's receiver, the service restart on a package update and AdmobActivity's ad
 * countdown. Creating ScreenService registers for screen-off. A package-added broadcast for this
 * app resets the icon number to 0, leaving launcher alias 01 enabled and alias 04 disabled. A
 * package-replaced broadcast starts ScreenService and then AppLockService. On its start command
 * each one posts notification 1220 and starts ForeGroundService, which posts the same id and stops
 * itself.
 */
package com.draverio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.draverio.applock.activity.AdmobActivity;
import com.draverio.applock.manager.AdmobManager;
import com.draverio.applock.system.AppLockService;
import com.draverio.applock.system.ForeGroundService;
import com.draverio.applock.system.ScreenService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The screen and package receiver, the foreground service and the ad countdown. */
public class SystemTest extends AppTestSupport {
    /**
     * Robolectric's application for the running test; the package manager and the started-service
     * queue are read from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private int aliasState(int number) {
        // The number is padded to two digits, so 1 gives the component
        // <package>.LauncherActivity_01.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app.getPackageName(),
                String.format("%s.LauncherActivity_%02d", app.getPackageName(), number)));
    }

    @Test
    public void screenServiceHandlesThisPackagesBroadcasts() {
        ServiceController<ScreenService> service = Robolectric.buildService(ScreenService.class).create();
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));
        // A nonzero icon number first, so that the broadcast's reset to 0 can be seen.
        data().setAppIconNumber(3);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        idle();
        assertEquals(0, data().getAppIconNumber());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, aliasState(1));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, aliasState(4));

        service.destroy();
    }

    @Test
    public void replacedPackageRestartsBothServicesInTheForeground() {
        ServiceController<ScreenService> running = Robolectric.buildService(ScreenService.class).create();
        // Drops services started during create, so the next two started intents are the ones the
        // broadcast caused.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + app.getPackageName())));
        idle();
        Intent screen = shadowOf(app).getNextStartedService();
        Intent lock = shadowOf(app).getNextStartedService();
        assertEquals(ScreenService.class.getName(), screen.getComponent().getClassName());
        assertEquals(AppLockService.class.getName(), lock.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1.
        assertEnteredForeground(Robolectric.buildService(ScreenService.class, screen).create().startCommand(0, 1));
        assertEnteredForeground(Robolectric.buildService(AppLockService.class, lock).create().startCommand(0, 1));
        running.destroy();
    }

    private void assertEnteredForeground(ServiceController<? extends Service> controller) {
        assertEquals(1220, shadowOf(controller.get()).getLastForegroundNotificationId());
        // Each service start must be followed by the helper's start, so the queue is read in
        // order: ScreenService's helper before AppLockService's.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForeGroundService.class.getName(), started.getComponent().getClassName());
        ForeGroundService helper = Robolectric.buildService(ForeGroundService.class, started).create().get();
        assertEquals(1220, shadowOf(helper).getLastForegroundNotificationId());
        assertTrue(shadowOf(helper).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void admobActivityCountsDownToTheInterstitial() {
        // init comes before idle(), so anything it posts to the main looper has run before the
        // counters are set.
        AdmobManager.getInstance().init(app);
        idle();
        // A full count of 3 with 2 left: the first open takes it to 1, finishes at once, clears
        // the background flag and leaves the open date at "0".
        data().setAdBlockingCount(3);
        data().setCurrentAdBlockingCount(2);
        data().setIsSetBackground(true);
        AdmobActivity first = Robolectric.buildActivity(AdmobActivity.class).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(1, data().getCurrentAdBlockingCount());
        assertFalse(data().getIsSetBackground());
        assertEquals("0", data().getAdsOpenDate());

        // With isAdMob set, the next open resets the counter to the full 3, records an open date
        // and clears the flag.
        AppLockService.isAdMob = true;
        Robolectric.buildActivity(AdmobActivity.class).setup();
        assertEquals(3, data().getCurrentAdBlockingCount());
        assertNotEquals("0", data().getAdsOpenDate());
        assertFalse(AppLockService.isAdMob);

        // isInterstitialAd is false right after the show and true only after idle(), in line with
        // InterstitialAd.load, which hands the ad to its callback through a main-looper post.
        AdmobManager.getInstance().showInterstitialAd(first);
        assertFalse(AdmobManager.getInstance().isInterstitialAd());
        idle();
        assertTrue(AdmobManager.getInstance().isInterstitialAd());
    }
}
