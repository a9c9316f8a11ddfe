package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's ad size; SMART_BANNER, the one size the app uses, is 320x50
 * here.
 */
public class AdSize {
    /**
     * The library's SMART_BANNER instead fits the screen width.
     */
    public static final AdSize SMART_BANNER = new AdSize(320, 50);
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
