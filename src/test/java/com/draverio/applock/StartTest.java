/*
 * Follows the first-run and setup path across activities, building each next activity from the
 * Intent the previous one started. The first test opens GalleryActivity, which finishes and starts
 * TutorialActivity. Clicking the current page image ten times walks the ten pages, sets the intro
 * flag and leads back to a gallery that stays open with nine items. The second test picks the
 * second sample slot and draws and confirms a pattern in LockSettingActivity. It hands RESULT_OK
 * back to the gallery, which opens PinCodeIntroActivity, whose lock-screen button leads to
 * AppLockActivity.
 */
package com.draverio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draverio.applock.activity.AppLockActivity;
import com.draverio.applock.activity.GalleryActivity;
import com.draverio.applock.activity.LockSettingActivity;
import com.draverio.applock.activity.PinCodeIntroActivity;
import com.draverio.applock.custom.LockSettingView;
import com.draverio.applock.tutorial.TutorialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** First run, picking a sample, setting the pattern, then the PIN intro. */
public class StartTest extends AppTestSupport {

    /**
     * Native graphics mode makes views draw real pixels, which assertShowsPicture reads back from
     * a bitmap.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunShowsTheTutorialThenTheGallery() throws Exception {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertTrue(gallery.isFinishing());
        Intent tutorialIntent = nextStarted(gallery);
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        idle();
        ViewPager pager = tutorial.findViewById(R.id.vpIntro);
        assertEquals(10, pager.getAdapter().getCount());
        // The first page must show intro01 before the loop starts clicking.
        assertShowsPicture(currentPageImage(pager), R.drawable.intro01);
        for (int page = 0; page < 10; page++) {
            assertEquals(page, pager.getCurrentItem());
            // Each click moves one page on, as the index check at the top of the loop requires;
            // the click on page 9 ends the tutorial, as checked after the loop.
            currentPageImage(pager).performClick();
            // A second of looper time lets whatever the click scheduled run before the next page
            // index is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(data().getIntro());
        assertTrue(tutorial.isFinishing());
        assertEquals(GalleryActivity.class.getName(), nextStarted(tutorial).getComponent().getClassName());

        GalleryActivity second = startGallery();
        assertFalse(second.isFinishing());
        RecyclerView recycler = second.findViewById(R.id.recycler);
        assertEquals(9, recycler.getAdapter().getItemCount());
        assertEquals("App Lock", ((TextView) second.findViewById(R.id.gallTextTitle)).getText().toString());
    }

    /** Fresco fetches and decodes on background threads and hands the picture on through the main looper. */
    private static void assertShowsPicture(View view, int drawable) throws InterruptedException {
        // The reference colour is the resource's own top-left pixel, compared against the centre
        // pixel of what the view draws.
        int expected = BitmapFactory.decodeResource(view.getResources(), drawable).getPixel(0, 0);
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Polls at most 100 times, 50 ms apart, so about five seconds; a picture that never
        // arrives shows up as a colour mismatch in the assertion below.
        for (int i = 0; i < 100 && drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2) != expected; i++) {
            Thread.sleep(50);
            idle();
            // Drawn only after idle(), so a picture handed over through the main looper is already
            // in the view.
            view.draw(new Canvas(drawn));
        }
        assertEquals(expected, drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    private static View currentPageImage(ViewPager pager) {
        // instantiateItem gives the fragment for the current position; its view must already
        // exist, since a fragment without one makes findViewById fail on null.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.image);
    }

    @Test
    public void sampleSlotPatternAndPinIntro() {
        GalleryActivity gallery = startGallery();
        // Slot index 1 is the second slot, whose sample is saved under the name char2.
        clickSlot(gallery, 1);
        assertEquals("char2", data().getCharacterData().getFileName());
        ShadowActivity.IntentForResult setting = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(LockSettingActivity.class.getName(), setting.intent.getComponent().getClassName());

        LockSettingActivity lock = Robolectric.buildActivity(LockSettingActivity.class, setting.intent).setup().get();
        idle();
        assertNotNull(((ImageView) lock.findViewById(R.id.ivCharacter)).getDrawable());
        LockSettingView view = lock.findViewById(R.id.lockView);
        Button ok = lock.findViewById(R.id.btnSubmit);
        // The first pattern is two taps; OK asks for it again, and the second pair lands a few
        // pixels away (55,58 against 50,60) yet still counts as a match.
        touch(view, 50, 60);
        touch(view, 200, 300);
        ok.performClick();
        assertEquals(lock.getString(R.string.setting_pattern_try), text(lock, R.id.tvText));
        touch(view, 55, 58);
        touch(view, 198, 305);
        ok.performClick();

        assertEquals(lock.getString(R.string.setting_pattern_success), text(lock, R.id.tvText));
        assertTrue(data().getLockEnable());
        // The stored pattern holds the confirming entry's x of 55, written as a float.
        assertTrue(data().getPattern().contains("55.0"));
        assertEquals(0, data().getFailCount());
        // A successful setup leaves the fail counter at 0 and the fail time at -1.
        assertEquals(-1L, data().getFailTime());
        ok.performClick();
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());

        // Separate activity controllers do not pass results to each other, so the RESULT_OK is
        // handed to the gallery by hand to start the next step.
        shadowOf(gallery).receiveResult(setting.intent, Activity.RESULT_OK, null);
        Intent pinIntro = nextStarted(gallery);
        assertEquals(PinCodeIntroActivity.class.getName(), pinIntro.getComponent().getClassName());
        PinCodeIntroActivity intro = Robolectric.buildActivity(PinCodeIntroActivity.class, pinIntro).setup().get();
        intro.findViewById(R.id.btn_lockscreen).performClick();
        assertEquals(AppLockActivity.class.getName(), nextStarted(intro).getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
