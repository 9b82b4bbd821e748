package com.draverio.applock.data;

/**
 * What a sample shows and plays after a failed unlock.
 */
public class CharacterFailData {
    private int imageId;
    private int soundId;
    private String fileName;

    public CharacterFailData(int imageId, int size, int soundId, String fileName) {
        this.imageId = imageId;
        this.soundId = soundId;
        this.fileName = fileName;
    }

    public int getImageId() {
        return imageId;
    }
}
