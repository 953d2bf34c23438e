// Stand-in for autoimageslider (com.smarteist, not served here): a FrameLayout holding a ViewPager over the
// SliderViewAdapter; auto cycle moves one page every 2 s (from the last page back to the first when infinite).
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Cycles through pages only when auto cycle is on and the slider is attached to a window. In this
 * stub, a non-infinite slider stops cycling for good at its last page, and a slider with fewer
 * than two pages stops at once.
 */
public class SliderView extends FrameLayout {
    private static final long SCROLL_TIME_MILLIS = 2000;

    private final ViewPager viewPager;
    private SliderViewAdapter<?> adapter;
    private boolean autoCycle;
    private boolean infinite;
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= count) {
                if (!infinite) return;
                next = 0;
            }
            viewPager.setCurrentItem(next, true);
            postDelayed(this, SCROLL_TIME_MILLIS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    /** Only the plain slide exists here. */
    public void setSliderTransformAnimation(SliderAnimations animation) {}

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    /**
     * Here this only lets the auto cycle jump from the last page back to the first, and swipes
     * still stop at either end. The library instead wraps the adapter so that swiping goes round.
     */
    public void setInfiniteAdapterEnabled(boolean enabled) {
        infinite = enabled;
    }

    public boolean isAutoCycle() {
        return autoCycle;
    }

    /** Whether the slider cycles by itself once attached to a window. */
    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        postDelayed(cycle, SCROLL_TIME_MILLIS);
    }

    public void stopAutoCycle() {
        removeCallbacks(cycle);
    }

    public void setCurrentPagePosition(int position) {
        viewPager.setCurrentItem(position, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) startAutoCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoCycle();
        super.onDetachedFromWindow();
    }
}
