package com.draverio.applock.data;

import android.content.Context;

import com.draverio.applock.R;
import com.draverio.applock.other.Utils;

/**
 * Fixed values of the lock.
 */
public class ConstantDatas {
    /** What getCharacterData gives before anything is stored: the first sample of the gallery. */
    public static final CharacterData DEFAULT_CHARACTER = new CharacterData(R.drawable.defaultphoto01, 22, new CharacterFailData(R.drawable.defaultfullphoto01, 22, R.raw.xylophone, "char1f"), "char1", "Sample 1");

    private static final float TOUCH_RADIUS_DP = 30f;

    /** The radius of one touch point in pixels, within which a later touch matches it. */
    public static double getRadius(Context context) {
        return Utils.convertPX(context, TOUCH_RADIUS_DP, "dp");
    }
}
