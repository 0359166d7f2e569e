// Stand-in for a view-styling library: applies a style resource's background to a view.
package c.b;

import android.content.res.TypedArray;
import android.view.View;

public class a {
    private final View view;

    public a(View view) {
        this.view = view;
    }

    public void a(int styleRes) {
        TypedArray style = view.getContext().obtainStyledAttributes(styleRes, new int[]{android.R.attr.background});
        if (style.hasValue(0)) {
            view.setBackground(style.getDrawable(0));
        }
        style.recycle();
    }
}
