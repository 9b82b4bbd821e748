package com.draverio.applock.system;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.draverio.applock.NotificationUtil;

/**
 * Keeps the screen and package receiver registered for as long as the service runs.
 */
public class ScreenService extends Service {
    private ScreenReceiver screenReceiver;
    private PhoneReceiver phoneReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Sets up the notification channel and registers the receiver once when the service is
        // created.
        NotificationUtil.getInstance().setNotificationChannel(this);
        setReceiver();
        Log.d("TAG", "SERVICE onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ForeGroundService.startForeground(this);
        startService(new Intent(this, ForeGroundService.class));
        // The receiver is normally already registered from onCreate; it is registered again only
        // if it is missing and the intent carries an action.
        if (intent != null && intent.getAction() != null) {
            if (screenReceiver == null) {
                setReceiver();
            }
        }
        // If the service is killed, the system restarts it and delivers the last intent again.
        return START_REDELIVER_INTENT;
    }

    private void setReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Package broadcasts carry a package: data Uri, which only a filter with that scheme matches.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addDataScheme("package");
        screenReceiver = new ScreenReceiver();
        // One receiver is registered under two filters, so a single unregisterReceiver call in
        // onDestroy removes both.
        registerReceiver(screenReceiver, filter);
        registerReceiver(screenReceiver, packageFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "SERVICE onDestroy");
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
