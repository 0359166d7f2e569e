// Stand-in for the support library's ViewPager: shows the adapter's page at the current item, built
// when the pager is laid out; a PagerTabStrip placed in it moves between the pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends LinearLayout {

    /** Page change listener. */
    public interface OnPageChangeListener {
        /**
         * This stub never calls it or onPageScrollStateChanged, since pages switch without
         * scrolling; the support library reports both while pages move.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private final List<OnPageChangeListener> onPageChangeListeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int currentItem;
    /** The page built for currentItem, or null until the next layout builds it. */
    private Object shownPage;
    private boolean inMeasure;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                destroyShownPage();
                requestLayout();
            }
        });
        requestLayout();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        onPageChangeListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        destroyShownPage();
        currentItem = item;
        for (OnPageChangeListener listener : onPageChangeListeners) {
            listener.onPageSelected(item);
        }
        requestLayout();
    }

    private void destroyShownPage() {
        if (shownPage != null) {
            adapter.destroyItem(this, currentItem, shownPage);
            shownPage = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adapter != null && shownPage == null && adapter.getCount() > 0) {
            inMeasure = true;
            // Only the current page is built here, while the support library also builds the
            // neighbouring pages within its offscreen limit, one on each side by default.
            shownPage = adapter.instantiateItem(this, currentItem);
            inMeasure = false;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof PagerTabStrip) {
                    ((PagerTabStrip) getChildAt(i)).setTitles(
                            currentItem > 0 ? adapter.getPageTitle(currentItem - 1) : "",
                            adapter.getPageTitle(currentItem),
                            currentItem < adapter.getCount() - 1 ? adapter.getPageTitle(currentItem + 1) : "");
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (inMeasure) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
