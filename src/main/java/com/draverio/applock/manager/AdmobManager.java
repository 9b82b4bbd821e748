/*
 * A process-wide holder for one interstitial ad and one rewarded ad. init stores a context, starts
 * MobileAds and begins loading both ads. Every other method relies on that stored context, so init
 * must run first. Each ad field is set when its load finishes and cleared once the ad is shown;
 * the is... methods report readiness from those fields. Closing an interstitial resets
 * AppLockService's flags and loads the next one. Closing a rewarded ad runs the caller's callback
 * only if a reward was earned, then reloads.
 */
package com.draverio.applock.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.draverio.applock.R;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.system.AppLockService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdmobManager {
    private static AdmobManager mInstance;
    private InterstitialAd mInterstitialAd = null;
    private RewardedAd mRewardedAd = null;
    private Context mContext = null;
    private boolean mIsInit = false;
    private String TEST_DEVICE_KEY = "TEST_DEVICE_ID_PLACEHOLDER";

    /**
     * Creates the single instance lazily; the inner check stops two threads that both saw null
     * from each creating one.
     */
    public static AdmobManager getInstance() {
        if(mInstance == null) {
            synchronized (AdmobManager.class) {
                if(mInstance == null) {
                    mInstance = new AdmobManager();
                }
            }
        }

        return mInstance;
    }

    public void init(Context context) {
        // Also runs when no interstitial is held, so a repeat call after a failed load or a shown
        // ad retries the loads; each run re-requests the rewarded ad too and replaces the stored
        // context.
        if(!mIsInit || mInterstitialAd == null) {
            mContext = context;
            
            // The completion callback is empty; the loads below start without waiting for it.
            MobileAds.initialize(context, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });

            loadInterstitialAd();
            loadRewardedVideoAd();

            mIsInit = true;
        }
    }

    public void showInterstitialAd(Activity activity) {
        // mContext must already have been set by init.
        Log.d("zz", "showInterstitialAd(): " + LockDataManager.getInstance(mContext.getApplicationContext()).getCurrentAdBlockingCount());
        if(mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            Log.d("zz", "AdmobManager: 광고 아직 준비 안됨");
            loadInterstitialAd();
        }
    }

    public void loadInterstitialAd() {
        AdRequest request = new AdRequest.Builder().build();

        InterstitialAd.load(mContext, mContext.getString(R.string.ad_inter_id), request, new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Log.d("zz", "AdmobManager: onAdLoaded");
                mInterstitialAd = interstitialAd;

                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("zz", "AdmobManager: onAdClosed");

                        // On dismissal, the service's ad and lock flags and its remembered app
                        // names go back to their cleared values before the next interstitial
                        // loads.
                        AppLockService.isAdMob = false;
                        AppLockService.isLock = false;
                        AppLockService.currentApp = "";
                        AppLockService.previousApp = "";

                        loadInterstitialAd();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("zz", "AdmobManager: onAdOpened");
                        // Cleared once shown: the spent ad is neither shown again nor reported
                        // ready, whether or not the next load succeeds.
                        mInterstitialAd = null;

                        // Records the time the ad appeared as local-time text in yyyy-MM-dd
                        // HH:mm:ss form.
                        String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                        LockDataManager.getInstance(mContext).setAdsOpenDate(strDate);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("zz", "AdmobManager: 광고 표시 실패 - " + adError.getMessage());
                        // Cleared so that the next init or show call loads a new one.
                        mInterstitialAd = null;
                    }
                });
            }
            // A failed load leaves mInterstitialAd unchanged; nothing retries until init or
            // showInterstitialAd is called.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("zz", "AdmobManager: 광고 로딩 실패 - " + loadAdError.getMessage());
            }
        });
    }

    public void loadRewardedVideoAd() {
        AdRequest request = new AdRequest.Builder().build();

        RewardedAd.load(mContext, mContext.getString(R.string.ad_reward_id),
                request, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        Log.d("zz", "AdmobManager: 리워드 광고 로드 완료");
                        mRewardedAd = rewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("zz", "AdmobManager: 리워드 광고 로딩 실패 - " + loadAdError.getMessage());
                        mRewardedAd = null;
                    }
                });
    }

    /**
     * Only logs when no rewarded ad is ready; a null onRewarded is allowed.
     */
    public void showRewardedVideoAd(Activity activity, Runnable onRewarded) {
        if (mRewardedAd != null) {
            // A one-element array lets the earn lambda set a flag that the dismissal callback
            // reads later.
            final boolean[] isRewarded = {false}; // 보상 상태 추적

            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("zz", "리워드 광고 닫힘");
                    // The callback runs only if the reward was earned before dismissal; closing
                    // the ad early skips it.
                    if (isRewarded[0] && onRewarded != null) {
                        onRewarded.run(); // 보상 받은 경우에만 콜백 실행
                    }
                    loadRewardedVideoAd(); // 새 광고 로드
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("zz", "리워드 광고 표시 실패: " + adError.getMessage());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("zz", "리워드 광고 표시됨");
                    mRewardedAd = null; // 광고 표시 후 즉시 null 처리
                }
            });

            // 보상 처리
            mRewardedAd.show(activity, rewardItem -> {
                Log.d("zz", "리워드 광고 보상 획득: " + rewardItem.getType() + ", " + rewardItem.getAmount());
                isRewarded[0] = true;
            });

        } else {
            Log.d("zz", "AdmobManager: 리워드 광고 아직 준비되지 않음");
        }
    }

    /**
     * True only from a finished load until that ad is shown or fails to show.
     */
    public boolean isInterstitialAd() {
        return (mInterstitialAd != null);
    }

    public boolean isRewardedVideoAd() {
        return (mRewardedAd != null);
    }
}
