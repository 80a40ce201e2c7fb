// Stand-in for the Hitex RecyclerViewPager B4A library (not served by any registry): written from
// its callers. A RecyclerView with a PagerSnapHelper; each page is a panel that the module fills.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_RecyclerViewPager extends AbsObjectWrapper<RecyclerView> {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    private BA ba;
    private String eventName;
    private LinearLayoutManager lm;
    private PagerSnapHelper snap;
    private int page;
    private final Adapter adapter = new Adapter();

    /** Raises eventName_getitemcount, _oncreateviewholder, _onbindviewholder and _onpagechanged. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        RecyclerView rv = new RecyclerView(ba.context);
        lm = new LinearLayoutManager(ba.context, RecyclerView.HORIZONTAL, false);
        rv.setLayoutManager(lm);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView r, int state) {
                if (state != RecyclerView.SCROLL_STATE_IDLE)
                    return;
                View v = snap == null ? lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition()) : snap.findSnapView(lm);
                if (v != null)
                    pageChanged(lm.getPosition(v));
            }
        });
        setObject(rv);
    }

    public void setOrientation(int orientation) {
        lm.setOrientation(orientation);
    }

    /** One page per fling: a pager snap. */
    public void setSinglePageFling(boolean single) {
        if (single && snap == null) {
            snap = new PagerSnapHelper();
            snap.attachToRecyclerView(getObject());
        } else if (!single && snap != null) {
            snap.attachToRecyclerView(null);
            snap = null;
        }
    }

    /** Sets the adapter the first time, then redraws the pages. */
    public void Show() {
        if (getObject().getAdapter() == null)
            getObject().setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /** Moves to the page; a page outside 0..count-1 is ignored. */
    public void GotoPage(int p, boolean smooth) {
        if (p < 0 || p >= adapter.getItemCount())
            return;
        pageChanged(p);
        if (smooth)
            getObject().smoothScrollToPosition(p);
        else
            getObject().scrollToPosition(p);
    }

    private void pageChanged(int p) {
        if (p == page)
            return;
        int old = page;
        page = p;
        ba.raiseEvent(this, eventName + "_onpagechanged", old, p);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel;
        Holder(PanelWrapper panel) {
            super(panel.getObject());
            this.panel = panel;
        }
    }

    class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            Object n = ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_getitemcount");
            return n == null ? 0 : (int) BA.ObjectToNumber(n);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, "");
            p.getObject().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_oncreateviewholder", p, viewType);
            return new Holder(p);
        }

        @Override
        public void onBindViewHolder(Holder h, int position) {
            ba.raiseEvent(Hitex_RecyclerViewPager.this, eventName + "_onbindviewholder", h.panel, position);
        }
    }
}
