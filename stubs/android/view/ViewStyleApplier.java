// Stand-in for the view-styling library Paris: applies a style resource's background to a view.
package android.view;

import android.content.res.TypedArray;

public class ViewStyleApplier {
    private final View view;

    public ViewStyleApplier(View view) {
        this.view = view;
    }

    public void apply(int styleRes) {
        TypedArray style = view.getContext().obtainStyledAttributes(styleRes, new int[]{android.R.attr.background});
        if (style.hasValue(0)) {
            view.setBackground(style.getDrawable(0));
        }
        style.recycle();
    }
}
