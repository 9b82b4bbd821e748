/*
 * Runs as an invisible step that may show an interstitial ad and then closes itself, all inside
 * onCreate. On each launch where an ad is loaded and ad blocking is off, a stored countdown is
 * decreased. The ad is shown only when that countdown reaches zero, and the countdown is then
 * reset to the configured count. Whatever the ad outcome, the background flag in LockDataManager
 * is cleared and the activity finishes.
 */
package com.draverio.applock.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.draverio.applock.R;
import com.draverio.applock.custom.LockScreenLayout;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.manager.AdmobManager;

public class AdmobActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    public LockScreenLayout mContext;
    public LockScreenLayout.OnfinishListener onFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admob);

        // XOR toggles these three flags against the current visibility, so a flag that is already
        // set is cleared rather than kept.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));

        AdmobManager.getInstance().init(getApplicationContext());

        Log.d("zz", "Ad Ready?" + AdmobManager.getInstance().isInterstitialAd() + ", " + LockDataManager.getInstance(AdmobActivity.this).getAdBlocking());
        if (AdmobManager.getInstance().isInterstitialAd() && !LockDataManager.getInstance(AdmobActivity.this).getAdBlocking()) {
            int adBlockingCount = LockDataManager.getInstance(AdmobActivity.this).getCurrentAdBlockingCount();
            adBlockingCount -= 1;
            Log.d("zz", "AdBlocking Count: " + adBlockingCount);
            // Example: a stored count of 3 becomes 2 and is saved. A stored count of 1 becomes 0,
            // so the count is reset to the configured value and the ad is shown.
            if (adBlockingCount == 0) {
                LockDataManager.getInstance(AdmobActivity.this).setCurrentAdBlockingCount(LockDataManager.getInstance(AdmobActivity.this).getAdBlockingCount());
                AdmobManager.getInstance().showInterstitialAd(AdmobActivity.this);
            } else {
                LockDataManager.getInstance(AdmobActivity.this).setCurrentAdBlockingCount(adBlockingCount);
            }
        }

        LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
        finish();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        try {
            // Portrait is requested whatever orientation the caller asked for. An
            // IllegalStateException from the platform is only printed.
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
