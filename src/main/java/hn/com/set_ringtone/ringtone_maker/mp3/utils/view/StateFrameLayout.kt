/*
 * Frame layout that overlays a full-size loading view on its content and records CONTENT or
 * LOADING in currentState. showLoading inflates the loading view on first use and adds it as a
 * match-parent child, then on later calls only makes it visible again. showContent records CONTENT
 * before hiding, because hideLoadingView leaves the view alone while the state is LOADING.
 */
package hn.com.set_ringtone.ringtone_maker.mp3.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.top1.mp3.ringtones.ringtonemaker.R

class StateFrameLayout(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    private lateinit var errorView: View
    private val btnRetry by lazy { errorView.findViewById<TextView>(R.id.btnRetry) }
    private val tvMessage by lazy { errorView.findViewById<TextView>(R.id.errorMessage) }
    private lateinit var loadingView: View
    var currentState = StateLayout.State.CONTENT

    /**
     * Hides only when the state is not LOADING and the loading view has already been inflated, so
     * before the first showLoading call it does nothing.
     */
    fun hideLoadingView() {
        if (currentState != StateLayout.State.LOADING) {
            if (this::loadingView.isInitialized) {
                loadingView.visibility = View.GONE
            }
        }
    }

    fun showContent() {
        currentState = StateLayout.State.CONTENT
        hideLoadingView()
    }

    fun showLoading() {
        // Repeated calls while already loading return here, so the loading view is never inflated
        // or added twice.
        if (currentState == StateLayout.State.LOADING) {
            return
        }
        currentState = StateLayout.State.LOADING
        hideLoadingView()
        if (this::loadingView.isInitialized) {
            loadingView.visibility = View.VISIBLE
        } else {
            loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null, false)
                .findViewById(R.id.containerLoading)
            loadingView.tag = StateLayout.State.LOADING
            addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0

    }

}
