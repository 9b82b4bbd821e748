/*
 * Drives LockSettingActivity and LockViewActivity with taps at pixel points and checks their
 * texts, the number of points kept and what was stored. It also calls the Utils matchers directly
 * with point lists built from x, y pairs.
 */
package com.draverio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.draverio.applock.activity.LockSettingActivity;
import com.draverio.applock.activity.LockViewActivity;
import com.draverio.applock.custom.LockCoordinate;
import com.draverio.applock.custom.LockSettingView;
import com.draverio.applock.custom.LockView;
import com.draverio.applock.other.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The pattern rules of LockSettingActivity and Utils, and LockViewActivity. */
public class LockPatternTest extends AppTestSupport {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * One point followed by submit shows the minimum-points message. Five taps keep only four
     * points and show the maximum-points message.
     */
    @Test
    public void tooFewAndTooManyPointsShowTheLimits() {
        LockSettingActivity lock = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        LockSettingView view = lock.findViewById(R.id.lockView);
        touch(view, 40, 40);
        lock.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Touch at least 2 points", text(lock, R.id.tvTextSub));
        assertEquals(lock.getString(R.string.setting_pattern_24pos_info), text(lock, R.id.tvText));

        // Taps at x 90, 140, 190 and 240 are the second to fifth points, and the view keeps only
        // four.
        for (int i = 1; i <= 4; i++) {
            touch(view, 40 + 50 * i, 40);
        }
        assertEquals(4, view.getCoordArraySize());
        assertEquals("No more than 4 points", text(lock, R.id.tvTextSub));
    }

    /**
     * The second entry reverses the first, so they do not match: the retry texts appear and
     * nothing is stored. The retry button clears the points, and a new two-point entry is then
     * treated as a fresh first entry.
     */
    @Test
    public void aMismatchOffersRetryAndStartsOver() {
        LockSettingActivity lock = Robolectric.buildActivity(LockSettingActivity.class).setup().get();
        LockSettingView view = lock.findViewById(R.id.lockView);
        Button button = lock.findViewById(R.id.btnSubmit);
        touch(view, 40, 40);
        touch(view, 200, 300);
        button.performClick();
        touch(view, 200, 300);
        touch(view, 40, 40);
        button.performClick();
        assertEquals(lock.getString(R.string.setting_pattern_fail_diff_sub), text(lock, R.id.tvText));
        assertEquals(lock.getString(R.string.setting_pattern_fail_diff_han), text(lock, R.id.tvTextSub));
        assertEquals(lock.getString(R.string.setting_button_text_retry), button.getText().toString());
        assertEquals(null, data().getPattern());

        button.performClick();
        assertEquals(0, view.getCoordArraySize());
        touch(view, 100, 100);
        touch(view, 150, 250);
        button.performClick();
        assertEquals(lock.getString(R.string.setting_pattern_try), text(lock, R.id.tvText));
    }

    /**
     * isInCoordinateArray accepts the stored points as the final taps after an extra one, even
     * with one point 5 pixels off. It rejects them when an extra tap falls between them, and
     * rejects a list that is too short. coordinateArrayEqual needs the same number of points and
     * accepts 10 pixels off but not 60.
     */
    @Test
    public void matchingFindsTheStoredPointsAmongMoreTaps() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<LockCoordinate> stored = points(100, 100, 200, 300);
        assertTrue(Utils.isInCoordinateArray(context, points(10, 400, 100, 105, 205, 300), stored));
        assertFalse(Utils.isInCoordinateArray(context, points(100, 100, 10, 400, 200, 300), stored));
        assertFalse(Utils.isInCoordinateArray(context, points(100, 100), stored));
        assertTrue(Utils.coordinateArrayEqual(context, stored, points(110, 100, 200, 310)));
        assertFalse(Utils.coordinateArrayEqual(context, stored, points(100, 100, 200, 300, 50, 50)));
        assertFalse(Utils.coordinateArrayEqual(context, stored, points(160, 100, 200, 300)));
    }

    /**
     * Reads the arguments as x, y pairs; an odd count would throw at the last pair.
     */
    private static ArrayList<LockCoordinate> points(float... xy) {
        ArrayList<LockCoordinate> list = new ArrayList<>();
        for (int i = 0; i < xy.length; i += 2) {
            list.add(new LockCoordinate(xy[i], xy[i + 1]));
        }
        return list;
    }

    /**
     * With a saved pattern, wrong taps and Back leave the activity open. Taps within a few pixels
     * of the saved points close it.
     */
    @Test
    public void lockViewActivityClosesOnTheSavedPatternOnly() {
        storePattern(new float[][]{{100, 100}, {200, 300}});
        LockViewActivity activity = Robolectric.buildActivity(LockViewActivity.class).setup().get();
        LockView view = activity.findViewById(R.id.lockView);
        touch(view, 20, 400);
        touch(view, 300, 20);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        touch(view, 102, 98);
        touch(view, 205, 295);
        assertTrue(activity.isFinishing());
    }
}
