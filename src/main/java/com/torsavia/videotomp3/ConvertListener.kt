package com.torsavia.videotomp3

/**
 * Told the progress (1..100) of the running job; VideoAction holds it until
 * removeConvertListener().
 */
interface ConvertListener {
    fun onProgress(path: String, progress: Int)
}
