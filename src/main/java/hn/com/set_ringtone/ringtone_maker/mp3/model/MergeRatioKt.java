/*
 * Holds fixed preset lists for merging output: eleven aspect ratios and three resolutions, each
 * list with exactly one entry whose boolean is true.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model;

import com.top1.mp3.ringtones.ringtonemaker.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MergeRatioKt {
    /**
     * Ratios run ratio_0 to ratio_10; only ratio_0 (16:9) has a true flag, ratio_1 is its inverse
     * 9:16, ratio_2 is 1:1, and the rest come in inverse pairs such as 5:4 then 4:5.
     */
    private static final List<MergeRatio> listMergeRatio = CollectionsKt.listOf(new MergeRatio[]{new MergeRatio(true, "ratio_0", 16, 9, R.drawable.ratio_16_9), new MergeRatio(false, "ratio_1", 9, 16, R.drawable.ratio_9_16), new MergeRatio(false, "ratio_2", 1, 1, R.drawable.ratio_1_1), new MergeRatio(false, "ratio_3", 5, 4, R.drawable.ratio_5_4), new MergeRatio(false, "ratio_4", 4, 5, R.drawable.ratio_4_5), new MergeRatio(false, "ratio_5", 4, 3, R.drawable.ratio_4_3), new MergeRatio(false, "ratio_6", 3, 4, R.drawable.ratio_3_4), new MergeRatio(false, "ratio_7", 3, 2, R.drawable.ratio_3_2), new MergeRatio(false, "ratio_8", 2, 3, R.drawable.ratio_2_3), new MergeRatio(false, "ratio_9", 2, 1, R.drawable.ratio_2_1), new MergeRatio(false, "ratio_10", 1, 2, R.drawable.ratio_1_2)});
    /**
     * Each resolution passes the same width and height twice, 1920x1080 down to 854x480; only
     * resolution_1 (1280x720) has a true flag.
     */
    private static final List<MergeResolution> listMergeResolution = CollectionsKt.listOf(new MergeResolution[]{new MergeResolution(false, "resolution_0", 1920, 1080, 1920, 1080, "HD-1080 (Save ing in HD quality may take a longer time)"), new MergeResolution(true, "resolution_1", 1280, 720, 1280, 720, "720P Recommend"), new MergeResolution(false, "resolution_2", 854, 480, 854, 480, "SD-480P")});

    /**
     * Both getters return the single list built at class load, so every caller shares the same
     * instance.
     */
    public static final List<MergeRatio> getListMergeRatio() {
        return listMergeRatio;
    }

    public static final List<MergeResolution> getListMergeResolution() {
        return listMergeResolution;
    }
}
