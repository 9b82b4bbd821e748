/*
 * Handles the screen and package broadcasts that ScreenService registers; screen on and off do
 * nothing. When this app's own package is installed, it stores icon number 0 and enables the one
 * of six launcher components whose number matches the stored value, disabling the other five.
 * Removing this package resets the number. Replacing any package restarts ScreenService and
 * AppLockService.
 */
package com.draverio.applock.system;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.draverio.applock.data.LockDataManager;

public class ScreenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("zz", "onReceive: " + intent.getAction());

        if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            // Nothing to do when the screen turns on
        }else if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Nothing to do when the screen turns off
        }else if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            // Package broadcasts carry a package: Uri, and its scheme-specific part is the package
            // name.
            String packageName = intent.getData().getSchemeSpecificPart();
            Log.d("zz", "Install: " + packageName);
            // Installs of other packages are only logged.
            if(packageName.equals(context.getPackageName())) {
                LockDataManager.getInstance(context.getApplicationContext()).setAppIconNumber(0);
                PackageManager pm = context.getPackageManager();
                // The int is added before the string is joined, so stored value 0 gives "1",
                // padded to "01"; 9 gives "10", which is not padded.
                String ICON_NUMBER = LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber()+1 + "";
                if (ICON_NUMBER.length() < 2) ICON_NUMBER = 0 + ICON_NUMBER;
                String mainActivity = "com.tissue409.applock.LauncherActivity" + "_" + ICON_NUMBER;
                // Each of the six checks enables the component for its number and disables it
                // otherwise. Flag 0 omits DONT_KILL_APP, so the app may be killed when the change
                // is applied.
                if(LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber() == 0) {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_01"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                }else {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_01"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                }

                if(LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber() == 1) {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_02"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                }else {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_02"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                }

                if(LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber() == 2) {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_03"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                }else {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_03"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                }

                if(LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber() == 3) {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_04"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                }else {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_04"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                }

                if(LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber() == 4) {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_05"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                }else {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_05"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                }

                if(LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber() == 5) {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_06"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                }else {
                    pm.setComponentEnabledSetting(new ComponentName("com.tissue409.applock", "com.tissue409.applock.LauncherActivity_06"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                }
            }
        }else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            String packageName = intent.getData().getSchemeSpecificPart();
            Log.d("zz", "Delete: " + packageName);
            // Uninstalling this app resets the stored icon number.
            if(packageName.equals(context.getPackageName())) {
                LockDataManager.getInstance(context.getApplicationContext()).setAppIconNumber(0);
            }
        }else if(intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            String packageName = intent.getData().getSchemeSpecificPart();

            if(packageName.equals(context.getPackageName())) {

                PackageManager pm = context.getPackageManager();
                String ICON_NUMBER = LockDataManager.getInstance(context.getApplicationContext()).getAppIconNumber()+1 + "";
                if (ICON_NUMBER.length() < 2) ICON_NUMBER = 0 + ICON_NUMBER;
                String mainActivity = "com.tissue409.applock.LauncherActivity" + "_" + ICON_NUMBER;
            }

            // Runs for any replaced package, not only this one. From O, startForegroundService is
            // needed, and both services call startForeground in onStartCommand.
            Intent screen = new Intent(context, ScreenService.class);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(screen);
            } else {
                context.startService(screen);
            }

            Intent serviceIntent = new Intent(context, AppLockService.class);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent);
            } else {
                context.startService(serviceIntent);
            }

        }
    }
}
