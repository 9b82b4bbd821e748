/*
 * Lists the apps supplied by AppLockDataManager, except this app itself, each with a lock toggle.
 * The locked state is kept as a list of package names in LockDataManager. On start the activity
 * checks usage-stats access and, if it is missing, offers to open the usage-access settings screen
 * while still loading the list. The list is built on the UI thread by initAppLockList, which is
 * reached both through a message posted to mAppListLoadHandler and from GetAppList.onPostExecute.
 * The OK button starts AppLockService; in setting mode it also marks the free state and opens
 * LockViewActivity, then it finishes.
 */
package com.draverio.applock.activity;

import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.draverio.applock.R;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.item.AppLockListItem;
import com.draverio.applock.manager.AppLockDataManager;
import com.draverio.applock.system.AppLockService;

import java.util.ArrayList;
import java.util.List;

public class AppLockActivity extends AppCompatActivity {
    private static ProgressDialog mProgressDialog;
    private ListView mAppLockList = null;
    private AppLockListItem mAppLockListItem = null;
    List<ResolveInfo> mApps;
    ArrayList<String> mPackageFilter = new ArrayList<>();

    /**
     * Comes from the "is_set" extra and is false when the extra is absent. Only the OK button
     * reads it.
     */
    private boolean isSetting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_lock);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);

        isSetting = getIntent().getBooleanExtra("is_set", false);

        // The dialog does not block setup: the list is still loaded below whether or not access is
        // granted.
        if (!hasUsageStatsPermission()) {
            AlertDialog.Builder permissionDialog = new AlertDialog.Builder(this);
            permissionDialog.setTitle(R.string.main_permission_m_title);
            permissionDialog.setMessage("앱 잠금을 위해서는 사용 정보 접근 허용 권한이 필요합니다. 이동 버튼을 누르고 다음 화면에서 권한을 활성화 해주세요.");
            // The positive button only opens the system usage-access screen, and the negative
            // button only shows a toast.
            permissionDialog.setPositiveButton(R.string.main_permission_m_positive, new OnClickListenerSub());
            permissionDialog.setNegativeButton(R.string.main_permission_ops_negative, new OnClickListenerCan());
            permissionDialog.show();
        }

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The service is started before the activity finishes, in both normal and setting
                // mode.
                startService(new Intent(AppLockActivity.this, AppLockService.class));
                if (isSetting) {
                    LockDataManager.getInstance(getApplicationContext()).setIsFree(true);
                    startActivity(new Intent(AppLockActivity.this, LockViewActivity.class));
                }
                finish();
            }
        });


        new GetAppList().execute();
    }

    /**
     * Reads the stored locked-package list before the background step. It then triggers list
     * building by two routes: the handler message and onPostExecute.
     */
    private class GetAppList extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mPackageFilter = LockDataManager.getInstance(getApplicationContext()).getAppLockListArray();
        }

        @Override
        protected String doInBackground(String... params) {
            // The spawned thread does no loading itself. It only posts an empty message, so the
            // handler calls initAppLockList on the thread that created it, which is the activity's
            // main thread.
            new Thread() {
                @Override
                public void run() {
                    Message msg = mAppListLoadHandler.obtainMessage();
                    mAppListLoadHandler.sendMessage(msg);
                }
            }.start();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Because the handler message may also arrive, initAppLockList can run twice. Each run
            // creates and sets a new adapter, so the list is rebuilt rather than doubled.
            initAppLockList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 사용 정보 접근 권한 체크하기
     */
    private boolean hasUsageStatsPermission() {
        // Reads the app-op mode for this app's own uid and package. Only MODE_ALLOWED counts as
        // granted, so MODE_DEFAULT or MODE_IGNORED makes this return false.
        AppOpsManager appOps = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getApplicationContext().getPackageName());
        return (mode == AppOpsManager.MODE_ALLOWED);
    }

    final Handler mAppListLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initAppLockList();
        }
    };

    private class OnClickListenerSub implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }

    private class OnClickListenerCan implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            Toast.makeText(AppLockActivity.this, R.string.main_permission_m_denied, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Creates a fresh adapter on each call, attaches it, then fills it from AppLockDataManager's
     * list. Calling it again therefore replaces the earlier rows.
     */
    private void initAppLockList() {
        mAppLockList = findViewById(R.id.app_list);
        mAppLockList.setDivider(null);
        mAppLockList.setDividerHeight(0);
        mAppLockListItem = new AppLockListItem(AppLockActivity.this, R.layout.item_app_lock_list,
                new AppLockListItem.AppLockButtonClickListener() {
                    @Override
                    public void onAppLockButtonClick(int index) {
                        // Flips the row's lock state and mirrors it in storage: locking adds the
                        // package name, unlocking removes it, and the row is then redrawn.
                        mAppLockListItem.data.get(index).isLock = !mAppLockListItem.data.get(index).isLock;
                        if (mAppLockListItem.data.get(index).isLock)
                            LockDataManager.getInstance(getApplicationContext()).addAppLockListArray(mAppLockListItem.data.get(index).appPackageName);
                        else
                            LockDataManager.getInstance(getApplicationContext()).removeAppLockListArray(mAppLockListItem.data.get(index).appPackageName);
                        mAppLockListItem.notifyDataSetChanged();
                    }
                });

        mAppLockList.setAdapter(mAppLockListItem);
        mAppLockList.deferNotifyDataSetChanged();

        for (int i = 0; i < AppLockDataManager.getInstance().getAppList().size(); i++) {
            // This app's own package is skipped, so it never appears as a row that could be
            // locked.
            if (AppLockDataManager.getInstance().getAppList().get(i).activityInfo.packageName.equals(getPackageName())) continue;
            // A row starts locked only if its package name equals one in the stored list. For
            // example, with a stored list of ["com.a"], the row for com.a shows locked and every
            // other row shows unlocked.
            boolean isLock = false;
            for (String s: LockDataManager.getInstance(getApplicationContext()).getAppLockListArray()) {
                if (s.equals(AppLockDataManager.getInstance().getAppList().get(i).activityInfo.packageName)) { isLock = true; break; }
            }

            // The label and icon for each row are loaded through the PackageManager on the UI
            // thread. The last argument is passed as null.
            mAppLockListItem.add(AppLockDataManager.getInstance().getAppList().get(i).loadLabel(getPackageManager()).toString()
                    , AppLockDataManager.getInstance().getAppList().get(i).loadIcon(getPackageManager())
                    , AppLockDataManager.getInstance().getAppList().get(i).activityInfo.packageName
                    , isLock, null);
        }

        mAppLockListItem.notifyDataSetChanged();
    }
}
