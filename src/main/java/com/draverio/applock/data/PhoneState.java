/*
 * Process-wide singleton holding two flags, idle and screen on, which both start as true. Other
 * code sets and reads them through plain accessors with no further logic.
 */
package com.draverio.applock.data;

public class PhoneState {
    private boolean isIdle = true;
    private boolean isScreenOn = true;

    private static volatile PhoneState instance = null;

    public static PhoneState getInstance(){
        if(instance == null){
            synchronized (PhoneState.class) {
                if (instance == null) {
                    instance = new PhoneState();
                }
            }
        }
        return instance;
    }

    public boolean isIdle() {
        return isIdle;
    }

    public boolean isScreenOn() {
        return isScreenOn;
    }

    public void setIdle(boolean idle) {
        isIdle = idle;
    }

    public void setScreenOn(boolean screenOn) {
        isScreenOn = screenOn;
    }
}
