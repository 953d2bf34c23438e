/*
 * A function object that builds a GoogleBilling from the Context it is given.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.service

import android.content.Context

private class GoogleBillingFactory : (Context) -> GoogleBilling {
    override fun invoke(context: Context) : GoogleBilling {
        return GoogleBilling(context)
    }
}
