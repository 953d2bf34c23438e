/*
 * Extension predicates that sort WorkManager job states into success, error, running and cancel
 * groups.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.model

fun androidx.work.WorkInfo.State.isSuccess(): Boolean {
    return this == androidx.work.WorkInfo.State.SUCCEEDED
}

fun androidx.work.WorkInfo.State.isError(): Boolean {
    return this == androidx.work.WorkInfo.State.BLOCKED
            || this == androidx.work.WorkInfo.State.CANCELLED
            || this == androidx.work.WorkInfo.State.FAILED
}

fun androidx.work.WorkInfo.State.isRunning(): Boolean {
    return this == androidx.work.WorkInfo.State.RUNNING
}

/**
 * Every cancel state also counts as an error, but FAILED is only an error.
 */
fun androidx.work.WorkInfo.State.isCancel(): Boolean {
    return this == androidx.work.WorkInfo.State.BLOCKED
            || this == androidx.work.WorkInfo.State.CANCELLED
}
