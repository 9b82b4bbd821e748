/*
 * Runs the lock app's main screen, a three-column grid of nine lock-screen picture slots. Choosing
 * a slot passes through a purchase, rewarded-ad or permission gate, then leads to cropping a
 * photo, storing it in LockDataManager, and opening the lock setting and PIN intro screens.
 * onCreate sets things up in order: ad loading, a permission, battery-optimisation and overlay
 * chain, the services, the grid built by init, the BillingProcessor and a forced-update check. The
 * tapped grid position is kept in index, which the crop callback and onActivityResult read later
 * to choose the photo slot to write. A final OK result from the PIN intro or lock setting screen
 * starts the lock screen and closes this activity.
 */
package com.draverio.applock.activity;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.draverio.applock.R;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.data.CharacterFailData;
import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.databinding.ActivityGallaryBinding;
import com.draverio.applock.gallery.GalleryAdapter;
import com.draverio.applock.gallery.SpacesItemDecoration;
import com.draverio.applock.manager.AdmobManager;
import com.draverio.applock.manager.AppLockDataManager;
import com.draverio.applock.other.CustomDialog;
import com.draverio.applock.other.ForceUpdateChecker;
import com.draverio.applock.other.ImageManager;
import com.draverio.applock.other.Utils;
import com.draverio.applock.system.AppLockService;
import com.draverio.applock.system.ScreenService;
import com.draverio.applock.tutorial.TutorialActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * ForceUpdateChecker receives this activity as its listener in onCreate and calls onUpdateNeeded
 * when an update is required.
 */
public class GalleryActivity extends AppCompatActivity implements ForceUpdateChecker.OnUpdateNeededListener {

    /**
     * Data-binding handle for the activity layout; init reads the grid RecyclerView from it, so
     * setContentView must assign it before init runs.
     */
    private ActivityGallaryBinding binding;

    /**
     * Nine slots built by init at positions 0 to 8; the list position is the slot number shared by
     * index, the crop callback and the LockDataManager photo keys.
     */
    private ArrayList<CharacterData> characterData;
    private RecyclerView.LayoutManager layoutManager;
    private GalleryAdapter adapter;
    private RecyclerView recyclerView;

    private ImageView ivLock;
    private TextView tvLock;

    private Button btnChangePhoto, btnPhotoChange;
    private ImageButton btnRoyal;

    private Button btnADOn; //광고보기버튼
    private Button btnADOff; //광고제거버튼
    private TextView adBtnInfo; //광고제거 Text
    private static Button btnCountDisp;
    private Button btnCount;
    /**
     * Remote Config keys read by remoteConfigLoad; each value is passed to Integer.parseInt, so it
     * must be a decimal integer.
     */
    private static final String KEY_FIRST_RUN_DEFAULT = "first_run_default_value";
    private static final String KEY_NO_AD_FIRST_DEFAULT = "no_ad_first_count";
    private static final String KEY_REWARD_AMOUNT = "reward_amount_txt";
    private Button btnAdblocking;

    private static final String LOG_TAG = "iabv3";

    /**
     * Request codes for startActivityForResult and the permission request; onActivityResult
     * dispatches on them, so each value must stay distinct from the others.
     */
    private final int GALLARY_RESULT_CODE = 333;
    private final int REQ_CODE_OVERLAY_PERMISSION = 4343;
    private final int REQ_CODE_SETTING = 2222;

    /**
     * Request code for LockSettingActivity; its OK result leads on to PinCodeIntroActivity.
     */
    private final int SET_PIN_CODE = 777;

    /**
     * Static, so it is shared by every instance of this activity; slots 2 and 3 consume a true
     * value once by resetting it to false before opening the lock settings.
     */
    public static boolean mIsReward;

    /**
     * Set only by onBillingInitialized; slots 4 and 5 and the photo-change button refuse to start
     * a purchase until it is true.
     */
    private boolean readyToPurchase = false;

    /**
     * Source URI passed to every cropper launch in startGallary, and read in the
     * GALLARY_RESULT_CODE branch of onActivityResult.
     */
    private Uri imgUrl;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private static final String KEY_INTERCLICK_AMOUNT = "interstitial_click_amount";
    private static final String KEY_INTERVIEW_AMOUNT = "interstitial_view_amount";
    /**
     * Request code for screens whose OK result ends this activity by starting the lock screen;
     * AppLockActivity, PinCodeIntroActivity and the gallery-result LockSettingActivity launch all
     * use it.
     */
    private final int REQUEST_GALLERY_FINISH = 2323;
    private final int REQUEST_APPIMAGE = 2324;
    private final int REQUEST_PATTERN = 2325;

    /**
     * Static processor created in init and released in onDestroy; the purchase checks in the click
     * handlers and the grid listener read it, so they rely on init having run.
     */
    private static BillingProcessor bp;
    final int RESULT_ENABLE = 46261;

    private static final String MERCHANT_ID="YOUR_MERCHANT_ID";
    private static final String PRODUCT_ID1 = "com.tissue409.applock.iab.item1";
    private static final String PRODUCT_PHOTOCHANGE = "com.tissue409.applock.iab.photochange";

    /**
     * Product IDs passed to BillingProcessor: PRODUCT_ADDPHOTO1 and PRODUCT_ADDPHOTO2 gate slots 4
     * and 5, PRODUCT_ADDPHOTO gates the photo-change button, and PRODUCT_ADBLOCKING gates slots 2
     * and 3 and the ad-removal button.
     */
    private static final String PRODUCT_ADDPHOTO = "applock_add_photo";
    private static final String PRODUCT_ADDPHOTO1 = "applock_add_photo1";
    private static final String PRODUCT_ADDPHOTO2 = "applock_add_photo2";
    private static final String PRODUCT_ADBLOCKING = "applock_ad_blocking";

