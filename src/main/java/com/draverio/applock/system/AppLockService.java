/*
 * Polls the foreground app every 500 ms and lays a lock screen over it when it is one of the
 * user's locked packages. onStartCommand puts the service in the foreground and starts a Timer.
 * Each tick checks usage access, reloads the locked list from LockDataManager and calls
 * isConcernedAppIsInForeground; a match posts to mStartLockHandler, which shows the overlay
 * through Utils. Static fields carry the shared state: isLock means an overlay is up, currentApp
 * and previousApp keep one app from triggering twice, and isPass with passApp lets one app
 * through. Leaving the app, a key press on the overlay, or stopAppLock all clear this state
 * through mStopLockHandler.
 */
package com.draverio.applock.system;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.draverio.applock.R;
import com.draverio.applock.custom.LockScreenLayout;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.other.ForceUpdateChecker;
import com.draverio.applock.other.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

public class AppLockService extends Service implements ForceUpdateChecker.OnUpdateNeededListener {
    /**
     * Set in onCreate. mStartLockHandler uses it to reach the application context and to launch
     * the home screen.
     */
    static Context mContext;
    static View view = null;
    /**
     * Locked package that matched on the latest check; empty means none matched.
     */
    public static String currentApp = "";  //running app
    /**
     * Package the last lock was posted for; while it equals currentApp the timer posts no new
     * lock, so each visit locks once.
     */
    public static String previousApp = "";  //running app
    /**
     * Package let through while isPass is true; the pass ends once another app, other than this
     * one, comes to the front.
     */
    public static String passApp = "";

    public static boolean isLock = false;
    /**
     * While true, the timer tick skips every check.
     */
    public static boolean isCriticalSection = false;
    public static boolean isPass = false;
    public static boolean isAdMob = false;

    private Timer timer;
    /**
     * Locked package names, reloaded on every tick so edits to the list take effect within one
     * period.
     */
    ArrayList<String> mPackageFilter;

    @Override
    public void onUpdateNeeded(final String updateUrl) {
    }

    private TimerTask updateTask = new TimerTask() {
        @Override
        public void run() {
            // The foreground lookup below reads usage stats, so without that access the tick does
            // nothing.
            if(hasUsageStatsPermission() && !isCriticalSection) {
                mPackageFilter = LockDataManager.getInstance(getApplicationContext()).getAppLockListArray();
                // The foreground check runs first on every tick because it has side effects: it
                // sets currentApp, may end a pass, and may remove the overlay. Example: locked app
                // A comes forward with previousApp empty, so a lock is posted and previousApp
                // becomes A.
                if (isConcernedAppIsInForeground() && !isPass && !currentApp.matches(previousApp) ) {
                    // Recorded before posting, so the next tick cannot post a second lock for the
                    // same app.
                    previousApp = currentApp;
                    // Without the draw-over-apps permission no overlay is posted, but previousApp
                    // has still been updated.
                    if(Settings.canDrawOverlays(getApplicationContext())) {
                        // Timer runs its task on its own thread; the message goes to a Handler
                        // built on the main thread, where the overlay view can be shown.
                        new Thread() {
                            public void run() {
                                Message msg = mStartLockHandler.obtainMessage();
                                mStartLockHandler.sendMessage(msg);
                            }
                        }.start();
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so the static handlers and the lock callback can reach a context.
        mContext = this;
        //유저가 설정한 app 리스트를 갖고 오도록 한다.
        mPackageFilter = LockDataManager.getInstance(getApplicationContext()).getAppLockListArray();
    }

    @Override
    public void onDestroy() {
        // Stops the polling so no tick runs after the service is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Goes foreground through the shared helper, then starts ForeGroundService, which posts
        // the same notification and stops itself.
        ForeGroundService.startForeground(this);
        startService(new Intent(this, ForeGroundService.class));
        // Repeated start commands reuse the existing timer instead of adding another; the first
        // tick comes after 1 s, then every 500 ms.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(updateTask, 1000, 500);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reads the app-op mode for this app's own uid. Only MODE_ALLOWED counts, so MODE_DEFAULT is
     * reported as not granted.
     */
    private boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getApplicationContext()
                .getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getApplicationContext().getPackageName());
        boolean granted = mode == AppOpsManager.MODE_ALLOWED;
        return granted;
    }

    /**
     * Static entry point that acts only while a lock is showing. It clears state at once and
     * leaves removing the overlay to the main-thread handler.
     */
    public static void stopAppLock() {
        if(isLock) {
            isLock = false;
            currentApp = "";
            previousApp = "";

            new Thread() {
                public void run() {
                    Message msg = mStopLockHandler.obtainMessage();
                    mStopLockHandler.sendMessage(msg);
                }
            }.start();
        }
    }

    /**
     * Removes the overlay only if a view exists and is visible. The lock state is cleared in every
     * case, so the next matching app locks again.
     */
    static final Handler mStopLockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Utils.view != null) {
                if (Utils.view.getVisibility() == View.VISIBLE) {
                    Utils.stopLockScreen();
                    isLock = false;
                    currentApp = "";
                    previousApp = "";
                }
            }
            isLock = false;
            currentApp = "";
            previousApp = "";
        }
    };
    /**
     * Gets the foreground package and acts on it. It starts from the first running process name,
     * then replaces that with the package used most recently in the daily stats from time 0 to
     * now. Next it ends a pass if needed. Unlocked, it returns true for a locked package; locked,
     * it removes the overlay once another app comes forward. Example: last-used times A=1000 and
     * B=2000 give B.
     */
    @SuppressLint("WrongConstant")
    public boolean isConcernedAppIsInForeground() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String strActivityName = "";
        List<ActivityManager.RunningAppProcessInfo> procInfos = mActivityManager.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = procInfos.get(0);
        strActivityName = runningAppProcessInfo.processName;

