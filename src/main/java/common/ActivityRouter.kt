package common

import android.app.Activity
import android.content.Intent
import com.synonex.videoinspector.activity.MainActivity

/**
 * Routes a finished screen (the GIF result page) back to the home screen: the home activity
 * already on the stack is brought to the front with everything above it cleared.
 */
object ActivityRouter {
    @JvmStatic
    fun route(activity: Activity) {
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }
}
