/*
 * Persists lock settings, counters, purchase flags, nine photo slots and the locked-package list
 * in one private SharedPreferences file named after the app package, through a single process-wide
 * instance. Writes go through one shared Editor and call commit(), so each write is finished when
 * its method returns and the boolean result tells whether it succeeded. Reads go straight to the
 * SharedPreferences object with a fixed default for absent keys. Storing a pattern turns the lock
 * flag on, while storing character data removes the pattern and turns the lock flag off. The
 * locked-package list is one colon-joined string that the array helpers split, edit and rejoin.
 */
package com.draverio.applock.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

public class LockDataManager {

    /**
     * These strings are the on-disk key names. Changing one leaves any value saved under the old
     * name unreadable through this class.
     */
    public static final String PREF_PATTERN = "PREF_PATTERN";

    public static final String PREF_LOCK_ENABLE = "PREF_LOCK_ENABLE";

    public static final String PREF_CHARACTER_DATA = "PREF_CHARACTER_DATA";

    public static final String PREF_INTRO = "PREF_INTRO";

    /**
     * Always set to the application context, so the process-wide instance never keeps a reference
     * to the Context object it was created from.
     */
    private Context con;
    private SharedPreferences pref;
    /**
     * One Editor is shared by every setter. Each setter commits at once, so no change is left
     * pending between calls.
     */
    private SharedPreferences.Editor edit;

    public static final String PREF_FAIL_COUNT = "PREF_FAIL_COUNT";

    public static final String PREF_FAIL_TIME = "PREF_FAIL_TIME";

    /**
     * Photo slots 0 to 8 each use three keys: an owned flag (PREF_MY_PHOTOn), a string payload
     * (PREF_MY_PHOTO_DATAn) and a free-use flag (PREF_MY_PHOTOn_FREE).
     */
    public static final String PREF_MY_PHOTO0 = "PREF_MY_PHOTO0";

    public static final String PREF_MY_PHOTO1 = "PREF_MY_PHOTO1";

    public static final String PREF_MY_PHOTO2 = "PREF_MY_PHOTO2";

    public static final String PREF_MY_PHOTO3 = "PREF_MY_PHOTO3";

    public static final String PREF_MY_PHOTO4 = "PREF_MY_PHOTO4";

    public static final String PREF_MY_PHOTO5 = "PREF_MY_PHOTO5";

    public static final String PREF_MY_PHOTO6 = "PREF_MY_PHOTO6";

    public static final String PREF_MY_PHOTO7 = "PREF_MY_PHOTO7";

    public static final String PREF_MY_PHOTO8 = "PREF_MY_PHOTO8";

    public static final String PREF_MY_PHOTO_DATA0 = "PREF_MY_PHOTO_DATA0";

    public static final String PREF_MY_PHOTO_DATA1 = "PREF_MY_PHOTO_DATA1";

    public static final String PREF_MY_PHOTO_DATA2 = "PREF_MY_PHOTO_DATA2";

    public static final String PREF_MY_PHOTO_DATA3 = "PREF_MY_PHOTO_DATA3";

    public static final String PREF_MY_PHOTO_DATA4 = "PREF_MY_PHOTO_DATA4";

    public static final String PREF_MY_PHOTO_DATA5 = "PREF_MY_PHOTO_DATA5";

    public static final String PREF_MY_PHOTO_DATA6 = "PREF_MY_PHOTO_DATA6";

    public static final String PREF_MY_PHOTO_DATA7 = "PREF_MY_PHOTO_DATA7";

    public static final String PREF_MY_PHOTO_DATA8 = "PREF_MY_PHOTO_DATA8";

    public static final String PREF_MY_PHOTO0_FREE = "PREF_MY_PHOTO0_FREE";

    public static final String PREF_MY_PHOTO1_FREE = "PREF_MY_PHOTO1_FREE";

    public static final String PREF_MY_PHOTO2_FREE = "PREF_MY_PHOTO2_FREE";

    public static final String PREF_MY_PHOTO3_FREE = "PREF_MY_PHOTO3_FREE";

    public static final String PREF_MY_PHOTO4_FREE = "PREF_MY_PHOTO4_FREE";

    public static final String PREF_MY_PHOTO5_FREE = "PREF_MY_PHOTO5_FREE";

    public static final String PREF_MY_PHOTO6_FREE = "PREF_MY_PHOTO6_FREE";

    public static final String PREF_MY_PHOTO7_FREE = "PREF_MY_PHOTO7_FREE";

