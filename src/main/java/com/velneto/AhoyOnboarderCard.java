/*
 * Holds one page's content for the onboarding pager: the constructor fixes the title, description
 * and picture resource, the setters add optional styling, and the pager adapter reads the getters
 * each time it builds the page's view.
 */
package com.velneto;

import android.graphics.drawable.Drawable;

/** One onboarding page: title, description and picture, with optional colours, sizes and gravity (0 keeps the layout's own). */
public class AhoyOnboarderCard {
    private String title, description;
    private int imageResourceId;
    /**
     * When set, it is shown instead of imageResourceId.
     */
    private Drawable imageDrawable;
    /**
     * These are passed to TextView.setTextSize(float), so the values are in sp.
     */
    private float titleTextSize, descriptionTextSize;
    /**
     * Colours are ARGB ints, and gravity is a Gravity constant applied to the title, the
     * description and their container.
     */
    private int titleColor, descriptionColor, backgroundColor, gravity;

    public AhoyOnboarderCard(String title, String description, int imageResourceId) {
        this.title = title;
        this.description = description;
        this.imageResourceId = imageResourceId;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public int getImageResourceId() { return imageResourceId; }
    public Drawable getImageDrawable() { return imageDrawable; }
    public void setImageDrawable(Drawable d) { imageDrawable = d; }
    public float getTitleTextSize() { return titleTextSize; }
    public void setTitleTextSize(float size) { titleTextSize = size; }
    public float getDescriptionTextSize() { return descriptionTextSize; }
    public void setDescriptionTextSize(float size) { descriptionTextSize = size; }
    public int getTitleColor() { return titleColor; }
    public void setTitleColor(int color) { titleColor = color; }
    public int getDescriptionColor() { return descriptionColor; }
    public void setDescriptionColor(int color) { descriptionColor = color; }
    public int getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    public int getGravity() { return gravity; }
    public void setGravity(int gravity) { this.gravity = gravity; }
}
