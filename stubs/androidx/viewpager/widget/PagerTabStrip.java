// Stand-in for the support library's PagerTabStrip: placed in a ViewPager, it shows the previous,
// current and next page titles, and a tap on the previous or next title moves the pager there.
package androidx.viewpager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerTabStrip extends LinearLayout {
    private final TextView previous, current, next;
    private final Paint indicator = new Paint();
    private boolean fullUnderline;

    public PagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        previous = addTitle(-1);
        current = addTitle(0);
        next = addTitle(1);
    }

    private TextView addTitle(int step) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        if (step != 0) {
            title.setOnClickListener(v -> {
                ViewPager pager = (ViewPager) getParent();
                pager.setCurrentItem(pager.getCurrentItem() + step);
            });
        }
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return title;
    }

    void setTitles(CharSequence previousTitle, CharSequence currentTitle, CharSequence nextTitle) {
        previous.setText(previousTitle);
        current.setText(currentTitle);
        next.setText(nextTitle);
    }

    /**
     * All three titles get the same colour here, while the support library gives the previous and
     * next titles this colour partly transparent.
     */
    public void setTextColor(int color) {
        previous.setTextColor(color);
        current.setTextColor(color);
        next.setTextColor(color);
    }

    public void setTabIndicatorColor(int color) {
        indicator.setColor(color);
        invalidate();
    }

    public void setDrawFullUnderline(boolean drawFull) {
        fullUnderline = drawFull;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int bottom = getHeight();
        canvas.drawRect(current.getLeft(), bottom - 8, current.getRight(), bottom, indicator);
        if (fullUnderline) {
            canvas.drawRect(0, bottom - 2, getWidth(), bottom, indicator);
        }
    }
}