    public static final String PREF_MY_PHOTO8_FREE = "PREF_MY_PHOTO8_FREE";

    public static final String PREF_SW_VER = "PREF_SW_VER";

    public static final String PREF_SETUP_DATE = "PREF_SETUP_DATE";

    public static final String PREF_BUY_INFO = "PREF_BUY_INFO";

    public static final String PREF_TEST_MODE = "PREF_TEST_MODE";

    public static final String PREF_PASSCODE = "PREF_PASSCODE";

    public static final String PREF_REMOVE_ADS = "PREF_REMOVE_ADS";

    public static final String PREF_REMOVE_ADS_PHOTO_ITEM = "PREF_REMOVE_ADS_PHOTO_ITEM";

    public static final String PREF_LIMITED_COUNT = "PREF_LIMITED_COUNT";

    public static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";

    public static final String PREF_NO_AD_FIRST_COUNT = "PREF_NO_AD_FIRST_COUNT";

    public static final String PREF_REWARD_AMOUNT = "PREF_REWARD_AMOUNT";

    public static final String PREF_INTER_CLICK_AMOUNT = "PREF_INTER_CLICK_AMOUNT";

    public static final String PREF_INTER_ADVIEW_AMOUNT = "PREF_INTER_ADVIEW_AMOUNT";

    public static final String PREF_MID_INFO = "PREF_MID_INFO";

    public static final String PREF_PINCODE = "PREF_PINCODE";

    /**
     * Unlike the other keys, this one is private and lowercase, so only putAllPhotosUnlocked and
     * getAllPhotosUnlocked reach it.
     */
    private static final String pref_all_photos_unlocked = "pref_all_photos_unlocked";

    public static final String PREF_MAXIMUM_LOCK_COUNT = "PREF_MAXIMUM_LOCK_COUNT";

    public static final String PREF_CURRENT_LOCK_COUNT = "PREF_CURRENT_LOCK_COUNT";

    public static final String PREF_AD_BLOCKING = "PREF_AD_BLOCKING";

    /**
     * volatile is what lets the double-checked lock in getInstance hand other threads a fully
     * built object.
     */
    private static volatile LockDataManager lockDataInstance = null;

    /**
     * Uses double-checked locking, so only the first caller creates the instance. Only the
     * application context of that first call is kept; the argument of every later call is ignored.
     */
    public static LockDataManager getInstance(Context context){
        if(lockDataInstance == null){
            synchronized (LockDataManager.class) {
                if(lockDataInstance == null) {
                    lockDataInstance = new LockDataManager(context);
                }
            }
        }
        return lockDataInstance;
    }

    /**
     * Runs at most once, from inside the lock in getInstance.
     */
    private LockDataManager(Context con) {
        this.con = con.getApplicationContext();

        // Mode 0 is Context.MODE_PRIVATE, and the file is named after the package. The call uses
        // the con parameter, not the field.
        if (pref == null)
            pref = con.getSharedPreferences(
                    con.getPackageName()
                    , 0);
        if(edit == null)
            edit = pref.edit();
    }

    /**
     * Removes the key entirely, so its getter falls back to its default afterwards. For example,
     * after clearData(PREF_PATTERN), getPattern returns null.
     */
    public boolean clearData(String key){
        return edit.remove(key).commit();
    }

    /**
     * Defaults to false until putIntro stores a value.
     */
    public boolean getIntro(){
        return pref.getBoolean(PREF_INTRO, false);
    }

    public boolean putIntro(boolean value){
        return edit.putBoolean(PREF_INTRO, value).commit();
    }

    /**
     * Null means no pattern is stored, either because none was ever put or because
     * putCharacterData removed it.
     */
    public String getPattern(){
        return pref.getString(PREF_PATTERN,null);
    }

    /**
     * Uses two separate commits: the lock flag is set to true first, then the pattern is stored.
     * Only the result of the second commit is returned.
     */
    public boolean putPattern(String pattern){
        putLockEnable(true);
        return edit.putString(PREF_PATTERN, pattern).commit();
    }

    public boolean getLockEnable(){
        return pref.getBoolean(PREF_LOCK_ENABLE, false);
    }

    public boolean putLockEnable(boolean value){
        return edit.putBoolean(PREF_LOCK_ENABLE, value).commit();
    }

