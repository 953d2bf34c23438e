/*
 * Builds Android scale matrices that fix one of nine pivot points. fillMatrix and fitMatrix turn
 * the width and height ratios between sourceSize and targetSize into per-axis factors that keep
 * one axis at 1 and stretch the other. fillMatrix uses the larger ratio, so the other axis grows,
 * and fitMatrix uses the smaller one, so the other axis shrinks. Pivot coordinates are measured in
 * sourceSize units.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.video_view;

import android.graphics.Matrix;

class ScaleManager {
    public final Size sourceSize;
    public final Size targetSize;

    public ScaleManager(Size source, Size target) {
        this.sourceSize = source;
        this.targetSize = target;
    }

    public static Matrix createScaleMatrix(float scaleX, float scaleY, float pivotX, float pivotY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, pivotX, pivotY);
        return matrix;
    }

    public final Matrix fillMatrix(PivotPoint pivotPoint) {
        float sx = (float) sourceSize.width / (float) targetSize.width;
        float sy = (float) sourceSize.height / (float) targetSize.height;
        // Example: source 1080x1920 and target 1920x1080 give sx 0.5625 and sy 1.778. With the
        // max, x becomes 3.16 and y becomes 1.
        float maxScale = Math.max(sx, sy);
        sx = maxScale / sx;
        sy = maxScale / sy;

        return pivotMatrix(sx, sy, pivotPoint);
    }

    public final Matrix fitMatrix(PivotPoint pivotPoint) {
        float sx = (float) sourceSize.width / (float) targetSize.width;
        float sy = (float) sourceSize.height / (float) targetSize.height;
        // With the same sizes the min is 0.5625, so x becomes 1 and y becomes 0.316.
        float minScale = Math.min(sx, sy);
        sx = minScale / sx;
        sy = minScale / sy;

        return pivotMatrix(sx, sy, pivotPoint);
    }

    /**
     * Maps each pivot to a corner, edge midpoint or center of the source rectangle, and passes it
     * with the factors to setScale.
     */
    public final Matrix pivotMatrix(float sx, float sy, PivotPoint pivotPoint) {
        switch (pivotPoint) {
            case LEFT_TOP:
                return createScaleMatrix(sx, sy, 0, 0);
            case LEFT_CENTER:
                return createScaleMatrix(sx, sy, 0, (float) sourceSize.height / 2);
            case LEFT_BOTTOM:
                return createScaleMatrix(sx, sy, 0, sourceSize.height);
            case CENTER_TOP:
                return createScaleMatrix(sx, sy, (float) sourceSize.width / 2, 0);
            case CENTER:
                return createScaleMatrix(sx, sy, (float) sourceSize.width / 2, (float) sourceSize.height / 2);
            case CENTER_BOTTOM:
                return createScaleMatrix(sx, sy, (float) sourceSize.width / 2, sourceSize.height);
            case RIGHT_TOP:
                return createScaleMatrix(sx, sy, sourceSize.width, 0);
            case RIGHT_CENTER:
                return createScaleMatrix(sx, sy, sourceSize.width, (float) sourceSize.height / 2);
            case RIGHT_BOTTOM:
                return createScaleMatrix(sx, sy, sourceSize.width, sourceSize.height);
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    /**
     * Uses the plain target-to-source ratios per axis, with no aspect correction.
     */
    public final Matrix scaleToSourceMatrix(PivotPoint pivotPoint) {
        float sx = (float) targetSize.width / (float) sourceSize.width;
        float sy = (float) targetSize.height / (float) sourceSize.height;

        return pivotMatrix(sx, sy, pivotPoint);
    }
}
