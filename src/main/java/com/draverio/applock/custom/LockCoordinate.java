package com.draverio.applock.custom;

/**
 * One touched point of a lock pattern, in the view's pixels. Stored in the pattern JSON.
 */
public class LockCoordinate {
    private float coordX;
    private float coordY;

    public LockCoordinate(float coordX, float coordY) {
        this.coordX = coordX;
        this.coordY = coordY;
    }

    public float getCoordX() {
        return coordX;
    }

    public float getCoordY() {
        return coordY;
    }
}
