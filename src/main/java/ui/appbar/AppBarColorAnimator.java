/*
 * Recolors an app bar's background on each animation frame. The animated value and the default
 * colors of the start and end lists go through MaterialColors.e, and the resulting single color is
 * set on the shape drawable as a state-independent list. The same color is passed with
 * appBarLayout.x to DrawableCompat.i when appBarLayout.y matches targetTintId. Each entry of
 * appBarLayout.t then goes through a_2.y.
 */
package ui.appbar;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AppBarColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ColorStateList startColor;
    @NonNull
    public final ColorStateList endColor;
    @NonNull
    public final MaterialShapeDrawable shapeDrawable;
    @Nullable
    public final Integer targetTintId;

    public AppBarColorAnimator(
            @NonNull AppBarLayout appBarLayout,
            @NonNull ColorStateList startColor,
            @NonNull ColorStateList endColor,
            @NonNull MaterialShapeDrawable shapeDrawable,
            @Nullable Integer targetTintId) {
        this.appBarLayout = appBarLayout;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shapeDrawable = shapeDrawable;
        this.targetTintId = targetTintId;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animated value is cast to float, so the animator must produce Float values, as one
        // from ValueAnimator.ofFloat does; an Integer animator fails with a ClassCastException.
        // Only the default colors of the two lists are used, and their state-specific colors are
        // ignored.
        int color = MaterialColors.e(
                (float) animation.getAnimatedValue(),
                this.startColor.getDefaultColor(),
                this.endColor.getDefaultColor()
        );
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        // Apply the interpolated color to the shape drawable
        this.shapeDrawable.k(colorStateList);
        // A null targetTintId never equals y, so no tint is applied in that case.
        if (this.appBarLayout.x != null && this.appBarLayout.y != null) {
            if (this.appBarLayout.y.equals(this.targetTintId)) {
                DrawableCompat.i(this.appBarLayout.x, color);
            }
        }
        if (!this.appBarLayout.t.isEmpty()) {
            for (Object listener : this.appBarLayout.t) {
                android.support.v4.media.a_2.y(listener);
                // Fails with a NullPointerException when the drawable has this state set
                if (this.shapeDrawable.b.c != null) {
                    throw null;
                }
            }
        }
    }
}
