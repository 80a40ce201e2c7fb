/*
 * Lets B4A code configure and run an AhoyOnboarderActivity. Initialize takes the host activity
 * from the BA, calls its Create, and registers a finish-button listener that raises
 * "<eventname>_onfinishbuttonpressed" in the host. Every other outer method forwards straight to
 * that activity, so Initialize must run first. The nested card wrapper builds one
 * AhoyOnboarderCard from a drawable name and then reads or changes that same card; its setters
 * return it, so it can be put in the list passed to setStartOnboardPages.
 */
package com.dortenex.ahoyonboarding;

import android.os.Build;

import anywheresoftware.b4a.BA;

import com.velneto.AhoyOnboarderActivity;
import com.velneto.AhoyOnboarderCard;
import com.velneto.RequiresApi;
import com.velneto.onFinishButton;

import java.util.ArrayList;

@BA.Author("Example Author")
@BA.ShortName("AhoyOnboarding")
@BA.Version(1.00f)
@BA.ActivityObject
public class AhoyOnboardingWrapper {
    private BA ba;
    /**
     * Null until Initialize sets it, so calling any forwarding method before Initialize throws a
     * NullPointerException.
     */
    private AhoyOnboarderActivity onboarderActivity;
    private String eventName;

    public void Initialize(BA ba, String eventName)
    {
        // The event name is lowercased once here so the sub name built from it matches the
        // lowercase form checked in subExists, e.g. "Intro" gives "intro_onfinishbuttonpressed".
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        // The host activity must itself be an AhoyOnboarderActivity, otherwise this cast throws
        // ClassCastException.
        onboarderActivity = (AhoyOnboarderActivity) this.ba.activity;
        onboarderActivity.Create(this.ba, this.eventName);

        onboarderActivity.setOnFinishButton(new onFinishButton() {
            @Override
            public void onFinishButtonPressed() {

                // Only raises the event when the host defines that sub, so pressing finish with no
                // handler does nothing; the event carries a null sender and no arguments.
                if (ba.subExists(AhoyOnboardingWrapper.this.eventName.toLowerCase() + "_onfinishbuttonpressed")) {
                    ba.raiseEventFromDifferentThread(ba.context, null, 0, AhoyOnboardingWrapper.this.eventName.toLowerCase() + "_onfinishbuttonpressed", true, new Object[]{});
                }
            }
        });
    }

//  ==============================================================================
//                          Get Start Settings
//  ==============================================================================

    public void showNavigationControls(boolean enable)
    {
        onboarderActivity.showNavigationControls(enable);
    }

    public void setStartOnboardPages(ArrayList<AhoyOnboarderCard> CardList)
    {
        // The list is handed over as given; cards built with AhoyOnboarderCardWrapper.AddCard go
        // here.
        onboarderActivity.setOnboardPages(CardList);
    }

//  ==============================================================================
//              About Individual Page Design Like Title Description ...
//  ==============================================================================

    public void setInactiveIndicatorColor(int Color)
    {
        onboarderActivity.setInactiveIndicatorColor(Color);
    }

    public void setImageBackground(android.graphics.drawable.Drawable image)
    {
        onboarderActivity.setImageBackground(image);
    }

    public void setGradientBackgroundResName(String Drawable_Res_Name){
        // getIdentifier returns 0 when no drawable has that name, and that 0 is passed on to
        // setGradientBackground unchanged.
        int Res_Gradient = BA.applicationContext.getResources().getIdentifier(Drawable_Res_Name, "drawable",BA.packageName);
        onboarderActivity.setGradientBackground(Res_Gradient);
    }

    public void setGradientBackground(){
        onboarderActivity.setGradientBackground();
    }

    public void setFont(android.graphics.Typeface font)
    {
        onboarderActivity.setFont(font);
    }

    public void setFinishButtonTitle(String title)
    {
        onboarderActivity.setFinishButtonTitle(title);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setFinishButtonDrawableStyle(android.graphics.drawable.Drawable drawable)
    {
        onboarderActivity.setFinishButtonDrawableStyle(drawable);
    }

    public void setColorListBackground(ArrayList<Integer> colorlist){

        // Overload taking a list of colors, as opposed to the single-color setColorBackground
        // below.
        onboarderActivity.setColorBackground(colorlist);

    }

    public void setColorBackground(int color)
    {
        onboarderActivity.setColorBackground(color);
    }

    public void setActiveIndicatorColor(int Color)
    {
        onboarderActivity.setActiveIndicatorColor(Color);
    }

//  ==============================================================================
//                          Other Library Functions
//  ==============================================================================

    public float dpToPixels(int dp){
        // Converts with the host BA's context, so it needs Initialize to have set ba.
        return onboarderActivity.dpToPixels(dp, ba.context);
    }

    @BA.Author("Example Author")
    @BA.ShortName("AhoyOnboarderCard")
    public static class AhoyOnboarderCardWrapper{
        /**
         * Null until AddCard runs; each AddCard replaces it, so every setter and getter acts only
         * on the most recently added card.
         */
        private AhoyOnboarderCard card;

        public AhoyOnboarderCard AddCard(String Title, String Description, String Image_Drawable_Name)
        {
            // Looks the image up by drawable name in the app package; an unknown name yields
            // resource id 0, which is passed to the card as is.
            int imageResId = BA.applicationContext.getResources().getIdentifier(Image_Drawable_Name,"drawable",BA.packageName);
            card = new AhoyOnboarderCard(Title, Description, imageResId);
            return card;
        }

        public AhoyOnboarderCard setTitleTextSize(float size){
            card.setTitleTextSize(size);
            // Returns the same card object that AddCard returned, so the change is visible
            // wherever that card was already stored.
            return card;
        }

        public AhoyOnboarderCard setTitleColor(int color){
            card.setTitleColor(color);
            return card;
        }

        public AhoyOnboarderCard setDescriptionTextSize(float size){
            card.setDescriptionTextSize(size);
            return card;
        }

        public AhoyOnboarderCard setDescriptionColor(int color){
            card.setDescriptionColor(color);
            return card;
        }

        public AhoyOnboarderCard setBackgroundColor(int color){
            card.setBackgroundColor(color);
            return card;
        }

        public float getTitleTextSize(){
            return card.getTitleTextSize();
        }

        public int getTitleColor(){
            return card.getTitleColor();
        }

        public String getTitle(){
            return card.getTitle();
        }

        public AhoyOnboarderCard setImageDrawable(android.graphics.drawable.Drawable overlayimage){
            card.setImageDrawable(overlayimage);
            return card;
        }

        public float getDescriptionTextSize(){
            return card.getDescriptionTextSize();
        }

        public int getDescriptionColor(){
            return card.getDescriptionColor();
        }

        public String getDescription(){
            return card.getDescription();
        }

        public int getBackgroundColor(){
            return card.getBackgroundColor();
        }

        public void setGravity(int gravity){
            // Unlike the other setters this returns nothing.
            card.setGravity(gravity);
        }

    }
}