        UsageStatsManager mUsageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        List<UsageStats> stats = mUsageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, System.currentTimeMillis());
        // The most recently used package is taken as the foreground app
        if (stats != null) {
            // Keyed by last-used time, so lastKey is the latest. When two packages share a
            // timestamp, the one put last wins.
            SortedMap<Long, UsageStats> runningTask = new TreeMap<>();
            for (UsageStats stat : stats) {
                runningTask.put(stat.getLastTimeUsed(), stat);
            }
            // An empty result gives "", which matches no locked package and is ignored by the stop
            // branch below.
            if (runningTask.isEmpty()) {
                strActivityName = "";
            } else {
                strActivityName = runningTask.get(runningTask.lastKey()).getPackageName();
            }
        }

        // This app's own package is excluded because its screens also come to the front while a
        // pass is active.
        if(isPass && !strActivityName.equals(passApp) && !strActivityName.equals(getPackageName())) {
            isPass = false;
            passApp = "";
            isLock = false;
            currentApp = "";
            previousApp = "";
        }

        // Linear search; the matching entry becomes currentApp, which the timer then compares with
        // previousApp.
        if (!isLock) {
            for (int i = 0; mPackageFilter != null && i < mPackageFilter.size(); i++) {
                if (strActivityName.equals(mPackageFilter.get(i))) {
                    currentApp = mPackageFilter.get(i);
                    return true;
                }
            }
        } else {
            // A different non-empty package, other than this app, means the user left the locked
            // app, so the overlay is removed; the method still returns false.
            if(!strActivityName.equals("") && !strActivityName.equals(getPackageName()) && !strActivityName.equals(currentApp)) {
                new Thread() {
                    public void run() {
                        Message msg = mStopLockHandler.obtainMessage();
                        mStopLockHandler.sendMessage(msg);
                    }
                }.start();
            }
        }
        return false;
    }

    /**
     * Runs on the main thread. isLock is set first, so the following ticks take the locked branch
     * and do not post again.
     */
    final Handler mStartLockHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isLock = true;
            Utils.startLockScreen(mContext.getApplicationContext());
            if(Utils.view != null) {
                ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                // Any key event on the overlay sends the user to the home screen and removes the
                // lock, so the locked app stays hidden.
                Utils.view.setMyKeyEventCallbackListener(new LockScreenLayout.MyKeyEventCallbackListener() {
                    @Override
                    public void onKeyEvent(KeyEvent event) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_MAIN);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        i.addCategory(Intent.CATEGORY_HOME);
                        mContext.startActivity(i);

                        // State is cleared after leaving, so opening the app again locks it again.
                        Utils.stopLockScreen();
                        isLock = false;
                        currentApp = "";
                        previousApp = "";
                    }
                });
            }
        }
    };

    public void popupLock(String packageName) {

    }

    /**
     * Inflates the lock layout only once into the static view; later calls keep the existing
     * instance.
     */
    private static void startLock(Context context) {
        if(view == null) {
            view = (LockScreenLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_lock, null);
        }
    }
}
