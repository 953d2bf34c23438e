/*
 * Immutable integer width and height pair passed to ScaleManager.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.ui.video_merger.video_view;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
