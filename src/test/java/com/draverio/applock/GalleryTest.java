/*
 * Tests GalleryActivity by clicking its recycler slots and buttons, then reading which activity
 * started, what LockDataManager stored and which dialog or toast appeared. Paid slots are checked
 * both with the default billing state and with a BillingProcessor subclass placed in the static bp
 * field. The update check reads remote config from a properties file whose path is given through a
 * system property. Started-activity queues are cleared after the gallery opens, so only the
 * intents from the tested clicks are read.
 */
package com.draverio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;
import com.draverio.applock.activity.GalleryActivity;
import com.draverio.applock.activity.LockSettingActivity;
import com.draverio.applock.activity.LockViewActivity;
import com.draverio.applock.data.CharacterData;
import com.draverio.applock.gallery.GalleryAdapter;
import com.draverio.applock.other.CustomDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** The gallery's paid and rewarded slots, own photos, purchases, test mode and the update check. */
public class GalleryTest extends AppTestSupport {

    /**
     * Reads the next activity started for a result. This throws NullPointerException if the click
     * started nothing for a result.
     */
    private static String nextStartedClass(GalleryActivity gallery) {
        return shadowOf(gallery).getNextStartedActivityForResult().intent.getComponent().getClassName();
    }

    /**
     * Slot 2 opens pattern setup directly and stores char3. With no reward pending, slot 3 starts
     * the crop activity for a photo. With mIsReward set, slot 3 opens pattern setup and clears the
     * flag, so one reward covers one visit.
     */
    @Test
    public void slotsTwoAndThreeGoThroughTheRewardedAd() {
        GalleryActivity gallery = startGallery();
        shadowOf(gallery).clearNextStartedActivities();
        clickSlot(gallery, 2);
        assertEquals(LockSettingActivity.class.getName(), nextStartedClass(gallery));
        assertEquals("char3", data().getCharacterData().getFileName());

        clickSlot(gallery, 3);
        Intent crop = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // Building the crop activity from the sent intent checks that the intent gives the cropper
        // enough to stay open.
        assertFalse(Robolectric.buildActivity(CropImageActivity.class, crop).setup().get().isFinishing());

        GalleryActivity.mIsReward = true;
        clickSlot(gallery, 3);
        assertEquals(LockSettingActivity.class.getName(), nextStartedClass(gallery));
        assertFalse(GalleryActivity.mIsReward);
    }

