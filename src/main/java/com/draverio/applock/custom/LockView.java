package com.draverio.applock.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draverio.applock.data.LockDataManager;
import com.draverio.applock.other.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Lies over the lock photo while it is locked: collects the touched points and checks them against
 * the stored pattern.
 */
public class LockView extends View {
    public interface OnPatternListener {
        void onPatternResult(boolean result);
    }

    private final ArrayList<LockCoordinate> pattern;
    private final ArrayList<LockCoordinate> entered = new ArrayList<>();
    private boolean enableTouch = true;
    private OnPatternListener onPatternListener;

    public LockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String json = LockDataManager.getInstance(context.getApplicationContext()).getPattern();
        ArrayList<LockCoordinate> stored = json == null ? null : new Gson().fromJson(json, new TypeToken<ArrayList<LockCoordinate>>() {}.getType());
        pattern = stored == null ? new ArrayList<>() : stored;
    }

    /**
     * True once the stored points are among those entered; false when as many points as the
     * pattern has were entered without a match, and the entry starts over.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouch) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            entered.add(new LockCoordinate(event.getX(), event.getY()));
            if (Utils.isInCoordinateArray(getContext(), entered, pattern)) {
                entered.clear();
                report(true);
            } else if (entered.size() >= pattern.size()) {
                entered.clear();
                report(false);
            }
        }
        return true;
    }

    private void report(boolean result) {
        if (onPatternListener != null) {
            onPatternListener.onPatternResult(result);
        }
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.onPatternListener = listener;
    }

    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }
}
