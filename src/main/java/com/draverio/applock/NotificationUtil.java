/*
 * Keeps one lazily created shared instance whose one job is to register the app's low-importance
 * notification channel, named after the app, on Android 8.0 and later.
 */
package com.draverio.applock;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creates the app's notification channel.
 */
public class NotificationUtil {
    public static final String CHANNEL_ID = "app_lock";

    /**
     * Created on the first getInstance call; the method is synchronized so two threads cannot each
     * create one.
     */
    private static NotificationUtil instance;

    public static synchronized NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    public void setNotificationChannel(Context context) {
        // Notification channels exist only from API 26, so on earlier releases nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }
}
