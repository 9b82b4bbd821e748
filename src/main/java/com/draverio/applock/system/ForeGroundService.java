/*
 * Builds the persistent notification the services need to run in the foreground. The static
 * startForeground gets a minimum-priority notification from getNotification and posts it under a
 * fixed id. Other services call it directly, and this service also calls it on creation and stops
 * itself at once.
 */
package com.draverio.applock.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.draverio.applock.R;

public class ForeGroundService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(this);
        // Stops itself right after going foreground, so it lives only as long as the start call
        // needs.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops this service's foreground state and removes its notification.
        stopForeground(true);
    }

    /**
     * A null service is ignored, and any exception is printed rather than thrown, so the caller's
     * start command goes on.
     */
    public static void startForeground(Service service) {
        if (service == null) {
            return;
        }
        try {
            Notification notification = getNotification(service);
            if (notification == null) {
                return;
            }
            // Every caller posts under this same id.
            service.startForeground(1220, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Notification getNotification(Context context) {
        int icon;
        icon = R.mipmap.ic_launcher;

        Notification notification;
        // From Android O a notification needs a channel; creating a channel that already exists
        // with the same id does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Service";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Service", NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(icon)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setAutoCancel(true)
                    .setWhen(0)
                    .setTicker("")
                    .build();
        } else {
            // Before O no channel is used, and the flags are then set to FLAG_AUTO_CANCEL alone.
            notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(icon)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setAutoCancel(true)
                    .setWhen(0)
                    .setTicker("")
                    .build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }
        return (notification);
    }
}
