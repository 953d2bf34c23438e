/*
 * Nine anchor points, left/center/right by top/center/bottom, that ScaleManager keeps fixed while
 * scaling.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.video_view;

public enum PivotPoint {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM
}
