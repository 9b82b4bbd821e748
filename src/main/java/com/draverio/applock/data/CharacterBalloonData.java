package com.draverio.applock.data;

/**
 * A speech balloon over a lock photo: x, y and width are percentages of the layout.
 */
public class CharacterBalloonData {
    private String textColor;
    private int x;
    private int y;
    private int width;
    private int balloonImageId;

    /** A colour that Color.parseColor accepts, such as "#RRGGBB". */
    public String getTextColor() {
        return textColor;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getBalloonImageId() {
        return balloonImageId;
    }
}