    /**
     * A null argument returns false before any key is touched. Otherwise the data is turned into
     * JSON with Gson, the pattern key is removed, the lock flag is set to false, and then the JSON
     * is stored. Only the last commit's result is returned.
     */
    public boolean putCharacterData(CharacterData data){
        if(data == null)
            return false;
        String jsonCharacter = new Gson().toJson(data);
        clearData(PREF_PATTERN);
        putLockEnable(false);
        return edit.putString(PREF_CHARACTER_DATA, jsonCharacter).commit();
    }

    /**
     * When nothing is stored, the fallback is ConstantDatas.DEFAULT_CHARACTER written as JSON. It
     * is then parsed by the same fromJson call as a stored value, so both paths return a
     * CharacterData built from JSON.
     */
    public CharacterData getCharacterData(){
        Gson gson = new Gson();
        return gson.fromJson(pref.getString(PREF_CHARACTER_DATA, gson.toJson(ConstantDatas.DEFAULT_CHARACTER)), CharacterData.class);
    }

    /**
     * Null means no pin code has been stored. The pass code below follows the same rule.
     */
    public String getPinCode(){
        return pref.getString(PREF_PINCODE,null);
    }

    public boolean putPinCode(String pinCode)
    {
        return edit.putString(PREF_PINCODE, pinCode).commit();
    }

    public int getFailCount(){
        return pref.getInt(PREF_FAIL_COUNT,0);
    }

    public boolean putFailCount(int count){
        return edit.putInt(PREF_FAIL_COUNT,count).commit();
    }

    /**
     * -1 is the default, so callers can tell that no failure time was ever recorded. The fail
     * count, by contrast, defaults to 0.
     */
    public long getFailTime() {
        return pref.getLong(PREF_FAIL_TIME, -1);
    }

    public boolean putFailTime(long time){
        return edit.putLong(PREF_FAIL_TIME,time).commit();
    }

    /**
     * These are the slot 0 accessors. Slots 1 to 8 below repeat the same six methods with their
     * own keys. All flags default to false and all payloads to null.
     */
    public boolean getUseFreeMyPhoto0(){
        return pref.getBoolean(PREF_MY_PHOTO0_FREE, false);
    }

