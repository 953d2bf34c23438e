/*
 * Constant int arrays of attribute resource IDs, one for each custom component. TrackView holds
 * twenty, CircularSeekBar and DrawableCompound hold two each, and the rest hold one. An attribute
 * is addressed by its index in the array.
 */
package hn.com.set_ringtone.ringtone_maker.mp3;

public abstract class R$styleable {
    public static final int[] CircularSeekBar = {2130969262, 2130969936};

    public static final int[] DrawableCompound = {2130969326, 2130970100};

    public static final int[] RangeTimelineView = {2130969988};

    public static final int[] RecyclerRowMoveCallback = {2130969287};

    public static final int[] TrackView = {
            2130969288, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130970132,
            2130970133, 2130970134, 2130970135, 2130970136, 2130970137, 2130970138, 2130970139, 2130970140, 2130970141,
            2130970142, 2130970143, 2130970144, 2130970145
    };

    public static final int[] WaveSeekBar = {2130969742};
}
