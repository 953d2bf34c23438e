package app.events

import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests

/**
 * A key found in neither a nor b leaves the queue and the counter untouched.
 */
class EventsFlushTask(
    private val key: Int?, private val events: List<Any?>
) : Runnable {
    override fun run() {
        // A key in a returns here, even if it is also in b.
        if (key in AppEventsConversionsAPITransformerWebRequests.a) {
            return
        }
        // Put the events back at the front of the queue, or clear the queue once the counter reaches 5.
        if (key in AppEventsConversionsAPITransformerWebRequests.b) {
            if (AppEventsConversionsAPITransformerWebRequests.e >= 5) {
                AppEventsConversionsAPITransformerWebRequests.c().clear()
                AppEventsConversionsAPITransformerWebRequests.e = 0
            } else {
                // Inserting at index 0 keeps these events ahead of any queued since, in their
                // original order.
                AppEventsConversionsAPITransformerWebRequests.c().addAll(0, events)
                AppEventsConversionsAPITransformerWebRequests.e++
            }
        }
    }
}
