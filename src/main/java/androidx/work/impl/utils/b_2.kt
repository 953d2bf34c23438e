package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class b_2(@JvmField val idGenerator: IdGenerator, @JvmField val maximumId: Int) : Callable<Int?> {
    @JvmField
    val minimumId: Int = 0

    override fun call(): Int? {
        val workDatabase: WorkDatabase = idGenerator.a
        val nextId: Int = a(workDatabase, "next_job_scheduler_id")
        // minimumId is always 0, so any stored id from 0 to maximumId inclusive is returned
        // unchanged.
        if (minimumId <= nextId && nextId <= maximumId) {
            return nextId
        }
        // Out of range: restart the sequence just above the minimum and hand out the minimum
        workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", (minimumId + 1).toLong()))
        return minimumId
    }
}