    public boolean putUseFreeMyPhoto0(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO0_FREE, use).commit();
    }

    public boolean getMyPhoto0(){
        return pref.getBoolean(PREF_MY_PHOTO0, false);
    }

    public boolean putMyPhoto0(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO0, have).commit();
    }

    public String getMyPhotoData0(){
        return pref.getString(PREF_MY_PHOTO_DATA0,null);
    }

    public boolean putMyPhotoData0(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA0, photoData).commit();
    }

    public boolean getUseFreeMyPhoto1(){
        return pref.getBoolean(PREF_MY_PHOTO1_FREE, false);
    }

    public boolean putUseFreeMyPhoto1(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO1_FREE, use).commit();
    }

    public boolean getMyPhoto1(){
        return pref.getBoolean(PREF_MY_PHOTO1, false);
    }

    public boolean putMyPhoto1(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO1, have).commit();
    }

    public String getMyPhotoData1(){
        return pref.getString(PREF_MY_PHOTO_DATA1,null);
    }

    public boolean putMyPhotoData1(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA1, photoData).commit();
    }

    public boolean getUseFreeMyPhoto2(){
        return pref.getBoolean(PREF_MY_PHOTO2_FREE, false);
    }

    public boolean putUseFreeMyPhoto2(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO2_FREE, use).commit();
    }

    public boolean getMyPhoto2(){
        return pref.getBoolean(PREF_MY_PHOTO2, false);
    }

    public boolean putMyPhoto2(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO2, have).commit();
    }

    public String getMyPhotoData2(){
        return pref.getString(PREF_MY_PHOTO_DATA2,null);
    }

    public boolean putMyPhotoData2(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA2, photoData).commit();
    }

    public boolean getUseFreeMyPhoto3(){
        return pref.getBoolean(PREF_MY_PHOTO3_FREE, false);
    }

    public boolean putUseFreeMyPhoto3(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO3_FREE, use).commit();
    }

    public boolean getMyPhoto3(){
        return pref.getBoolean(PREF_MY_PHOTO3, false);
    }

    public boolean putMyPhoto3(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO3, have).commit();
    }

    public String getMyPhotoData3(){
        return pref.getString(PREF_MY_PHOTO_DATA3,null);
    }

    public boolean putMyPhotoData3(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA3, photoData).commit();
    }

    public boolean getUseFreeMyPhoto4(){
        return pref.getBoolean(PREF_MY_PHOTO4_FREE, false);
    }

    public boolean putUseFreeMyPhoto4(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO4_FREE, use).commit();
    }

    public boolean getMyPhoto4(){
        return pref.getBoolean(PREF_MY_PHOTO4, false);
    }

    public boolean putMyPhoto4(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO4, have).commit();
    }

    public String getMyPhotoData4(){
        return pref.getString(PREF_MY_PHOTO_DATA4,null);
    }

    public boolean putMyPhotoData4(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA4, photoData).commit();
    }

    public boolean getUseFreeMyPhoto5(){
        return pref.getBoolean(PREF_MY_PHOTO5_FREE, false);
    }

    public boolean putUseFreeMyPhoto5(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO5_FREE, use).commit();
    }

    public boolean getMyPhoto5(){
        return pref.getBoolean(PREF_MY_PHOTO5, false);
    }

    public boolean putMyPhoto5(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO5, have).commit();
    }

    public String getMyPhotoData5(){
        return pref.getString(PREF_MY_PHOTO_DATA5,null);
    }

    public boolean putMyPhotoData5(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA5, photoData).commit();
    }

    public boolean getUseFreeMyPhoto6(){
        return pref.getBoolean(PREF_MY_PHOTO6_FREE, false);
    }

    public boolean putUseFreeMyPhoto6(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO6_FREE, use).commit();
    }

    public boolean getMyPhoto6(){
        return pref.getBoolean(PREF_MY_PHOTO6, false);
    }

    public boolean putMyPhoto6(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO6, have).commit();
    }

    public String getMyPhotoData6(){
        return pref.getString(PREF_MY_PHOTO_DATA6,null);
    }

    public boolean putMyPhotoData6(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA6, photoData).commit();
    }

    public boolean getUseFreeMyPhoto7(){
        return pref.getBoolean(PREF_MY_PHOTO7_FREE, false);
    }

    public boolean putUseFreeMyPhoto7(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO7_FREE, use).commit();
    }

    public boolean getMyPhoto7(){
        return pref.getBoolean(PREF_MY_PHOTO7, false);
    }

    public boolean putMyPhoto7(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO7, have).commit();
    }

    public String getMyPhotoData7(){
        return pref.getString(PREF_MY_PHOTO_DATA7,null);
    }

    public boolean putMyPhotoData7(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA7, photoData).commit();
    }

    public boolean getUseFreeMyPhoto8(){
        return pref.getBoolean(PREF_MY_PHOTO8_FREE, false);
    }

    public boolean putUseFreeMyPhoto8(boolean use){
        return edit.putBoolean(PREF_MY_PHOTO8_FREE, use).commit();
    }

    public boolean getMyPhoto8(){
        return pref.getBoolean(PREF_MY_PHOTO8, false);
    }

    public boolean putMyPhoto8(boolean have){
        return edit.putBoolean(PREF_MY_PHOTO8, have).commit();
    }

    public String getMyPhotoData8(){
        return pref.getString(PREF_MY_PHOTO_DATA8,null);
    }

    public boolean putMyPhotoData8(String photoData) {
        return edit.putString(PREF_MY_PHOTO_DATA8, photoData).commit();
    }

    /**
     * Both the setup date and the software version default to -1 when never stored.
     */
    public long getSetUpDate(){
        return pref.getLong(PREF_SETUP_DATE,-1);
    }

    public boolean putSetUpDate(long setUpDate){
        return edit.putLong(PREF_SETUP_DATE,setUpDate).commit();
    }

    public int getSWVersion(){
        return pref.getInt(PREF_SW_VER,-1);
    }

    public boolean putSWVersion(int swVersion){
        return edit.putInt(PREF_SW_VER,swVersion).commit();
    }

    /**
     * The purchase, test-mode, remove-ads and mid-info flags all read as false until a value is
     * committed.
     */
    public boolean getBuyInfo(){
        return pref.getBoolean(PREF_BUY_INFO,false);
    }

    public boolean putBuyInfo(boolean buy){
        return edit.putBoolean(PREF_BUY_INFO,buy).commit();
    }

    public boolean getTestMode(){
        return pref.getBoolean(PREF_TEST_MODE,false);
    }

    public boolean putTestMode(boolean testMode){
        return edit.putBoolean(PREF_TEST_MODE,testMode).commit();
    }

    public String getPassCode(){
        return pref.getString(PREF_PASSCODE,null);
    }

    public boolean putPassCode(String passCode)
    {
        return edit.putString(PREF_PASSCODE, passCode).commit();
    }

    public boolean getRemoveAds(){
        return pref.getBoolean(PREF_REMOVE_ADS,false);
    }

    public boolean putRemoveAds(boolean removeAds){
        return edit.putBoolean(PREF_REMOVE_ADS,removeAds).commit();
    }

    public boolean getRemoveAdsPhotoItem(){
        return pref.getBoolean(PREF_REMOVE_ADS_PHOTO_ITEM,false);
    }

    public boolean putRemoveAdsPhotoItem(boolean removeAdsPhotoItem){
        return edit.putBoolean(PREF_REMOVE_ADS_PHOTO_ITEM,removeAdsPhotoItem).commit();
    }

    /**
     * This and the other counters down to getInterADViewAmount read as 0 when absent.
     */
    public int getLimitedCount()
    {
        return pref.getInt(PREF_LIMITED_COUNT,0);
    }

    public boolean putLimitedCount(int limitedCount)
    {
        return edit.putInt(PREF_LIMITED_COUNT, limitedCount).commit();
    }

    public boolean getFirstRun()
    {
        return pref.getBoolean(PREF_FIRST_RUN, false);
    }

    public boolean putFirstRun(boolean firstRun)
    {
        return edit.putBoolean(PREF_FIRST_RUN, firstRun).commit();
    }

    public int getNoADFirstCount()
    {
        return pref.getInt(PREF_NO_AD_FIRST_COUNT,0);
    }

    public boolean putNoADFirstCount(int count)
    {
        return edit.putInt(PREF_NO_AD_FIRST_COUNT, count).commit();
    }

    public int getRewardAmount()
    {
        return pref.getInt(PREF_REWARD_AMOUNT,0);
    }

    public boolean putRewardAmount(int amount)
    {
        return edit.putInt(PREF_REWARD_AMOUNT, amount).commit();
    }

    public int getInterClickAmount()
    {
        return pref.getInt(PREF_INTER_CLICK_AMOUNT,0);
    }

    public boolean putInterClickAmount(int clickAmount) {
        return edit.putInt(PREF_INTER_CLICK_AMOUNT,clickAmount).commit();
    }

    public int getInterADViewAmount()
    {
        return pref.getInt(PREF_INTER_ADVIEW_AMOUNT,0);
    }

    public boolean putInterADViewAmount(int adViewAmount)
    {
        return edit.putInt(PREF_INTER_ADVIEW_AMOUNT,adViewAmount).commit();
    }

    public boolean getMidInfo(){
        return pref.getBoolean(PREF_MID_INFO,false);
    }

    public boolean putMidInfo(boolean mid){
        return edit.putBoolean(PREF_MID_INFO,mid).commit();
    }

    public boolean putAllPhotosUnlocked(boolean value)
    {
        return edit.putBoolean(pref_all_photos_unlocked, value).commit();
    }

    public boolean getAllPhotosUnlocked()
    {
        return pref.getBoolean(pref_all_photos_unlocked, false);
    }

    /**
     * Defaults to 1 when never stored.
     */
    public int getMaximumLockCount() {
        return pref.getInt(PREF_MAXIMUM_LOCK_COUNT,1);
    }

    public boolean putCurrentLockCount(int newCurrentLockCount){
        return edit.putInt(PREF_CURRENT_LOCK_COUNT,newCurrentLockCount).commit();
    }

    /**
     * An unset current count falls back to the maximum. With neither key stored this returns 1.
     * With the maximum stored as 3 and no current count, it returns 3.
     */
    public int getCurrentLockCount() {
        return pref.getInt(PREF_CURRENT_LOCK_COUNT,getMaximumLockCount());
    }

    public boolean putAdBlocking(boolean state) {
        return edit.putBoolean(PREF_AD_BLOCKING,state).commit();
    }

    public boolean getAdBlocking() {
        return pref.getBoolean(PREF_AD_BLOCKING,false);
    }

    /**
     * From here on, keys are literal strings rather than constants. The setter and getter of each
     * pair must keep the same spelling.
     */
    public boolean setIsSetBackground(boolean isSet) {
        return edit.putBoolean("is_set_background",isSet).commit();
    }

    public boolean getIsSetBackground() {
        return pref.getBoolean("is_set_background",false);
    }

    public boolean setAdsOpenDate(String date) {
        return edit.putString("AdsOpenDate",date).commit();
    }

    public String getAdsOpenDate() {
        // The default "0" is a plain string, not a parsed date.
        return pref.getString("AdsOpenDate","0");
    }

    public boolean setAdBlockingTime(int time) {
        return edit.putInt("FreeAdBlockingTime",time).commit();
    }

    public int getAdBlockingTime() {
        // Reads as 10 when nothing has been stored.
        return pref.getInt("FreeAdBlockingTime",10);
    }

    public boolean setAppLockList(String list) {
        return edit.putString("app_lock_list",list).commit();
    }

    public String getAppLockList() {
        // An empty string stands for an empty list, and getAppLockListArray depends on that.
        return pref.getString("app_lock_list","");
    }

    // Stores the package names as one ':'-separated string.
    public boolean setAppLockListArray(ArrayList<String> pkgName) {

        String stringBuilder;

        // The first element seeds the string, so the loop only appends with a leading ':'. An
        // empty list produces "", which reads back as no entries.
        if(pkgName.size() > 0) {
            stringBuilder = pkgName.get(0);
        } else {
            stringBuilder = "";
        }

        for(String s : pkgName) {
            // Elements equal to the first are not appended, because the seed already holds that
            // value. For example, ["a","b","c"] becomes "a:b:c".
            if(!pkgName.get(0).equals(s)) {
                stringBuilder = stringBuilder + ":" + s;
            }
        }
        return setAppLockList(stringBuilder);
    }

    public ArrayList<String> getAppLockListArray() {
        ArrayList<String> lockPackageArrayList = new ArrayList<>();
        String list = getAppLockList();
        String [] spLockList;

        // The empty-string check matters because "".split(":") returns one empty element, which
        // would otherwise show up as a package named "". For example, "com.x:com.y" becomes
        // [com.x, com.y].
        if(!list.equals("")) {
            spLockList = list.split(":");
            if(spLockList.length > 0) {
                for(String s : spLockList) {
                    lockPackageArrayList.add(s);
                }
            }
        }
        return lockPackageArrayList;
    }

    /**
     * Reads the stored list and returns true without writing if pkgName is already present.
     * Otherwise it appends pkgName and rewrites the whole list. A true result therefore means
     * either the package was already present or the commit succeeded.
     */
    public boolean addAppLockListArray(String pkgName) {

        ArrayList<String> lockPackageArrayList = getAppLockListArray();

        for(String s : lockPackageArrayList) {
            if(s.equals(pkgName)) {
                return true;
            }
        }

        lockPackageArrayList.add(pkgName);

        // Debug log of the list after the addition, under the tag "zz".
        Log.d("zz","add: "+lockPackageArrayList.toString());

        return setAppLockListArray(lockPackageArrayList);
    }

    /**
     * Mirrors the add method: reads the list, drops the first entry equal to pkgName, and rewrites
     * only when something was removed.
     */
    public boolean removeAppLockListArray(String pkgName) {

        ArrayList<String> lockPackageArrayList = getAppLockListArray();
        boolean isRemove = false;

        for(String s : lockPackageArrayList) {
            if(s.equals(pkgName)) {
                isRemove = true;
                lockPackageArrayList.remove(s);
                // Breaking right after the remove is required, because continuing a for-each over
                // an ArrayList after removing from it throws ConcurrentModificationException.
                break;
            }
        }

        Log.d("zz","remove: "+lockPackageArrayList.toString());

        // When nothing matched, the stored string is left untouched and true is returned.
        if(isRemove) {
            return setAppLockListArray(lockPackageArrayList);
        } else {
            return true;
        }
    }

    public boolean setIsFirstPassword(boolean isFirstPassword) {
        return edit.putBoolean("is_first_password",isFirstPassword).commit();
    }

    public boolean getIsFirstPassword() {
        // Both this flag and the free flag below read as false when absent.
        return pref.getBoolean("is_first_password",false);
    }

    public boolean setIsFree(boolean isFree) {
        return edit.putBoolean("is_free",isFree).commit();
    }

    public boolean getIsFree() {
        return pref.getBoolean("is_free",false);
    }

    public boolean setAdBlockingCount(int count) {
        return edit.putInt("ad_blocking_count",count).commit();
    }

    public int getAdBlockingCount() {
        // Both ad blocking counts default to 1 when never stored.
        return pref.getInt("ad_blocking_count",1);
    }

    public boolean setCurrentAdBlockingCount(int count) {
        return edit.putInt("current_ad_blocking_count",count).commit();
    }

    public int getCurrentAdBlockingCount() {
        return pref.getInt("current_ad_blocking_count",1);
    }

    public boolean setAppIconNumber(int number) {
        return edit.putInt("app_icon_number",number).commit();
    }

    public int getAppIconNumber() {
        // The icon number defaults to 0.
        return pref.getInt("app_icon_number",0);
    }
}
