/*
 * Drives PinCodeActivity under Robolectric by clicking its digit buttons and reading back the
 * entry field and the prompt. A first four-digit entry clears the field and asks again. A matching
 * second entry is stored through data() and finishes the activity. A different one shows the
 * wrong-PIN text for about a second, then resets with nothing stored. Single and full deletion are
 * checked on a partly typed entry.
 */
package com.draverio.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.draverio.applock.activity.PinCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** PIN setup. */
public class PinCodeTest extends AppTestSupport {
    /**
     * Indexed by digit value, so entry i must be the button for digit i and the order must stay
     * zero to nine.
     */
    private static final int[] DIGITS = {R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button,
            R.id.four_button, R.id.five_button, R.id.six_button, R.id.seven_button, R.id.eight_button, R.id.nine_button};

    private static void enter(PinCodeActivity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns '7' into 7; any character outside '0' to '9' gives an index
            // outside the array and throws ArrayIndexOutOfBoundsException.
            activity.findViewById(DIGITS[digit - '0']).performClick();
        }
    }

    private static String field(PinCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.editText_pincode)).getText().toString();
    }

    private static String prompt(PinCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.activity_login_access_code)).getText().toString();
    }

    @Test
    public void theSamePinTwiceIsStored() {
        PinCodeActivity activity = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        enter(activity, "2580");
        // Four digits complete the first entry: the field empties and the prompt changes to the
        // retry text.
        assertEquals("", field(activity));
        assertEquals(activity.getString(R.string.passcode_retry_pincode), prompt(activity));
        enter(activity, "2580");
        assertEquals("2580", data().getPassCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMismatchShowsTheWrongMessageThenResets() {
        PinCodeActivity activity = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        enter(activity, "1234");
        // The fifth digit, 9, never shows: the mismatch is decided at four digits, so the field
        // keeps 4321.
        enter(activity, "43219");
        assertEquals("4321", field(activity));
        assertEquals(activity.getString(R.string.passcode_wrong_pincode), prompt(activity));
        // Moves the main looper clock on by one second, so the reset that follows the wrong-PIN
        // text has run before the next checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", field(activity));
        assertEquals(activity.getString(R.string.passcode_retry_pincode), prompt(activity));
        assertNull(data().getPassCode());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteRemovesOneDigitAndDeleteAllEveryDigit() {
        PinCodeActivity activity = Robolectric.buildActivity(PinCodeActivity.class).setup().get();
        enter(activity, "123");
        activity.findViewById(R.id.delete_button).performClick();
        assertEquals("12", field(activity));
        activity.findViewById(R.id.delete_all_button).performClick();
        assertEquals("", field(activity));
        // After the deletions, four fresh digits still count as the first entry, so they lead to
        // the retry prompt, not to a stored PIN.
        enter(activity, "5678");
        assertEquals("", field(activity));
        assertEquals(activity.getString(R.string.passcode_retry_pincode), prompt(activity));
    }
}
