package com.torsavia.videotomp3

/**
 * One merge job: the videos in order, the output frame (width x height), the layout
 * (MergeType.rawValue), outputType (5 = one after another, 4 = at the same time), the frame ratio,
 * the output duration in ms and each video's volume. muteAudioPath is the app's silent track.
 * Travels as JSON in the app's preferences.
 */
data class DataForMergeVideo(
    val fileName: String,
    val listVideoInfo: List<VideoInfo>,
    val muteAudioPath: String?,
    val width: Int,
    val height: Int,
    val mergeType: Int,
    val outputType: Int,
    val ratioWidth: Int,
    val ratioHeight: Int,
    val duration: Long,
    val audioVolumes: List<Float>
) {
    companion object {
        val EMPTY = DataForMergeVideo("", listOf(), null, 0, 0, MergeType.SEQUENCE.rawValue, 5, 0, 0, 0L, listOf())
    }
}
