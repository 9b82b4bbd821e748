/*
 * Collects up to four touch points for a new lock pattern and draws each as a numbered circle.
 * Each finger-down adds a point and reports MESSAGE_ADDED to the listener; a fifth or later touch
 * is dropped and reported as MESSAGE_REFUSED. The owner reads the points back with getCoordArray,
 * resets them with clear, shows saved points with setCoordArray and serializes them with
 * ArrayToJsonText. setTouchCan(false) makes touches pass through to the views below.
 */
package com.draverio.applock.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.draverio.applock.R;
import com.draverio.applock.data.ConstantDatas;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lies over the lock photo while a pattern is set: each touch adds a numbered point where the
 * finger lands, up to four.
 */
public class LockSettingView extends View {
    /**
     * The list cannot grow past this through touches, because the size is checked before each add.
     */
    public static final int MAX_POINTS = 4;
    /** A touch past the fourth point was refused. */
    public static final int MESSAGE_REFUSED = 1;
    /** A point was added. */
    public static final int MESSAGE_ADDED = 3;

    public interface onMessageListener {
        void onMessage(int msg);
    }

    /**
     * setCoordArray replaces this list rather than filling it. getCoordArray hands out the live
     * list, so a caller holding it sees later touches and clears until the next replacement.
     */
    private ArrayList<LockCoordinate> coordArray = new ArrayList<>();
    private boolean touchCan = true;
    private onMessageListener messageListener;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(context.getColor(R.color.settingTouchCircleBackground));
        strokePaint.setColor(context.getColor(R.color.settingTouchCircleStroke));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);
        textPaint.setColor(context.getColor(R.color.settingTouchCircleText));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(40);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchCan) {
            // Returning false lets the gesture go to the views behind this one.
            return false;
        }
        // Only finger-down adds a point, so a drag adds one point, not many; move and up events
        // are still consumed by returning true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (coordArray.size() >= MAX_POINTS) {
                sendMessage(MESSAGE_REFUSED);
            } else {
                coordArray.add(new LockCoordinate(event.getX(), event.getY()));
                invalidate();
                sendMessage(MESSAGE_ADDED);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle radius is the 30 dp touch radius in pixels, so each circle shows the area a
        // later touch must land in to match.
        float radius = (float) ConstantDatas.getRadius(getContext());
        for (int i = 0; i < coordArray.size(); i++) {
            LockCoordinate point = coordArray.get(i);
            canvas.drawCircle(point.getCoordX(), point.getCoordY(), radius, fillPaint);
            canvas.drawCircle(point.getCoordX(), point.getCoordY(), radius, strokePaint);
            // Text is drawn from its baseline, so moving it down by a third of the text size
            // roughly centres the digit: with size 40, the baseline sits about 13 px below the
            // point.
            canvas.drawText(String.valueOf(i + 1), point.getCoordX(), point.getCoordY() + textPaint.getTextSize() / 3, textPaint);
        }
    }

    private void sendMessage(int msg) {
        if (messageListener != null) {
            messageListener.onMessage(msg);
        }
    }

    public void setOnMessageListener(onMessageListener listener) {
        this.messageListener = listener;
    }

    public ArrayList<LockCoordinate> getCoordArray() {
        return coordArray;
    }

    public int getCoordArraySize() {
        return coordArray.size();
    }

    public void clear() {
        coordArray.clear();
        invalidate();
    }

    /** Shows the given points instead of those touched. */
    public void setCoordArray(ArrayList<LockCoordinate> coordinates) {
        // Copies the given list, so later touches do not change the caller's list.
        coordArray = new ArrayList<>(coordinates);
        invalidate();
    }

    public void setTouchCan(boolean touchCan) {
        this.touchCan = touchCan;
    }

    /** The JSON that LockDataManager.putPattern stores and LockView reads back. */
    public String ArrayToJsonText(ArrayList<LockCoordinate> coordinates) {
        // Gson writes each point's fields by name, as in [{"coordX":120.0,"coordY":340.5}].
        // LockView reads this back as an ArrayList of LockCoordinate.
        return new Gson().toJson(coordinates);
    }
}
