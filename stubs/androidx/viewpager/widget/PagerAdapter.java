// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows, and the signal
// that they changed.
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    private final DataSetObservable observers = new DataSetObservable();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    /**
     * Abstract in this stub, unlike the support library, where it is optional and returns null.
     */
    public abstract CharSequence getPageTitle(int position);

    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    public void notifyDataSetChanged() {
        observers.notifyChanged();
    }
}
