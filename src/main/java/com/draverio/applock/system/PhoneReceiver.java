/*
 * Removes the lock overlay while the phone rings and puts it back when the line goes idle; it also
 * tells PhoneState whether the phone is idle. Repeated broadcasts of the same state are ignored.
 */
package com.draverio.applock.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.draverio.applock.data.PhoneState;
import com.draverio.applock.other.Utils;

public class PhoneReceiver extends BroadcastReceiver {
    /**
     * Set only when ringing removed the overlay, so going idle restores it only in that case.
     */
    private static boolean isLocked = false;
    private static String mLastState = "";
    @Override
    public void onReceive(Context context, Intent intent) {
        String currentState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        // The first broadcast always differs from the empty start value and is handled.
        if (currentState.equals(mLastState)) {
            return;
        } else {
            mLastState = currentState;
        }

        if (TelephonyManager.EXTRA_STATE_IDLE.equals(currentState)) {
            if(isLocked) {
                Utils.startLockScreen(context);
                isLocked = false;
            }
            PhoneState.getInstance().setIdle(true);
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(currentState)) {
            // Only acts when the overlay's window manager exists. Going off-hook leaves the flag
            // set, so the overlay comes back at idle.
            if(Utils.mWindowManager != null) {
                Utils.stopLockScreen();
                isLocked = true;
            }
            PhoneState.getInstance().setIdle(false);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(currentState)) {
            PhoneState.getInstance().setIdle(false);
        }
    }
}
