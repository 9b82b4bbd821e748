package com.draverio.applock.data;

/**
 * One lock photo: a bundled sample, or (type 2) a photo of the user's whose id is its gallery
 * slot. LockDataManager stores it as JSON.
 */
public class CharacterData {
    public static final int TYPE_SAMPLE = 1;
    public static final int TYPE_MY_PHOTO = 2;

    private int type;
    private int id;
    private String defaultImagePath;
    private int defaultImageId;
    private CharacterFailData failData;
    private String fileName;
    private String imageName;
    private CharacterBalloonData balloon;

    public CharacterData(int id, String imagePath) {
        this.type = TYPE_MY_PHOTO;
        this.id = id;
        this.defaultImagePath = imagePath;
    }

    public CharacterData(int defaultImageId, int size, CharacterFailData failData, String fileName, String imageName) {
        this.type = TYPE_SAMPLE;
        this.defaultImageId = defaultImageId;
        this.failData = failData;
        this.fileName = fileName;
        this.imageName = imageName;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getDefaultImagePath() {
        return defaultImagePath;
    }

    public int getDefaultImageId() {
        return defaultImageId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImageName() {
        return imageName;
    }

    /** The image shown after a failed unlock; 0 when there is none. */
    public int getFailImageId() {
        return failData == null ? 0 : failData.getImageId();
    }

    /** The speech balloon drawn over the photo; null when it has none. */
    public CharacterBalloonData getBalloon() {
        return balloon;
    }
}
