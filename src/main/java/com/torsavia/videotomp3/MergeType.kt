package com.torsavia.videotomp3

/**
 * How merged videos are laid out: one after another, or two side by side / one above the other.
 * rawValue is what DataForMergeVideo carries.
 */
enum class MergeType(val rawValue: Int) {
    SEQUENCE(0),
    LEFT_RIGHT(1),
    TOP_BOTTOM(2)
}