    private static final String LICENSE_KEY = "YOUR_PLAY_LICENSE_KEY";

    ComponentName componentName;
    DevicePolicyManager devicePolicyManager;

    /**
     * test_counter counts taps on the title for the test-mode toggle; index holds the grid
     * position last tapped and is read later by the crop callback, startGallary and
     * onActivityResult.
     */
    private int test_counter = 0;
    private int index = 0;

    /**
     * Crop된 이미지 Uri 받는 부분
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(new CropImageContract(), result -> {

        // The launcher is registered as a field initializer because registerForActivityResult must
        // run before the activity reaches STARTED. On success the callback writes the cropped file
        // path into the photo slot chosen by index and stores it as the current CharacterData. It
        // then opens LockSettingActivity under SET_PIN_CODE.
        if(result.isSuccessful()) {

            // getUriFilePath with true asks the cropper for the saved file path, which is wrapped
            // back into a Uri.
            Uri croppedUri = Uri.parse(result.getUriFilePath(GalleryActivity.this, true));
            // Default kept when the switch below matches no case, for example when index is 8.
            CharacterData charData = new CharacterData(0, "");
            if (croppedUri != null) {
                Log.d(LOG_TAG, "Saved image URI: " + croppedUri);

                // Each case pairs the CharacterData id with the matching putMyPhotoDataN key; for
                // example, index 5 builds CharacterData(5, path) and writes the path under slot 5.
                switch (index) {
                    case 0:
                        charData = new CharacterData(0, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData0(croppedUri.toString());
                        break;
                    case 1:
                        charData = new CharacterData(1, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData1(croppedUri.toString());
                        break;
                    case 2:
                        charData = new CharacterData(2, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData2(croppedUri.toString());
                        break;
                    case 3:
                        charData = new CharacterData(3, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData3(croppedUri.toString());
                        break;
                    case 4:
                        charData = new CharacterData(4, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData4(croppedUri.toString());
                        break;
                    case 5:
                        charData = new CharacterData(5, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData5(croppedUri.toString());
                        break;
                    case 6:
                        charData = new CharacterData(6, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData6(croppedUri.toString());
                        break;
                    case 7:
                        charData = new CharacterData(7, croppedUri.toString());
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData7(croppedUri.toString());
                        break;
                }

                // Saved for every successful crop, so the new photo is the current lock picture
                // before the settings screen opens.
                LockDataManager.getInstance(GalleryActivity.this).putCharacterData(charData);

                // SET_PIN_CODE makes onActivityResult open PinCodeIntroActivity when the settings
                // screen returns OK.
                startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);

            } else {
                Log.e(LOG_TAG, "Failed to save cropped image.");
            }
        }else{
            // On failure the cropper's exception is only logged; nothing is stored, and index
            // keeps its value.
            Exception exception = result.getError();

            if (exception != null) {
                Log.e(LOG_TAG, "Crop image error: " + exception.getMessage());
            }
        }
    });

    /**
     * Setup runs in a fixed order. Fresco must be initialized before setContentView inflates
     * layouts that use it. The rewarded ad starts loading early. init must build the grid and the
     * BillingProcessor before the ad-removal listener below can use bp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallary);
        AdmobManager.getInstance().init(getApplicationContext());
        LockDataManager.getInstance(getApplicationContext()).setIsSetBackground(false);
        initRewardedVideoAd();

        // Asks for the storage and phone permissions, plus media and notification permissions on
        // API 33 and later, then for the battery-optimisation exemption.
        requestAllPermissions();

        // A first launch goes to the tutorial instead; finish() only schedules closing, so the
        // onCreate steps below still run.
        if(!LockDataManager.getInstance(this).getIntro()){
            startActivity(new Intent(this, TutorialActivity.class));
            finish();
        }else{
            // The overlay and phone-state permission chain starts only for users who are past the
            // tutorial.
            checkOverlayPermission();
        }

        // ScreenService is started every time this screen is created; if the service is already
        // running, startService only delivers another onStartCommand.
        startService(new Intent(this, ScreenService.class));

        init();

        ForceUpdateChecker.with(this).onUpdateNeeded(this).check();

        // AppLockDataManager is set up with the application context and runs checkApp before
        // AppLockService is started.
        AppLockDataManager.getInstance().init(getApplicationContext()).checkApp();

        startService(new Intent(this, AppLockService.class));

        // Opens the app-lock list with is_set set to false; its OK result under
        // REQUEST_GALLERY_FINISH starts the lock screen and closes this activity.
        findViewById(R.id.btnAppLock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GalleryActivity.this, AppLockActivity.class);
                intent.putExtra("is_set", false);
                startActivityForResult(intent, REQUEST_GALLERY_FINISH);

            }
        });

        btnAdblocking = findViewById(R.id.btnAdblocking);
        btnAdblocking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("zz", "Ad Blocking: " + bp.isPurchased(PRODUCT_ADBLOCKING));

                // A connection is required. getWhatKindOfNetwork returns "NONE" when there is no
                // active network, or when its type is neither Wi-Fi nor mobile.
                if (getWhatKindOfNetwork(getApplicationContext()).equals("NONE")) {
                    Toast.makeText(GalleryActivity.this,"인터넷 연결이 되지 않았습니다.",Toast.LENGTH_SHORT).show();
                } else { //인터넷 연결 되어 있음.
                    // If ad removal is already owned, the flag is saved again to LockDataManager
                    // instead of buying it a second time. Otherwise the purchase flow starts, and
                    // onProductPurchased saves the flag.
                    if (bp.isPurchased(PRODUCT_ADBLOCKING)) {
                        LockDataManager.getInstance(getApplicationContext()).putAdBlocking(true);
                        Toast.makeText(GalleryActivity.this,"광고 제거를 이미 구매하였습니다.",Toast.LENGTH_SHORT).show();
                    } else {
                        bp.purchase(GalleryActivity.this, PRODUCT_ADBLOCKING);
                    }
                }
            }
        });
        findViewById(R.id.btnlink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Enables one of six launcher aliases, LauncherActivity_01 to _06, based on the stored icon
     * number 0 to 5, and disables the other five; for example, number 2 enables _03. A number
     * outside 0 to 5 leaves all six disabled. DONT_KILL_APP keeps the process running while
     * component states change.
     */
    private void iconCheck(){
        PackageManager pm = this.getPackageManager();
        // Formats the alias name as the icon number plus one, padded to two digits; for example, 4
        // gives the suffix _05, the same mapping the checks below spell out.
        String settingAliasName = String
                .format("com.tissue409.applock.LauncherActivity_%02d",
                        LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() + 1);

        if (LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() == 0) {
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_01"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }else{
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_01"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        if (LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() == 1) {
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_02"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }else{
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_02"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        if (LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() == 2) {
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_03"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }else{
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_03"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        if (LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() == 3) {
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_04"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }else{
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_04"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        if (LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() == 4) {
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_05"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }else{
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_05"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

        if (LockDataManager.getInstance(this.getApplicationContext()).getAppIconNumber() == 5) {
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_06"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        }else{
            pm.setComponentEnabledSetting(
                    new ComponentName("com.tissue409.applock",
                            "com.tissue409.applock.LauncherActivity_06"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }

    }

    /**
     * Refreshes the grid when this screen comes back into view. Only slot 3 is read again from
     * LockDataManager, then the whole adapter is redrawn. The null check covers a resume before
     * init has created the adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if(adapter != null){

            String my3 = LockDataManager.getInstance(this).getMyPhotoData3();

            // A null stored path leaves the current slot 3 item unchanged.
            if (my3 != null) {
                CharacterData charData = new CharacterData(3, my3);
                adapter.updateItem(3, charData);
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 저장소 읽기/쓰기 권한이 모두 허용되었는지 확인
     */
    private boolean checkPermissionForHuvle() {
        // Returns true only when both storage permissions are granted;
        // Activity.checkSelfPermission needs API 23 or later.
        int result1 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result2 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

        return result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 저장소 권한 요청
     */
    private void requestSapPermissionsForHuvle() {
        // Listener for TedPermission's result; both outcomes are logged under the Huvle tag.
        PermissionListener permList = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                Log.d("Huvle", "PermissionGranted()");
                checkPermissionForHuvle();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                Log.d("Huvle", "PermissionDenied()");
            }
        };

        // TedPermission shows the system prompt for whichever of the two storage permissions are
        // not yet granted, and shows the denied message if the user refuses.
        TedPermission.create()
                .setPermissionListener(permList)
                .setDeniedMessage(getString(R.string.main_permission_m_denied))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    /**
     * ForceUpdateChecker calls this with the store URL when an update is required.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl) {
        updateDialog(updateUrl);
    }

    /**
     * Opens the update URL with ACTION_VIEW; the NEW_TASK flag starts the viewer in its own task,
     * apart from this activity, which updateDialog finishes right after.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Sets in-app defaults from remote_config_defaults, then fetches, so keys the server has not
     * supplied still have a value to read.
     */
    private void firebaseConfigLoad(){
        mFirebaseRemoteConfig=FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        fetchRemoteConfigValue();
    }


    private void fetchRemoteConfigValue(){
        // fetch(3600) accepts a cached result up to one hour old. remoteConfigLoad runs when the
        // fetch completes whether it succeeded or not, reading the defaults or the last activated
        // values. On success it runs again once activate() has applied the fetched set.
        mFirebaseRemoteConfig.fetch(3600).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    showToastShort("Fetch Succeeded");

                    mFirebaseRemoteConfig.activate().addOnCompleteListener(task1 -> {
                        if(task1.isSuccessful()){
                            remoteConfigLoad();
                        }
                    });
                }else{
                    showToastShort("Fetch Failed");
                }
                remoteConfigLoad();
            }
        });

    }

    /**
     * Copies Remote Config numbers into LockDataManager. The first-run branch runs once, because
     * its flag is set before the starting limit count and ad-free count are stored. The reward and
     * interstitial amounts are rewritten on every call. Integer.parseInt turns "12" into 12 and
     * throws NumberFormatException for text that is not a decimal integer.
     */
    private void remoteConfigLoad(){
        if(!LockDataManager.getInstance(this).getFirstRun()){
            LockDataManager.getInstance(this).putFirstRun(true);
            String firstRun = mFirebaseRemoteConfig.getString(KEY_FIRST_RUN_DEFAULT);
            int firstCount = Integer.parseInt(firstRun);

            LockDataManager.getInstance(this).putLimitedCount(firstCount);
            showToastShort(Integer.toString(LockDataManager.getInstance(this).getLimitedCount()));

            String noAdFirstCount = mFirebaseRemoteConfig.getString(KEY_NO_AD_FIRST_DEFAULT);
            int firstLockCount = Integer.parseInt(noAdFirstCount);
            LockDataManager.getInstance(this).putNoADFirstCount(firstLockCount);
        }

        String reward = mFirebaseRemoteConfig.getString(KEY_REWARD_AMOUNT);
        int rewardInt = Integer.parseInt(reward);
        LockDataManager.getInstance(this).putRewardAmount(rewardInt);

        String interClick = mFirebaseRemoteConfig.getString(KEY_INTERCLICK_AMOUNT);
        int interClickInt = Integer.parseInt(interClick);
        LockDataManager.getInstance(this).putInterClickAmount(interClickInt);

        String interView = mFirebaseRemoteConfig.getString(KEY_INTERVIEW_AMOUNT);
        int interViewInt = Integer.parseInt(interView);
        LockDataManager.getInstance(this).putInterADViewAmount(interViewInt);
    }


    /**
     * Builds the nine grid items from the stored photo flags, sets up the RecyclerView and click
     * handlers, then creates the BillingProcessor. Slot N shows the user's photo, resolved to a
     * file path through ImageManager, when getMyPhotoN is true, and otherwise a bundled default.
     * bp is assigned near the end, so the listeners set up here only use it when clicked, after
     * init has finished.
     */
    private void init(){

        characterData = new ArrayList<>();

        // A stored photo becomes CharacterData(N, path) with the slot number as its id. Default
        // items use the longer constructor with bundled drawables, a sound resource and a label;
        // slots 4 to 8 show the gallery_free_myitem label.
        if (LockDataManager.getInstance(this).getMyPhoto0() == true) {
            characterData.add(new CharacterData(0, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData0()))));
        } else {
            characterData.add(new CharacterData(R.drawable.defaultphoto01, 22,new CharacterFailData(R.drawable.defaultfullphoto01, 22, R.raw.xylophone, "char1f"), "char1", "Sample 1"));
        }
        if (LockDataManager.getInstance(this).getMyPhoto1() == true) {
            characterData.add(new CharacterData(1, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData1()))));
        } else {
            characterData.add(new CharacterData(R.drawable.defaultphoto02, 22,new CharacterFailData(R.drawable.defaultfullphoto02, 22, R.raw.xylophone, "char2f"), "char2", "Sample 2"));
        }
        if (LockDataManager.getInstance(this).getMyPhoto2() == true) {
            characterData.add(new CharacterData(2, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData2()))));
        } else {
            characterData.add(new CharacterData(R.drawable.defaultphoto04, 22,new CharacterFailData(R.drawable.defaultfullphoto04, 22, R.raw.xylophone, "char3f"), "char3", "Sample 3"));
        }
        if (LockDataManager.getInstance(this).getMyPhoto3() == true) {
            characterData.add(new CharacterData(3, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData3()))));
        } else {
            characterData.add(new CharacterData(R.drawable.myphoto, 22,new CharacterFailData(R.drawable.myphoto, 22, R.raw.xylophone, "char4f"), "char4", "Sample 4"));
        }
        if (LockDataManager.getInstance(this).getMyPhoto4() == true) {
            characterData.add(new CharacterData(4, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData4()))));
        } else {
            characterData.add(new CharacterData(R.drawable.myphoto, 22,new CharacterFailData(R.drawable.myphoto, 22, R.raw.xylophone, ""), "", getString(R.string.gallery_free_myitem)));
        }
        if (LockDataManager.getInstance(this).getMyPhoto5() == true) {
            characterData.add(new CharacterData(5, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData5()))));
        } else {
            characterData.add(new CharacterData(R.drawable.myphoto, 22,new CharacterFailData(R.drawable.myphoto, 22, R.raw.xylophone, ""), "", getString(R.string.gallery_free_myitem)));
        }
        if (LockDataManager.getInstance(this).getMyPhoto6() == true) {
            characterData.add(new CharacterData(6, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData6()))));
        } else {
            characterData.add(new CharacterData(R.drawable.app_lock, 22,new CharacterFailData(R.drawable.app_lock, 22, R.raw.xylophone, ""), "", getString(R.string.gallery_free_myitem)));
        }
        if (LockDataManager.getInstance(this).getMyPhoto7() == true) {
            characterData.add(new CharacterData(7, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData7()))));
        } else {
            characterData.add(new CharacterData(R.drawable.addphoto, 22,new CharacterFailData(R.drawable.addphoto, 22, R.raw.xylophone, ""), "", getString(R.string.gallery_free_myitem)));
        }
        if (LockDataManager.getInstance(this).getMyPhoto8() == true) {
            characterData.add(new CharacterData(8, ImageManager.getInstance(this).getRealPathFromURI(
                    Uri.parse(LockDataManager.getInstance(this).getMyPhotoData8()))));
        } else {
            characterData.add(new CharacterData(R.drawable.delete_ad, 22,new CharacterFailData(R.drawable.delete_ad, 22, R.raw.xylophone, ""), "", getString(R.string.gallery_free_myitem)));
        }

        // The 5 dp spacing is converted to pixels for SpacesItemDecoration; the three-column
        // GridLayoutManager lays the nine items out in three rows.
        recyclerView = binding.recycler;
        recyclerView.addItemDecoration(new SpacesItemDecoration((int) Utils.convertPX(this, 5.0f, "dp")));
        layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GalleryAdapter(this, characterData);
        // Grid tap handler. The tapped position is saved in index first, so the crop callback,
        // startGallary and onActivityResult know which slot to write. Positions 0 to 5 have cases;
        // 6, 7 and 8 only update index.
        adapter.setSelectCharacterListener(new GalleryAdapter.onSelectCharacterListener() {
            @Override
            public void onSelectCharacter(int pos) {
                index = pos;

                switch (pos) {
                    case 0:
                        // Slots 0 and 1 need no purchase or ad and open the lock settings
                        // directly.
                        startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                        break;
                    case 1:
                        startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                        break;
                    case 2:
                        // Slot 2 opens the lock settings if ad removal is owned, or once when
                        // mIsReward is true. Otherwise a rewarded ad from AdmobManager must be
                        // watched first. If no ad is loaded, a toast asks the user to retry while
                        // a new load starts.
                        if (bp.isPurchased(PRODUCT_ADBLOCKING)) { //광고 제거 구입 했는지 확인.

                            startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                        } else { //구매 하지 않았으면
                            if (mIsReward) {
                                mIsReward = false;
                                startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                            } else {
                                if (AdmobManager.getInstance().isRewardedVideoAd()) {
                                    AdmobManager.getInstance().showRewardedVideoAd(GalleryActivity.this, () -> startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE));
                                } else {
                                    Toast.makeText(GalleryActivity.this, "리워드 광고를 불러오는 중입니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                                    AdmobManager.getInstance().loadRewardedVideoAd();
                                }
                            }
                        }
                        break;
                    case 3:
                        // Slot 3 uses the same gate as slot 2, except that after the rewarded ad
                        // it opens the cropper through startGallary instead of the lock settings.
                        if (bp.isPurchased(PRODUCT_ADBLOCKING)) { //광고 제거 구입 했는지 확인.

                            startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                        } else { //구매 하지 않았으면
                            if (mIsReward) {
                                mIsReward = false;
                                startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                            } else {
                                if (AdmobManager.getInstance().isRewardedVideoAd()) {
                                    AdmobManager.getInstance().showRewardedVideoAd(GalleryActivity.this, () -> startGallary());
                                } else {
                                    Toast.makeText(GalleryActivity.this, "리워드 광고를 불러오는 중입니다. 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
                                    AdmobManager.getInstance().loadRewardedVideoAd();
                                }
                            }
                        }
                        break;
                    case 4:
                        // Slots 4 and 5 require billing to be initialized; the return leaves the
                        // listener with index already updated.
                        if (!readyToPurchase) {
                            showToast("Billing not initialized.");
                            return;
                        }
                        // If the slot-4 product is owned, a missing stored photo opens the
                        // cropper, and an existing photo is made current again before the lock
                        // settings open. If it is not owned, the purchase starts, and
                        // onProductPurchased later calls checkPermission, which opens the cropper
                        // once storage access is granted.
                        if (bp.isPurchased(PRODUCT_ADDPHOTO1)) {

                            if (LockDataManager.getInstance(GalleryActivity.this).getMyPhotoData4() == null) {
                                startGallary();
                            } else {
                                CharacterData cd = new CharacterData(4, ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(Uri.parse(LockDataManager.getInstance(GalleryActivity.this).getMyPhotoData4())));
                                LockDataManager.getInstance(GalleryActivity.this).putCharacterData(cd);
                                startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                            }

                        } else {
                            bp.purchase(GalleryActivity.this, PRODUCT_ADDPHOTO1);
                        }
                        break;
                    case 5:
                        if (!readyToPurchase) {
                            showToast("Billing not initialized.");
                            return;
                        }
                        // Same flow as slot 4, using the slot-5 product and photo key.
                        if (bp.isPurchased(PRODUCT_ADDPHOTO2)) {

                            if (LockDataManager.getInstance(GalleryActivity.this).getMyPhotoData5() == null) {
                                startGallary();
                            } else {
                                CharacterData cd = new CharacterData(5, ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(Uri.parse(LockDataManager.getInstance(GalleryActivity.this).getMyPhotoData5())));
                                LockDataManager.getInstance(GalleryActivity.this).putCharacterData(cd);
                                startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), SET_PIN_CODE);
                            }

                        } else {
                            bp.purchase(GalleryActivity.this, PRODUCT_ADDPHOTO2);
                        }
                        break;
                }

            }
        });

        // The adapter is attached only after its listener has been set.
        recyclerView.setAdapter(adapter);

        ivLock = findViewById(R.id.ivCenter11);
        // In test mode, tapping the centre image clears the remove-ads flag and the stored-photo
        // flags for slots 0 to 5, so the next init shows their default images.
        ivLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LockDataManager.getInstance(GalleryActivity.this).getTestMode() == true) {
                    LockDataManager.getInstance(GalleryActivity.this).putRemoveAds(false);
                    LockDataManager.getInstance(GalleryActivity.this).putMyPhoto0(false);
                    LockDataManager.getInstance(GalleryActivity.this).putMyPhoto1(false);
                    LockDataManager.getInstance(GalleryActivity.this).putMyPhoto2(false);
                    LockDataManager.getInstance(GalleryActivity.this).putMyPhoto3(false);
                    LockDataManager.getInstance(GalleryActivity.this).putMyPhoto4(false);
                    LockDataManager.getInstance(GalleryActivity.this).putMyPhoto5(false);
                }
            }
        });


        tvLock = findViewById(R.id.gallTextTitle);
        tvLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three taps flip test mode and reset the counter. For example, with test mode
                // off, taps 1 and 2 do nothing and tap 3 turns it on; the counter is reset only at
                // 3.
                test_counter++;
                if (test_counter == 3 && LockDataManager.getInstance(GalleryActivity.this).getTestMode() == false) {
                    test_counter = 0;
                    LockDataManager.getInstance(GalleryActivity.this).putTestMode(true);
                } else if (test_counter == 3 && LockDataManager.getInstance(GalleryActivity.this).getTestMode() == true) {
                    test_counter = 0;
                    LockDataManager.getInstance(GalleryActivity.this).putTestMode(false);
                }
            }
        });

        btnChangePhoto = findViewById(R.id.btnChangePhoto);
        btnChangePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnPhotoChange = findViewById(R.id.btnPhotoChange);
        btnPhotoChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A purchase needs both initialized billing and a network connection; each check
                // returns early with a toast.
                if (!readyToPurchase) {
                    Toast.makeText(GalleryActivity.this, "Billing not initialized.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (getWhatKindOfNetwork(getApplicationContext()).equals("NONE")) {
                    Toast.makeText(GalleryActivity.this,"인터넷 연결이 되지 않았습니다.",Toast.LENGTH_SHORT).show();
                    return;
                } else { //인터넷 연결 되어 있음.
                    // If the all-photos product is owned, the unlock flag is saved again;
                    // otherwise the purchase flow starts.
                    if (bp.isPurchased(PRODUCT_ADDPHOTO)) {
                        LockDataManager.getInstance(getApplicationContext()).putAllPhotosUnlocked(true);
                        Toast.makeText(GalleryActivity.this,"이미 전체 사진을 해금했습니다.",Toast.LENGTH_SHORT).show();
                    } else {
                        bp.purchase(GalleryActivity.this, PRODUCT_ADDPHOTO);
                    }
                }
                // Flips the adapter's dimmed state once the purchase step is done; onBillingError
                // and onActivityResult set it back to false.
                if (adapter.getDimming()) {
                    adapter.setDimming(false);
                } else {
                    adapter.setDimming(true);
                }
            }
        });

        // Only reports through showToast, which logs; the BillingProcessor below is created in
        // either case.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }

        // The handler's callbacks arrive after billing setup or a purchase finishes;
        // onBillingInitialized enables purchases by setting readyToPurchase.
        bp = new BillingProcessor(this, LICENSE_KEY, MERCHANT_ID, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                showToast("onProductPurchased: " + productId);


                // Each known product saves its own flag; any other product ID skips both branches
                // but still reaches checkPermission.
                if (PRODUCT_ADDPHOTO.equals(productId)){
                    LockDataManager.getInstance(getApplicationContext()).putAllPhotosUnlocked(true);
                    Toast.makeText(GalleryActivity.this, "전체 사진이 해금되었습니다.", Toast.LENGTH_SHORT).show();
                } else if (PRODUCT_ADBLOCKING.equals(productId)) {
                    LockDataManager.getInstance(getApplicationContext()).putAdBlocking(true);
                    Toast.makeText(GalleryActivity.this, "광고 제거가 완료되었습니다.", Toast.LENGTH_SHORT).show();
                }

                // After a purchase, checkPermission requests storage access and opens the cropper
                // for the slot in index once access is granted.
                checkPermission();
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                showToast("onBillingError: " + Integer.toString(errorCode));
                // Clears dimming so the grid is not left dimmed after a failed or cancelled
                // purchase; error code 1 goes unlogged, and every other code is logged.
                adapter.setDimming(false);
                switch (errorCode) {
                    case 1:
                        break;
                    default:
                        Log.d("zz", "In-App Error: " + errorCode);
                        break;
                }

            }
            @Override
            public void onBillingInitialized() {
                showToast("onBillingInitialized");
                // From here on, slots 4 and 5 and the photo-change button can start purchases.
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
                showToast("onPurchaseHistoryRestored");
            }
        });

        //광고 제거 구입 했는지 확인.
        if (bp.isPurchased(PRODUCT_ADBLOCKING)) {
             // Copies an already owned ad-removal product into LockDataManager when the screen
             // starts.
             LockDataManager.getInstance(this.getApplicationContext()).putAdBlocking(true);
        }

    }

    /**
     * Sends status messages to the debug log under the zz tag; nothing appears on screen.
     */
    private void showToast(String message) {
        Log.d("zz", message);

    }

    /**
     * Requests the two storage permissions through TedPermission; only a grant continues to
     * startGallary, and a denial ends the flow with the denied message.
     */
    private void checkPermission() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                startGallary();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.main_permission_m_denied))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    private void startGallary() {
        // 화면 해상도 가져오기.
        DisplayMetrics metrics = new DisplayMetrics();
        // Reads the current display size in pixels to work out the crop aspect ratio.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int px_width = metrics.widthPixels;
        int px_height = metrics.heightPixels;

        // 비율 구함
        int num1 = 0, num2 = 0, stand_num = 0;
        // Euclid's algorithm takes the larger side as num1; both sides must be positive, because a
        // zero num2 would make % throw ArithmeticException.
        if (px_width < px_height) {
            num1 = px_height;
            num2 = px_width;
        } else {
            num1 = px_width;
            num2 = px_height;
        }

        // Repeats num1 % num2 until the remainder is 0, which leaves the greatest common divisor
        // in num2. For 1080 x 1920: 1920 % 1080 = 840, 1080 % 840 = 240, 840 % 240 = 120, 240 %
        // 120 = 0, so the divisor is 120.
        while (true) {
            stand_num = num1 % num2;

            if (stand_num == 0) {
                break;
            }

            num1 = num2;
            num2 = stand_num;
        }

        int aspect_value1, aspect_value2;

        // Dividing each side by the divisor gives the reduced ratio; for example, 1080/120 = 9 and
        // 1920/120 = 16, a 9:16 crop frame in portrait.
        aspect_value1 = px_width / num2;
        aspect_value2 = px_height / num2;

        CropImageOptions options = new CropImageOptions();

        // imageUri, options를 이용하여 CropImageContractOptions 객체를 만듭니다.
        options.guidelines = CropImageView.Guidelines.ON;
        // fixAspectRatio locks the crop frame to the display's proportions; the user chooses
        // camera or gallery as the source through a chooser.
        options.cropShape = CropImageView.CropShape.RECTANGLE;
        options.aspectRatioX = aspect_value1;
        options.aspectRatioY = aspect_value2;
        options.fixAspectRatio = true;
        options.imageSourceIncludeCamera = true;
        options.imageSourceIncludeGallery = true;
        options.showIntentChooser = true;

        // Each branch builds options from imgUrl and launches the cropper; the result arrives in
        // the cropImage callback, which reads index to pick the slot.
        if (index == 6) {

            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(imgUrl, options);

            cropImage.launch(cropImageContractOptions);
        } else if (index == 7) {

            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(imgUrl, options);

            cropImage.launch(cropImageContractOptions);
        } else {


            CropImageContractOptions cropImageContractOptions = new CropImageContractOptions(imgUrl, options);

            cropImage.launch(cropImageContractOptions);
        }
    }

    /**
     * Releases the shared BillingProcessor before the activity is destroyed; the null check covers
     * destruction before init assigned it.
     */
    @Override
    public void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    /**
     * OK results are handled by request code. SET_PIN_CODE leads to PinCodeIntroActivity, and an
     * OK result under REQUEST_GALLERY_FINISH or REQUEST_PATTERN starts the lock screen and
     * finishes this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs first for every result, so the grid is undimmed whichever screen returns; init has
        // created the adapter in onCreate before any result can arrive.
        adapter.setDimming(false);

        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Last step of the setup chain: the lock screen takes over and this activity
                // closes.
                case REQUEST_GALLERY_FINISH:
                    Log.d(LOG_TAG, "onActivityResult: REQUEST_PATTERN");
                    Utils.startLockScreen(getApplicationContext());
                    finish();
                    break;
                // Stores the image path resolved from imgUrl under the photo key for index and
                // makes it current. It then opens the lock settings with REQUEST_GALLERY_FINISH,
                // so their OK result goes straight to the lock screen.
                case GALLARY_RESULT_CODE:
                    CharacterData charData = new CharacterData(1, ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    if (index == 0) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData0(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 1) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData1(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 2) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData2(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 3) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData3(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 4) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData4(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 5) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData5(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 6) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData6(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    if (index == 7) {
                        LockDataManager.getInstance(GalleryActivity.this).putMyPhotoData7(ImageManager.getInstance(GalleryActivity.this).getRealPathFromURI(imgUrl));
                    }
                    LockDataManager.getInstance(GalleryActivity.this).putCharacterData(charData);

                    startActivityForResult(new Intent(GalleryActivity.this, LockSettingActivity.class), REQUEST_GALLERY_FINISH);
                    break;
                // Once the lock settings return OK, the PIN intro screen opens next; its OK result
                // is handled by the REQUEST_GALLERY_FINISH case.
                case SET_PIN_CODE:
                    Log.d(LOG_TAG, "onActivityResult: SET_PIN_CODE");

                    startActivityForResult(new Intent(GalleryActivity.this, PinCodeIntroActivity.class), REQUEST_GALLERY_FINISH);
                    break;
                case REQUEST_APPIMAGE:
                    Log.d(LOG_TAG, "onActivityResult: REQUEST_APPIMAGE");
                    break;
                case REQUEST_PATTERN:
                    Log.d(LOG_TAG, "onActivityResult: REQUEST_PATTERN");
                    Utils.startLockScreen(getApplicationContext());
                    finish();
                    break;

            }
        } else {
            // For non-OK results, a cropper error code shows a toast, and any return from the
            // overlay settings screen runs requestAllPermissions again.
            if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {

                Toast.makeText(GalleryActivity.this, "Cropping failed: ", Toast.LENGTH_LONG).show();
            } else if (requestCode == REQ_CODE_SETTING && resultCode == RESULT_OK) {
                Utils.startLockScreen(getApplicationContext());
                finish();
            } else if (requestCode == REQ_CODE_OVERLAY_PERMISSION) {
                requestAllPermissions();
            }
        }
    }

    /**
     * Builds the permission list for the running API level, requests only the ones still denied,
     * and then asks for the battery-optimisation exemption on every call. On API 33 (TIRAMISU) and
     * later the list adds READ_MEDIA_IMAGES and POST_NOTIFICATIONS, which exist only from that
     * level.
     */
    private void requestAllPermissions() {
        String[] permissions;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        }else{
            permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.READ_PHONE_STATE
            };
        }

        // Keeps only the denied permissions; when all are granted, nothing is requested and no
        // dialog appears.
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_DENIED) {
                permissionsToRequest.add(permission);
            }
        }

        if (!permissionsToRequest.isEmpty()) {
            // 하나 이상의 권한을 사용자가 거부한 적 있는 경우 설명 필요
            boolean shouldShowRationale = false;
            // One permission that needs a rationale is enough to show the explanation dialog
            // first; the dialog's positive button makes the same request as the direct path.
            for (String permission : permissionsToRequest) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    shouldShowRationale = true;
                    break;
                }
            }

            if (shouldShowRationale) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.main_permission_m_title);
                dialog.setMessage(R.string.main_permission_m_message);
                dialog.setPositiveButton(R.string.main_permission_m_positive,
                        (dialogInterface, which) -> {
                            // The request uses REQ_CODE_SETTING; the system reports the outcome to
                            // onRequestPermissionsResult, not to onActivityResult.
                            ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), REQ_CODE_SETTING);
                        });
                dialog.setNegativeButton(R.string.main_permission_m_denied,
                        (dialogInterface, which) -> {
                            Toast.makeText(this, R.string.main_permission_m_denied, Toast.LENGTH_LONG).show();
                        });
                dialog.show();
            } else {
                // 설명이 필요 없는 경우 곧바로 권한 요청
                ActivityCompat.requestPermissions(this, permissionsToRequest.toArray(new String[0]), REQ_CODE_SETTING);
            }
        }

        // Runs after the permission step on every call, even when nothing was requested.
        requestDisableBatteryOptimization(this);
    }


    private void checkOpsPermission() {
    }

    public static void consumeItem(Context context) {
    }

    private void showToastShort(String text){
    }

    /**
     * Returns early when the package is already exempt; otherwise it opens the system prompt for
     * this app, identified by a package: URI.
     */
    private void requestDisableBatteryOptimization(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(POWER_SERVICE);
        String packageName = context.getPackageName();
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            return;
        }
        // 안드로이드 앱에서 배터리 최적화 기능을 끄기 위해서는 REQUEST_IGNORE_BATTERY_OPTIMIZATIONS 권한이 필요하다.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }

    private void checkOverlayPermission() {
        // Drawing over other apps must be allowed before the phone-state step. Without it, a
        // dialog offers the overlay settings screen, and the negative button just closes the
        // dialog.
        if (!Settings.canDrawOverlays(getApplicationContext())) {

            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.main_permission_overlay_title);
            dialog.setMessage(R.string.main_permission_overlay_message);
            dialog.setPositiveButton(R.string.main_permission_ops_positive, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The settings screen returns under REQ_CODE_OVERLAY_PERMISSION, which runs
                    // requestAllPermissions again.
                    requestOverlayPermission();
                }
            });
            dialog.setNegativeButton(R.string.main_permission_ops_negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            dialog.show();
        } else {
            checkMPermission();
        }
    }

    private void requestOverlayPermission() {
        // The package: URI opens the overlay setting for this app directly instead of the full app
        // list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQ_CODE_OVERLAY_PERMISSION);
    }

    /**
     * Second step of the overlay chain. If READ_PHONE_STATE is denied, it explains first when a
     * rationale is due and otherwise requests at once; if granted, it moves on to
     * checkOpsPermission.
     */
    private void checkMPermission() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(R.string.main_permission_m_title);
                dialog.setMessage(R.string.main_permission_m_message);
                dialog.setPositiveButton(R.string.main_permission_m_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestMPermission();
                    }
                });
                dialog.setNegativeButton(R.string.main_permission_ops_negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(GalleryActivity.this, R.string.main_permission_m_denied, Toast.LENGTH_LONG).show();
                    }
                });
                dialog.show();
            } else {
                requestMPermission();
            }
        } else {
            checkOpsPermission();
        }
    }

    private void requestMPermission() {
        // Both outcomes continue to checkOpsPermission, so a denial does not stop the chain.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkOpsPermission();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                checkOpsPermission();
            }
        };
        TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getString(R.string.main_permission_m_denied))
                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                .check();
    }

    /**
     * Whatever closes the update dialog sends the user to the store and finishes this activity;
     * attaching the listener after show() still catches the dismissal, because it happens later.
     */
    public void updateDialog(final String updateUrl) {
        CustomDialog dlg = new CustomDialog(this);
        dlg.show();
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                redirectStore(updateUrl);
                finish();
            }
        });
    }

    /**
     * Classifies the active network as "WIFE", "MOBILE" or "NONE". No active network, or any other
     * type such as Ethernet, gives "NONE". Callers here compare only against "NONE".
     */
    public static String getWhatKindOfNetwork(Context context) {

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();

        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFE";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return "MOBILE";
            }
        }
        return "NONE";
    }

    /**
     * The rewarded ad held by this activity and a flag that blocks a second load while one is in
     * progress; the grid's reward gate uses AdmobManager instead.
     */
    private RewardedAd mRewardedAd = null;
    private boolean mIsLoading = false;

    private void initRewardedVideoAd(){
        // Loads only when no ad is held and none is loading, so repeated calls do not stack
        // requests.
        if(mRewardedAd == null && !mIsLoading){
            loadRewardedVideoAd();
        }
    }
    public void loadRewardedVideoAd() {
        // Set before the request is sent; both load callbacks clear it.
        mIsLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, getString(R.string.ad_reward_id), adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        mIsLoading = false;

                        // When the ad is dismissed, the held ad is dropped and a new one is loaded
                        // so one stays ready; a failure to show only drops it.
                        mRewardedAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mRewardedAd = null;
                                loadRewardedVideoAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("zz", "Ad failed to show.");
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("zz", "Ad showed fullscreen content.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("zz", "Failed to load rewarded ad: " + loadAdError.getMessage());
                        // Clearing the flag without storing an ad lets a later initRewardedVideoAd
                        // call try the load again.
                        mIsLoading = false;
                    }
                });
    }
}
