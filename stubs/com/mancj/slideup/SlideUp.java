// Stand-in for the slide-up panel library SlideUp: the panel starts hidden; showing and hiding it
// tell the builder's listeners (slide 0 shown, 100 hidden).
package com.mancj.slideup;

import android.view.View;

public class SlideUp {

    public interface Listener {
        interface Slide extends Listener {
            void onSlide(float percent);
        }

        interface Visibility extends Listener {
            void onVisibilityChanged(int visibility);
        }
    }

    private final SlideUpBuilder builder;

    SlideUp(SlideUpBuilder builder) {
        this.builder = builder;
        builder.sliderView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return builder.sliderView.getVisibility() == View.VISIBLE;
    }

    public void show() {
        move(View.VISIBLE, 0);
    }

    public void hide() {
        move(View.GONE, 100);
    }

    /**
     * The stub sets visibility at once and reports only the final percent, while the SlideUp
     * library animates the panel and reports each step of the slide.
     */
    private void move(int visibility, float percent) {
        builder.sliderView.setVisibility(visibility);
        for (Listener listener : builder.listeners) {
            if (listener instanceof Listener.Slide) {
                ((Listener.Slide) listener).onSlide(percent);
            }
            if (listener instanceof Listener.Visibility) {
                ((Listener.Visibility) listener).onVisibilityChanged(visibility);
            }
        }
    }
}
