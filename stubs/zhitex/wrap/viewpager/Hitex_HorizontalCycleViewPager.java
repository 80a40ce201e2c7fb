// Stand-in for the B4A Hitex HorizontalCycleViewPager library (not served by any registry): written
// from its callers, a cycling pager on androidx ViewPager.
package zhitex.wrap.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_HorizontalCycleViewPager extends AbsObjectWrapper<ViewPager> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ViewPager(ba.context));
    }

    /**
     * Shows the panels as pages. With cycle the pages repeat without end both ways (from three
     * pages on: a page can stand in one place only, so two pages cannot flank the current one);
     * with scale the pages beside the current one are drawn smaller.
     */
    public void SetAdapter(PanelWrapper[] panels, boolean cycle, boolean scale) {
        final int n = panels.length;
        final boolean loop = cycle && n > 2;
        final View[] pages = new View[n];
        final int[] shown = new int[n];
        for (int i = 0; i < n; i++)
            pages[i] = panels[i].getObject();
        ViewPager vp = getObject();
        vp.setAdapter(new PagerAdapter() {
            public int getCount() {
                return loop ? n * 1000 : n;
            }
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
            public Object instantiateItem(ViewGroup container, int position) {
                View v = pages[position % n];
                // While the pager turns, one page can be claimed by two positions at once: it
                // stays and is laid out again at the position that keeps it.
                if (shown[position % n]++ == 0)
                    container.addView(v);
                else
                    container.requestLayout();
                return v;
            }
            public void destroyItem(ViewGroup container, int position, Object o) {
                if (--shown[position % n] == 0)
                    container.removeView((View) o);
            }
        });
        if (loop)
            vp.setCurrentItem(n * 500, false);
        if (scale)
            vp.setPageTransformer(false, new ViewPager.PageTransformer() {
                public void transformPage(View page, float position) {
                    float s = 1 - 0.15f * Math.min(1, Math.abs(position));
                    page.setScaleX(s);
                    page.setScaleY(s);
                }
            });
    }

    public void SendToBack() {
        View v = getObject();
        ViewGroup parent = (ViewGroup) v.getParent();
        if (parent != null) {
            parent.removeView(v);
            parent.addView(v, 0);
        }
    }
}
