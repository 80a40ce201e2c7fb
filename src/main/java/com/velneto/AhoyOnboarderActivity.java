/*
 * Builds the onboarding pager into the activity and keeps its controls in step with the current
 * page. Create must run before any setter, because it inflates the layout and looks up every view
 * the setters later touch. The pages list is shared with the inner adapter, which reads that list
 * and the typeface whenever it builds a page view. Each change of page, page list, arrow setting
 * or colour list ends in updatePage, which recomputes the indicator, the visibility of the three
 * controls and the per-page background.
 */
package com.velneto;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding screen: the cards on a ViewPager with a circle indicator, previous/next arrows and,
 * on the last page only, the finish button (next is hidden there). Create puts the screen into the
 * activity's layout; the setters style it.
 */
public class AhoyOnboarderActivity extends AppCompatActivity {
    private View parentLayout, backgroundImageOverlay;
    private ViewPager pager;
    private CircleIndicatorView indicator;
    private TextView btnFinish;
    private ImageView ivNext, ivPrev, backgroundImage;
    private final List<AhoyOnboarderCard> pages = new ArrayList<AhoyOnboarderCard>();
    private List<Integer> colorList;
    private Typeface typeface;
    private boolean navigationControls;
    private onFinishButton finishListener;

    public void Create(BA ba, String eventName) {
        // The layout is inflated against ba.vg only for its layout params, then added with
        // BALayout params that fill the view group; with no view group it becomes the whole
        // content view.
        View root = LayoutInflater.from(this).inflate(R.layout.activity_ahoy, ba.vg, false);
        if (ba.vg != null)
            ba.vg.addView(root, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        else
            setContentView(root);
        parentLayout = root.findViewById(R.id.parent_layout);
        backgroundImage = (ImageView) root.findViewById(R.id.background_image);
        backgroundImageOverlay = root.findViewById(R.id.background_image_overlay);
        indicator = (CircleIndicatorView) root.findViewById(R.id.circle_indicator_view);
        btnFinish = (TextView) root.findViewById(R.id.btn_skip);
        ivNext = (ImageView) root.findViewById(R.id.ivNext);
        ivPrev = (ImageView) root.findViewById(R.id.ivPrev);
        pager = (ViewPager) root.findViewById(R.id.vp_pager);
        pager.setAdapter(new Pages());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePage(position);
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ViewPager clamps the index to its page range, so next on the last page or
                // previous on the first page has no effect.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
        });
        ivPrev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pager.setCurrentItem(pager.getCurrentItem() - 1, true);
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (finishListener != null)
                    finishListener.onFinishButtonPressed();
            }
        });
        // With no pages yet, last is true (0 >= -1), yet the finish button stays gone because the
        // list is empty, and both arrows are invisible.
        updatePage(0);
    }

    private void updatePage(int position) {
        boolean last = position >= pages.size() - 1;
        indicator.setCurrentPage(position);
        btnFinish.setVisibility(last && !pages.isEmpty() ? View.VISIBLE : View.GONE);
        // The arrows use INVISIBLE, which keeps their space, so the row does not shift when one of
        // them hides; finish uses GONE instead.
        ivNext.setVisibility(navigationControls && !last ? View.VISIBLE : View.INVISIBLE);
        ivPrev.setVisibility(navigationControls && position > 0 ? View.VISIBLE : View.INVISIBLE);
        // A page beyond the end of the colour list keeps whatever background it had: with two
        // colours and three pages, page 2 stays on page 1's colour.
        if (colorList != null && position < colorList.size())
            parentLayout.setBackgroundColor(colorList.get(position));
    }

    public void setOnFinishButton(onFinishButton listener) { finishListener = listener; }

    public void showNavigationControls(boolean enable) {
        navigationControls = enable;
        updatePage(pager.getCurrentItem());
    }

    public void setOnboardPages(List<AhoyOnboarderCard> cards) {
        // The list is cleared and refilled in place, so the adapter keeps reading the same list
        // object.
        pages.clear();
        pages.addAll(cards);
        indicator.setPageIndicators(pages.size());
        pager.getAdapter().notifyDataSetChanged();
        // setCurrentItem fires onPageSelected only when the item changes, so updatePage(0) is
        // called directly for a pager that is already on page 0.
        pager.setCurrentItem(0, false);
        updatePage(0);
    }

    public void setActiveIndicatorColor(int color) { indicator.setActiveIndicatorColor(color); }

    public void setInactiveIndicatorColor(int color) { indicator.setInactiveIndicatorColor(color); }

    public void setImageBackground(Drawable image) {
        backgroundImage.setImageDrawable(image);
        backgroundImage.setVisibility(View.VISIBLE);
        backgroundImageOverlay.setVisibility(View.VISIBLE);
    }

    /** The given drawable behind the pages; an animation (such as R.drawable.translate) is started. */
    public void setGradientBackground(int drawableRes) {
        // Dropping the colour list stops updatePage from painting a page colour over the drawable
        // on the next page change.
        colorList = null;
        parentLayout.setBackgroundResource(drawableRes);
        if (parentLayout.getBackground() instanceof AnimationDrawable)
            ((AnimationDrawable) parentLayout.getBackground()).start();
    }

    public void setGradientBackground() { setGradientBackground(R.drawable.translate); }

    public void setColorBackground(int color) {
        colorList = null;
        parentLayout.setBackgroundColor(color);
    }

    /** One background colour per page, following the pager. */
    public void setColorBackground(List<Integer> colors) {
        // The list is kept by reference, not copied, so later changes to it show on the next page
        // update.
        colorList = colors;
        updatePage(pager.getCurrentItem());
    }

    public void setFont(Typeface font) {
        typeface = font;
        btnFinish.setTypeface(font);
        // Every page is rebuilt so that instantiateItem applies the new typeface; this works
        // because getItemPosition returns POSITION_NONE.
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setFinishButtonTitle(CharSequence title) { btnFinish.setText(title); }

    public void setFinishButtonDrawableStyle(Drawable drawable) { btnFinish.setBackground(drawable); }

    public float dpToPixels(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Inflates fragment_ahoy for each card. */
    private class Pages extends PagerAdapter {
        public int getCount() { return pages.size(); }

        public boolean isViewFromObject(View view, Object object) { return view == object; }

        @Override
        public int getItemPosition(Object object) { return POSITION_NONE; }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AhoyOnboarderCard c = pages.get(position);
            View v = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_ahoy, container, false);
            ImageView image = (ImageView) v.findViewById(R.id.iv_image);
            TextView title = (TextView) v.findViewById(R.id.tv_title), description = (TextView) v.findViewById(R.id.tv_description);
            // A drawable takes precedence over the resource id; when both are unset, the layout's
            // own image stays.
            if (c.getImageDrawable() != null)
                image.setImageDrawable(c.getImageDrawable());
            else if (c.getImageResourceId() != 0)
                image.setImageResource(c.getImageResourceId());
            title.setText(c.getTitle());
            description.setText(c.getDescription());
            if (typeface != null) {
                title.setTypeface(typeface);
                description.setTypeface(typeface);
            }
            // Because of these 0 tests, a fully transparent colour, whose value is 0, also leaves
            // the layout's colour in place.
            if (c.getTitleColor() != 0) title.setTextColor(c.getTitleColor());
            if (c.getDescriptionColor() != 0) description.setTextColor(c.getDescriptionColor());
            if (c.getTitleTextSize() != 0) title.setTextSize(c.getTitleTextSize());
            if (c.getDescriptionTextSize() != 0) description.setTextSize(c.getDescriptionTextSize());
            if (c.getBackgroundColor() != 0) ((CardView) v.findViewById(R.id.cv_cardview)).setCardBackgroundColor(c.getBackgroundColor());
            if (c.getGravity() != 0) {
                ((LinearLayout) title.getParent()).setGravity(c.getGravity());
                title.setGravity(c.getGravity());
                description.setGravity(c.getGravity());
            }
            // The view itself is the page key: isViewFromObject compares it by identity, and
            // destroyItem removes it.
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
