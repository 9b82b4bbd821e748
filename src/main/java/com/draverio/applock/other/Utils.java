/*
 * Shared static helpers for a pattern lock screen: geometry checks that compare drawn point lists
 * against a stored pattern, Glide loading of character and speech-balloon images, and the lock
 * overlay's life cycle. startLockScreen or initLockView inflates the lock layout, disables the
 * keyguard and adds the view to the WindowManager. The view's finish listener calls
 * stopLockScreen, which removes it and may open an ad screen. All of these share the static view,
 * window manager, keyguard lock and context fields, so only one overlay exists at a time. The
 * remaining helpers convert units, track setup date and version, count elapsed days or minutes,
 * and copy picked photos into private storage.
 */
package com.draverio.applock.other;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.draverio.applock.R;
import com.draverio.applock.activity.AdmobActivity;
import com.draverio.applock.custom.LockCoordinate;
import com.draverio.applock.custom.LockScreenLayout;
import com.draverio.applock.data.CharacterBalloonData;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.data.ConstantDatas;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.data.PhoneState;
import com.draverio.applock.manager.AdmobManager;
import com.draverio.applock.system.AppLockService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Non-null exactly while the overlay is attached; both start paths test it so a second call
     * never adds a second window, and stopLockScreen resets it to null.
     */
    public static LockScreenLayout view; //Lock화면 LockScreenLayout
    /**
     * Written only by initLockView; onStartLockScreen builds its own local params and leaves this
     * field as it was.
     */
    public static WindowManager.LayoutParams viewParams; //Lock화면 LayoutParams
    public static WindowManager mWindowManager; //WM
    /**
     * Set whenever an overlay is created, so stopLockScreen can use it for preferences and for
     * starting the ad activity after the overlay closes.
     */
    private static Context mContext;
    public static KeyguardManager keyguardManager; //KM
    /**
     * Created once and reused, so every disableKeyguard call goes through the same KeyguardLock
     * instance.
     */
    public static KeyguardManager.KeyguardLock lock; //KeyguardLock

    /**
     * Target of the last normal character image request, kept so the next call can clear it before
     * loading again.
     */
    private static Target mTarget;
    /**
     * Separate holder for the fail image, so loading one image never cancels the other's request.
     */
    private static Target mTarget2;

    //좌표끼리 거리 구하기
    public static double coordinateDistance(LockCoordinate a, LockCoordinate b){
        // Straight-line distance between two points, e.g. (0,0) and (3,4) gives sqrt(9+16) = 5.
        float x = a.getCoordX() - b.getCoordX();
        float y = a.getCoordY() - b.getCoordY();
        double distance = Math.sqrt(x*x + y*y);
        return distance;
    }

    //좌표의 집합 체크
    public static boolean coordinateArrayEqual(Context context, ArrayList<LockCoordinate> a, ArrayList<LockCoordinate> b){
        // Matching is stricter than in isInCoordinateArray: a radius of 30 gives a tolerance of
        // 20, and each pair of same-index points must lie within it.
        double radius = ConstantDatas.getRadius(context);
        boolean result = false;
        int size = a.size();
        float checkRadius = (float) (radius / 1.5);
        // Lists of different length never match, and two empty lists are also treated as no match.
        if(size != b.size() || a.size() == 0 || b.size() == 0){
            return result;
        }else{
            result = true;
            for(int i = 0; i < size; i++){
                double distance = coordinateDistance(a.get(i),b.get(i));
                if(distance > checkRadius){
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    //좌표의 집합 a가 좌표의 집합 b를 포함하고 있는가
    public static boolean isInCoordinateArray(Context context, ArrayList<LockCoordinate> a, ArrayList<LockCoordinate> b){
        // Looks for b as an unbroken run inside a, each point within the full radius; an empty b,
        // or a shorter than b, gives false.
        boolean result = false;
        int aSize = a.size();
        int bSize = b.size();
        if(a.size() < b.size()){

        }else{
            double radius = ConstantDatas.getRadius(context);
            int index = 0;
            for(int i = 0; i < aSize; i++){
                if(index < bSize){
                    double distance = coordinateDistance(a.get(i),b.get(index));
                    // Trace with b = [Q,R] and a = [Q,X,Q,R]: Q matches, X fails against R and the
                    // scan falls back, then a[2] and a[3] match Q and R, giving true.
                    if(distance <= radius){
                        if(index == bSize-1) {
                            result = true;
                            // Setting i to aSize ends the loop once the last point of b has
                            // matched.
                            i = aSize;
                        }else {
                            index++;
                        }
                    }else{
                        // Starts again one point after where this partial match began.
                        i -= index;
                        index = 0;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Only "dp" and "sp" are converted; any other unit string returns 0. For example 16 dp at a
     * display density of 2.0 gives 32 px.
     */
    public static float convertPX(Context context, float size, String unitType){
        float result = 0;
        switch(unitType){
            case "dp":
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
                break;
            case "sp":
                result = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
                break;
        }
        return result;
    }

    //선택한 캐릭터를 세팅
    public static void settingCharacterToImageView(Context context, CharacterData character, ImageView targetImageView, TextView targetText, int resourceId){
        // Clearing the previous request first stops an older, slower load from later writing into
        // the same ImageView.
        if(mTarget != null){
            Glide.with(context).clear(mTarget);
            mTarget = null;
        }
        // Type 2 loads from a file path with memory and disk cache skipped, so a file overwritten
        // at the same path is read again instead of served from cache.
        if(character.getType() == 2){
            mTarget = Glide.with(context).load(character.getDefaultImagePath())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(targetImageView);
        }else{
            // Other types pick a bundled drawable by file name; a name matching none of the
            // branches starts no load and leaves mTarget null.
            if(character.getFileName().equals("char1")){
                mTarget = Glide.with(context)
                        .load(R.drawable.defaultfullphoto01)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }else if(character.getFileName().equals("char2")){
                mTarget = Glide.with(context)
                        .load(R.drawable.defaultfullphoto02)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }else if(character.getFileName().equals("char3")){
                mTarget = Glide.with(context)
                        .load(R.drawable.defaultfullphoto04)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }else if(character.getFileName().equals("char4")){
                mTarget = Glide.with(context)
                        .load(R.drawable.defaultfullphoto04)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }
        }
    }

    //선택한 캐릭터의 실패이미지를 세팅
    public static void settingFailCharacterToImageView(Context context, CharacterData character, ImageView targetImageView){
        if(mTarget2 != null){
            Glide.with(context).clear(mTarget2);
            mTarget2 = null;
        }

        // Type 2 loads its fail image by id with resource disk caching, unlike the normal image of
        // the same type.
        if(character.getType() == 2){
            mTarget2 = Glide.with(context).load(character.getFailImageId())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(targetImageView);
        }else{
            if(character.getFileName().equals("char1")){
                mTarget2 = Glide.with(context)
                        .load(R.drawable.defaultfullphoto01)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }else if(character.getFileName().equals("char2")){
                mTarget2 = Glide.with(context)
                        .load(R.drawable.defaultfullphoto02)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }else if(character.getFileName().equals("char3")){
                mTarget2 = Glide.with(context)
                        .load(R.drawable.defaultfullphoto04)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }else if(character.getFileName().equals("char4")){
                mTarget2 = Glide.with(context)
                        .load(R.drawable.defaultfullphoto04)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(targetImageView);
            }
        }
    }

    //그림말풍선 세팅
    public static void settingBalloon(Context context, CharacterData character, JSONObject lockTextView, ImageView imageView, JSONObject lockGuideline) {
        CharacterBalloonData balloonData = character.getBalloon();
        // Without balloon data or guideline set the balloon image is hidden and text colors are
        // left untouched.
        if(balloonData == null || lockGuideline == null){
            imageView.setVisibility(View.GONE);
        }else {
            try {
                // The guideline object holds Guideline views under "left", "right" and "top"; a
                // missing key throws JSONException, which hides the balloon in the catch below.
                Guideline guidelineLeft = (Guideline) lockGuideline.get("left");
                Guideline guidelineRight = (Guideline) lockGuideline.get("right");
                Guideline guidelineTop = (Guideline) lockGuideline.get("top");

                // An empty or absent text map skips text styling but still lets the balloon be
                // positioned below.
                if (lockTextView == null || lockTextView.length() == 0) {

                }else {
                    // The first two entries of the DateManager array fill the top and bottom text;
                    // all four text views take the balloon's text color.
                    String[] datas = DateManager.getInstance(context).get();

                    String textColor = balloonData.getTextColor();

                    TextView topText = (TextView) lockTextView.get("top");
                    TextView bottomText = (TextView) lockTextView.get("bottom");
                    TextView bigText = (TextView) lockTextView.get("big");
                    TextView normalText = (TextView) lockTextView.get("normal");

                    topText.setTextColor(Color.parseColor(textColor));
                    bottomText.setTextColor(Color.parseColor(textColor));
                    bigText.setTextColor(Color.parseColor(textColor));
                    normalText.setTextColor(Color.parseColor(textColor));

                    topText.setText(datas[0]);
                    bottomText.setText(datas[1]);
                }


                // Only types 2 and 3 show and position the balloon image; for other types its
                // visibility is left as it was.
                if (character.getType() == 3 || character.getType() == 2) {
                    imageView.setVisibility(View.VISIBLE);

                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) guidelineLeft.getLayoutParams();
                    // Balloon values are percentages of the layout: x = 10 and width = 60 put the
                    // left guide at 0.10 and the right guide at 0.70, and y = 20 puts the top
                    // guide at 0.20.
                    layoutParams1.guidePercent = (float) (balloonData.getX() * 0.01);
                    guidelineLeft.setLayoutParams(layoutParams1);

                    ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) guidelineTop.getLayoutParams();
                    layoutParams2.guidePercent = (float) (balloonData.getY() * 0.01);
                    guidelineTop.setLayoutParams(layoutParams2);

                    ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) guidelineRight.getLayoutParams();
                    layoutParams3.guidePercent = (float) ((balloonData.getX() + balloonData.getWidth()) * 0.01);
                    guidelineRight.setLayoutParams(layoutParams3);

                    Glide.with(context).load(balloonData.getBalloonImageId()).apply(new RequestOptions()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);
                }
            } catch (JSONException e) {
                imageView.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds and attaches the overlay without checking the lock-enabled flag, the stored pattern
     * or the overlay permission; callers must ensure the overlay may be drawn.
     */
    public static void initLockView(Context context){
        if(view == null){
            mContext = context;
            // Clears the background-set flag so the new lock view sets its background again.
            LockDataManager.getInstance(context.getApplicationContext()).setIsSetBackground(false);
            // Fresco must be initialized before the lock layout is inflated.
            if(!Fresco.hasBeenInitialized()){
                Fresco.initialize(context);
            }

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (LockScreenLayout) inflater.inflate(R.layout.activity_lock,null);
            // Finishing the lock view tears the overlay down through stopLockScreen.
            view.setOnFinishListener(new LockScreenLayout.OnfinishListener(){
                @Override
                public void onFinish() {
                    stopLockScreen();
                }
            });

            int mType;
            // From Android O on, overlays drawn by apps must use TYPE_APPLICATION_OVERLAY; earlier
            // versions use TYPE_PHONE.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                mType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                mType = WindowManager.LayoutParams.TYPE_PHONE;
            }

            // The flags let the window cover the whole screen, including the status area, and show
            // above the keyguard; the translucent pixel format allows see-through parts of the
            // layout.
            viewParams = new WindowManager.LayoutParams(mType,
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_FULLSCREEN
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.TRANSLUCENT);
            viewParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            int uiOption = view.getSystemUiVisibility();
            // Hides the navigation and status bars in sticky immersive mode, so a swipe only shows
            // them for a moment over the lock screen.
            int immersiveStickyOption = uiOption
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            view.setSystemUiVisibility(immersiveStickyOption);

            if(keyguardManager == null){
                keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            }

            if(lock == null){
                lock = keyguardManager.newKeyguardLock("KEYGUARD_SERVICE");
            }
            // The system keyguard is disabled before the overlay is added, so only this lock view
            // stands between the user and the device.
            lock.disableKeyguard();

            if(mWindowManager == null){
                mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            }
            mWindowManager.addView(view, viewParams);
        }
    }

    /**
     * Same sequence as initLockView, but it only runs when locking is enabled and a pattern is
     * stored, and it updates mContext even when a view already exists.
     */
    private static void onStartLockScreen(Context context){
        mContext = context;
        boolean enableLock = LockDataManager.getInstance(context).getLockEnable();
        String pass = LockDataManager.getInstance(context).getPattern();
        if(enableLock && pass != null){
            if(view == null){
                LockDataManager.getInstance(mContext.getApplicationContext()).setIsSetBackground(false);
                if(!Fresco.hasBeenInitialized()){
                    Fresco.initialize(context);
                }
                int mType;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    mType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }else {
                    mType = WindowManager.LayoutParams.TYPE_PHONE;
                }

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = (LockScreenLayout) inflater.inflate(R.layout.activity_lock,null);
                view.setOnFinishListener(new LockScreenLayout.OnfinishListener(){
                    @Override
                    public void onFinish() {
                        stopLockScreen();
                    }
                });

                // These params stay local, so viewParams still holds whatever initLockView last
                // stored.
                WindowManager.LayoutParams lockViewParams = new WindowManager.LayoutParams(mType,
                        WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                        PixelFormat.TRANSLUCENT);
                lockViewParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                int uiOption = view.getSystemUiVisibility();
                int immersiveStickyOption = uiOption
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                view.setSystemUiVisibility(immersiveStickyOption);

                if(keyguardManager == null){
                    keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                }

                if(lock == null){
                    lock = keyguardManager.newKeyguardLock("KEYGUARD_SERVICE");
                }
                lock.disableKeyguard();

                if(mWindowManager == null){
                    mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                }
                mWindowManager.addView(view, lockViewParams);
            }
        }
    }

    public static void startLockScreen(Context context){
        // Adding an overlay window without the draw-over-apps permission fails, so without it the
        // call does nothing.
        if(Settings.canDrawOverlays(context)){
            onStartLockScreen(context);
        }
    }

    /**
     * Safe to call repeatedly: after the first call view is null and later calls return at once.
     */
    public static void stopLockScreen(){
        if(view != null){
            // Puts back stable, non-hidden layout flags before the view is removed from the
            // window.
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            mWindowManager.removeView(view);
            view = null;

            // The first-password flag is used once: the close right after it skips ad handling and
            // clears the flag.
            if(LockDataManager.getInstance(mContext).getIsFirstPassword()){
                LockDataManager.getInstance(mContext).setIsFirstPassword(false);
            }else {
                // An ad is considered only after a successful unlock, with no free pass, ad
                // blocking off and the phone idle.
                if(AppLockService.isPass && !LockDataManager.getInstance(mContext).getIsFree() && !LockDataManager.getInstance(mContext).getAdBlocking() && PhoneState.getInstance().isIdle()){
                    AppLockService.isAdMob = true;
                    if(AdmobManager.getInstance().isInterstitialAd()){
                        Intent intent = new Intent(mContext, AdmobActivity.class);
                        // NEW_TASK is required because mContext may not be an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }else{
                        // With no interstitial ready, the service's lock and app-tracking state is
                        // reset right here.
                        AppLockService.isLock = false;
                        AppLockService.currentApp = "";
                        AppLockService.previousApp = "";
                    }
                }

                // A free pass covers a single unlock and is cleared after it is used.
                if(LockDataManager.getInstance(mContext).getIsFree()){
                    LockDataManager.getInstance(mContext).setIsFree(false);
                }
            }
            LockDataManager.getInstance(mContext.getApplicationContext()).setIsSetBackground(false);
        }
    }

    public static String getUserLanguage(Context context){
        // Returns the language code of the current locale, such as "ko" or "en".
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    //set date
    public static void saveSetupDate(Context context){
        int versionCode = getVersionCode(context);
        // A value of -1 marks an unset entry, so the version and setup time are stored only on the
        // first call and later calls keep those first values.
        if(LockDataManager.getInstance(context).getSWVersion() == -1){
            LockDataManager.getInstance(context).putSWVersion(versionCode);
        }
        if(LockDataManager.getInstance(context).getSetUpDate() == -1){
            long prefsSetUpDate = System.currentTimeMillis();
            LockDataManager.getInstance(context).putSetUpDate(prefsSetUpDate);
        }
    }

    //get apk version
    public static int getVersionCode(Context context) {
        // Falls back to 1 when the app's own package info cannot be read.
        int versionCode = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // days since the saved setup date
    public static int getCountSetupDay(long countDay){
        int result = -1;
        try {
            long todayDate = Calendar.getInstance().getTimeInMillis();
            // Whole days since the epoch, so day boundaries fall at UTC midnight; a setup time of
            // 90,000,000 ms (day 1) and a current time of 180,000,000 ms (day 2) give 1 even
            // though only 25 hours passed.
            long today = (todayDate/1000/60/60/24);

            long deployDate = (countDay/1000/60/60/24);
            result = (int) (today - deployDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same counting in whole minutes, e.g. a saved time 5,400,000 ms before now gives 90.
     */
    public static int getCountSetupDayTime(long countDay){
        int result = -1;
        try {
            long todayDate = Calendar.getInstance().getTimeInMillis();
            long today = (todayDate / 1000 / 60);

            long deployDate = (countDay / 1000 / 60);
            result = (int) (today - deployDate);

            Log.e("날짜", today + " today");
            Log.e("날짜", deployDate + " dday");
            Log.e("날짜", result + " count");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * number picks one of eight fixed files, myphoto0.jpg to myphoto7.jpg, in the app's private
     * "imageDir". Saving to the same slot again overwrites it. The source Uri must be a file path,
     * since it is read with File. A failed copy returns null.
     */
    public static Uri saveUritoJpeg(Context context, Uri src, int number){
        ContextWrapper cw = new ContextWrapper(context);
        File directory = cw.getDir("imageDir",Context.MODE_PRIVATE);
        File des =null;
        File sourceFile = new File(src.getPath());
        // Numbers 0 to 7 each select one file slot.
        switch (number){
            case 0:
                des = new File(directory, "myphoto0.jpg");
                break;
            case 1:
                des = new File(directory, "myphoto1.jpg");
                break;
            case 2:
                des = new File(directory, "myphoto2.jpg");
                break;
            case 3:
                des = new File(directory, "myphoto3.jpg");
                break;
            case 4:
                des = new File(directory, "myphoto4.jpg");
                break;
            case 5:
                des = new File(directory, "myphoto5.jpg");
                break;
            case 6:
                des = new File(directory, "myphoto6.jpg");
                break;
            case 7:
                des = new File(directory, "myphoto7.jpg");
                break;
        }
        // The Uri is built before copying and set to null on any IOException, so a non-null return
        // means no IOException occurred during opening, copying or closing.
        Uri uri =Uri.fromFile(des);
        try {
            InputStream in = new FileInputStream(sourceFile);
            OutputStream out = new FileOutputStream(des);
            try {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop; bytes are copied 1 KB at
                // a time.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                e.printStackTrace();
                uri = null;
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            uri = null;
        }
        return uri;
    }

    public static int getScreenWidth(Context context){
        // Width and height come from the current display metrics in pixels, so they reflect the
        // present orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static int getScreenHight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

}//class end
