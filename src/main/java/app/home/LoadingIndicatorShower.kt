/*
 * Waits 200 ms, then makes the container visible, passes the clickable layout and the spinner to a
 * helper, and removes the layout's click listener.
 */
package app.home

import android.view.View
import android.widget.LinearLayout
import com.synonex.videoinspector.view.spinkit.SpinKitView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadingIndicatorShower(
    private val container: LinearLayout,
    private val clickableLayout: LinearLayout,
    private val spinner: SpinKitView
) {

    suspend fun CoroutineScope.show() {
        delay(200L)
        container.visibility = View.VISIBLE
        com.bumptech.glide.d_2.A(clickableLayout)
        com.bumptech.glide.d_2.A(spinner)
        clickableLayout.setOnClickListener(null)
    }
}
