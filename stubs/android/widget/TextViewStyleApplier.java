// Stand-in for the view-styling library Paris: applies a style resource to a TextView, its text
// appearance and its background.
package android.widget;

import android.view.ViewStyleApplier;

public class TextViewStyleApplier {
    private final TextView view;

    public TextViewStyleApplier(TextView view) {
        this.view = view;
    }

    public void apply(int styleRes) {
        view.setTextAppearance(styleRes);
        new ViewStyleApplier(view).apply(styleRes);
    }
}
