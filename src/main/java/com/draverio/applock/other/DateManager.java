package com.draverio.applock.other;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * The current date and time in the user's formats, for the balloon's top and bottom lines.
 */
public class DateManager {
    private static DateManager instance;
    private final Context context;

    private DateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DateManager getInstance(Context context) {
        if (instance == null) {
            instance = new DateManager(context);
        }
        return instance;
    }

    /** [0] the date, [1] the time. */
    public String[] get() {
        Date now = new Date();
        return new String[]{DateFormat.getDateFormat(context).format(now), DateFormat.getTimeFormat(context).format(now)};
    }
}
