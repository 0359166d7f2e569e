// Stand-in for the slide-up panel library's builder: the panel view and its listeners; the
// start gravity changes nothing here.
package com.mancj.slideup;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SlideUpBuilder {
    final View sliderView;
    final List<SlideUp.Listener> listeners = new ArrayList<>();

    public SlideUpBuilder(View sliderView) {
        this.sliderView = sliderView;
    }

    public SlideUpBuilder withListeners(SlideUp.Listener... listeners) {
        Collections.addAll(this.listeners, listeners);
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        return this;
    }

    public SlideUp build() {
        return new SlideUp(this);
    }
}
