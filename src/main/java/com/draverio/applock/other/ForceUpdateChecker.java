/*
 * Decides from three Remote Config keys whether to ask for a forced update. A caller builds it
 * with with(context), sets the listener with onUpdateNeeded, then calls check. check applies the
 * local defaults, fetches, activates on a successful fetch, and then compares. The listener is
 * called at most once per check, and only when the required flag parses as true and this app's
 * version name is numerically older than the configured one.
 */
package com.draverio.applock.other;

import android.content.Context;
import android.content.pm.PackageManager;

import com.draverio.applock.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Reads from Remote Config whether an update is required, the newest version and the store URL,
 * and tells the listener the URL when an update is required and this app's version is older.
 */
public class ForceUpdateChecker {
    public static final String KEY_UPDATE_REQUIRED = "force_update_required";
    public static final String KEY_CURRENT_VERSION = "force_update_current_version";
    public static final String KEY_UPDATE_URL = "force_update_store_url";

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private final Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    private ForceUpdateChecker(Context context) {
        this.context = context;
    }

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker(context);
    }

    /**
     * Returns this so the call can be chained before check.
     */
    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
        this.onUpdateNeededListener = onUpdateNeededListener;
        return this;
    }

    /** Fetches first; a failed fetch leaves the values last activated, or the defaults. */
    public void check() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // 3600 is the minimum age, in seconds, of cached values before a fetch goes to the server
        // again, so within an hour the cached values are reused.
        remoteConfig.fetch(3600).addOnCompleteListener(fetch -> {
            if (fetch.isSuccessful()) {
                // Fetched values take effect only after activate, so the comparison waits for it;
                // the outcome of activate itself is not checked.
                remoteConfig.activate().addOnCompleteListener(activate -> notifyIfNeeded(remoteConfig));
            } else {
                notifyIfNeeded(remoteConfig);
            }
        });
    }

    private void notifyIfNeeded(FirebaseRemoteConfig remoteConfig) {
        // parseBoolean is true only for "true" in any letter case, so an empty or missing value
        // means no update. The tests run in order, so the version is looked up even when no
        // listener is set.
        if (Boolean.parseBoolean(remoteConfig.getString(KEY_UPDATE_REQUIRED))
                && isOlder(appVersion(), remoteConfig.getString(KEY_CURRENT_VERSION))
                && onUpdateNeededListener != null) {
            onUpdateNeededListener.onUpdateNeeded(remoteConfig.getString(KEY_UPDATE_URL));
        }
    }

    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name splits into one empty part, which parses as 0, so any configured
            // version above 0 counts as newer.
            return "";
        }
    }

    /** Compares dotted version numbers part by part: "1.9" is older than "1.10". */
    static boolean isOlder(String version, String newest) {
        String[] a = version.split("\\.");
        String[] b = newest.split("\\.");
        // Missing parts count as 0, so "1.2" equals "1.2.0". Trace "1.9" against "1.10": part 0 is
        // 1 and 1, part 1 is 9 and 10, and 9 < 10 gives true.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? parse(a[i]) : 0;
            int y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        // Equal versions are not older.
        return false;
    }

    private static int parse(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3 and "2a1" as 21. A part with
            // no digits, or too many digits to fit an int, becomes 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
