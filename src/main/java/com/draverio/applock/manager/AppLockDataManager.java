/*
 * A singleton cache of the device's launcher activities, sorted by display name. init stores a
 * context and must come before checkApp, which queries the package manager and replaces the cached
 * list. Before checkApp has run with a context, getAppCount returns 0 and getAppList returns null.
 */
package com.draverio.applock.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppLockDataManager {
    private static volatile AppLockDataManager mLockDataInstance = null;
    private Context mContext;
    private List<ResolveInfo> mApps = null;

    public static AppLockDataManager getInstance() {
        if(mLockDataInstance == null) {
            synchronized (AppLockDataManager.class) {
                if(mLockDataInstance == null) {
                    mLockDataInstance = new AppLockDataManager();
                }
            }
        }

        return mLockDataInstance;
    }

    public void checkApp() {
        if(mContext != null) {
            PackageManager pm = mContext.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // MATCH_ALL asks for every matching activity, not only the defaults, so an app with
            // several launcher activities appears once for each of them.
            List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_ALL);

            // Copied into a new list so the sort does not touch the list the package manager
            // returned.
            mApps = new ArrayList(list);

            // 표시 이름순 정렬
            Collections.sort(mApps, new ResolveInfo.DisplayNameComparator(pm));
        }
    }

    public int getAppCount() {
        if(mApps == null) {
            return 0;
        } else {
            return mApps.size();
        }
    }

    public List<ResolveInfo> getAppList() {
        return mApps;
    }

    /**
     * Returns this so calls can chain, for example getInstance().init(con).checkApp().
     */
    public AppLockDataManager init(Context con){
        mContext = con;

        return this;
    }
}