    /**
     * Feeds a crop result back as if the cropper returned RESULT_OK. The gallery then stores a
     * type 2, id 3 character whose image path equals the stored slot 3 photo path and names an
     * existing file, and it opens pattern setup. After reopening with slot 3 marked as owned, slot
     * 2 reads "Sample 3" and slot 3 shows no text.
     */
    @Test
    public void aCroppedPhotoBecomesTheSlotsLockPhoto() throws Exception {
        GalleryActivity gallery = startGallery();
        shadowOf(gallery).clearNextStartedActivities();
        clickSlot(gallery, 3);
        ShadowActivity.IntentForResult crop = shadowOf(gallery).getNextStartedActivityForResult();
        File photo = new File(gallery.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The file holds only a few bytes of text; the test checks that the stored copy
            // exists, not that it decodes as an image.
            out.write("photo".getBytes(StandardCharsets.UTF_8));
        }
        Intent result = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                new CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(photo), null, new float[8], new Rect(0, 0, 9, 16), 0, new Rect(0, 0, 9, 16), 1));
        shadowOf(gallery).receiveResult(crop.intent, Activity.RESULT_OK, result);

        CharacterData stored = data().getCharacterData();
        assertEquals(2, stored.getType());
        assertEquals(3, stored.getId());
        assertEquals(stored.getDefaultImagePath(), data().getMyPhotoData3());
        assertTrue(new File(stored.getDefaultImagePath()).exists());
        assertEquals(LockSettingActivity.class.getName(), nextStartedClass(gallery));

        data().putMyPhoto3(true);
        GalleryActivity again = startGallery();
        assertEquals("Sample 3", slotText(again, 2));
        assertEquals("", slotText(again, 3));
    }

    private static String slotText(GalleryActivity gallery, int position) {
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.gallText)).getText().toString();
    }

    /**
     * With no purchase, slots 4 and 5 start nothing and slot 4 stays unbought. The photo change
     * button does not unlock all photos but turns on dimming: position 0 then shows the white
     * cover and position 6 hides it. With no network, the ad removal button shows a toast and
     * leaves ad blocking off.
     */
    @Test
    public void purchasesAnswerUnpaidAndOfflineSaysSo() {
        GalleryActivity gallery = startGallery();
        shadowOf(gallery).clearNextStartedActivities();
        clickSlot(gallery, 4);
        clickSlot(gallery, 5);
        assertNull(nextStarted(gallery));
        assertFalse(data().getMyPhoto4());

        gallery.findViewById(R.id.btnPhotoChange).performClick();
        assertFalse(data().getAllPhotosUnlocked());
        assertNull(nextStarted(gallery));
        RecyclerView recycler = gallery.findViewById(R.id.recycler);
        GalleryAdapter adapter = (GalleryAdapter) recycler.getAdapter();
        assertTrue(adapter.getDimming());
        // A fresh holder is bound by hand, so two positions can be checked without scrolling the
        // list.
        GalleryAdapter.ViewHolder holder = adapter.onCreateViewHolder(recycler, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.ivWhite.getVisibility());
        adapter.onBindViewHolder(holder, 6);
        assertEquals(View.INVISIBLE, holder.ivWhite.getVisibility());

        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) gallery.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        gallery.findViewById(R.id.btnAdblocking).performClick();
        assertEquals("인터넷 연결이 되지 않았습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(data().getAdBlocking());
    }

    @Test
    public void aBoughtSlotFiveOpensItsOwnStoredPhoto() throws Exception {
        GalleryActivity gallery = startGallery();
        // Replaces the static billing processor with one that reports only applock_add_photo2 as
        // purchased. The other two constructor arguments are null.
        setStatic(GalleryActivity.class, "bp", new BillingProcessor(gallery, null, null) {
            @Override
            public boolean isPurchased(String productId) {
                return "applock_add_photo2".equals(productId);
            }
        });
        // Paths are stored for both slot 4 and slot 5, so the test shows that slot 5 uses its own
        // path and not the one for slot 4.
        data().putMyPhotoData4("/photos/four.jpg");
        data().putMyPhotoData5("/photos/five.jpg");
        shadowOf(gallery).clearNextStartedActivities();
        clickSlot(gallery, 5);
        assertEquals(LockSettingActivity.class.getName(), nextStartedClass(gallery));
        assertEquals(5, data().getCharacterData().getId());
        assertEquals("/photos/five.jpg", data().getCharacterData().getDefaultImagePath());
    }

    /**
     * Three title taps toggle test mode, and two taps change nothing. Only in test mode does the
     * centre image clear the stored photos 0 and 5.
     */
    @Test
    public void threeTitleTapsToggleTestModeWhoseCentreImageClearsPhotos() {
        GalleryActivity gallery = startGallery();
        View title = gallery.findViewById(R.id.gallTextTitle);
        data().putMyPhoto0(true);
        data().putMyPhoto5(true);
        // Outside test mode this click leaves photo 0 set.
        gallery.findViewById(R.id.ivCenter11).performClick();
        assertTrue(data().getMyPhoto0());

        title.performClick();
        title.performClick();
        assertFalse(data().getTestMode());
        title.performClick();
        assertTrue(data().getTestMode());
        gallery.findViewById(R.id.ivCenter11).performClick();
        assertFalse(data().getMyPhoto0());
        assertFalse(data().getMyPhoto5());

        // Three more taps turn test mode off again.
        title.performClick();
        title.performClick();
        title.performClick();
        assertFalse(data().getTestMode());
    }

    /**
     * Writes a properties file with the update flag, a current version and a store link, and
     * points remote config at it through a system property. deleteOnExit removes the file when the
     * JVM ends.
     */
    private static void requireUpdate(boolean required) throws Exception {
        File server = File.createTempFile("remote-config", ".properties");
        server.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(server)) {
            out.write(("force_update_required=" + required + "\nforce_update_current_version=1.2\n"
                    + "force_update_store_url=market://details?id=lock\n").getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty(FirebaseRemoteConfig.SERVER_FILE_PROPERTY, server.getPath());
    }

    /**
     * Checks every dialog shown so far, because the latest one may be of another kind. Only a
     * CustomDialog that is still showing counts.
     */
    private static boolean updateDialogShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * With an update required, opening the gallery shows the dialog. Its OK button opens the store
     * link with ACTION_VIEW and finishes the gallery. LockViewActivity then shows its update
     * button, which opens the same link.
     */
    @Test
    public void aRequiredUpdateShowsTheDialogThenTheStore() throws Exception {
        requireUpdate(true);
        GalleryActivity gallery = startGallery();
        assertTrue(updateDialogShown());
        shadowOf(gallery).clearNextStartedActivities();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        Intent store = nextStarted(gallery);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=lock", store.getDataString());
        assertTrue(gallery.isFinishing());

        LockViewActivity lockView = Robolectric.buildActivity(LockViewActivity.class).setup().get();
        idle();
        View button = lockView.findViewById(R.id.tvNeedUpdate);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        assertEquals("market://details?id=lock", nextStarted(lockView).getDataString());
    }

    /**
     * resetAppState has cleared the property, so no server file is set at first and the gallery
     * shows no dialog. With the flag set to false, the lock view keeps its update button
     * invisible.
     */
    @Test
    public void noUpdateWhenNotRequiredOrServerUnreachable() throws Exception {
        startGallery();
        assertFalse(updateDialogShown());
        requireUpdate(false);
        LockViewActivity lockView = Robolectric.buildActivity(LockViewActivity.class).setup().get();
        idle();
        assertEquals(View.INVISIBLE, lockView.findViewById(R.id.tvNeedUpdate).getVisibility());
    }
}
