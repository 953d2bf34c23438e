/*
 * Reacts to a view's layout change by posting an a_2 built from the CarouselLayoutManager and the
 * value 22 to the view's message queue, but only when at least one of the four edges moved; both
 * mode branches do the same.
 */
package ui.carousel;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    @NonNull
    public final CarouselLayoutManager carouselLayoutManager;

    public CarouselLayoutChangeListener(int mode, CarouselLayoutManager carouselLayoutManager) {
        this.mode = mode;
        this.carouselLayoutManager = carouselLayoutManager;
    }

    @Override
    public void onLayoutChange(@NonNull View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.mode) {
            case 0: {
                // Equal bounds, for example 0,0,1080,600 both before and after, post nothing;
                // posting defers the work until after the current layout pass instead of running
                // it inside that pass.
                if (!(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
                    view.post(new androidx.constraintlayout.helper.widget.a_2(carouselLayoutManager, 22));
                }
                break;
            }
            default: {
                if (!(left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom)) {
                    view.post(new androidx.constraintlayout.helper.widget.a_2(this.carouselLayoutManager, 22));
                }
                break;
            }
        }
    }
}
