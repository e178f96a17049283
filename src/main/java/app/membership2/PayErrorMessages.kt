@file:JvmName("PayErrorMessages")

package app.membership2

import app.media.Logger
import app.network.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Tells the user that placing an order failed: a network failure shows [prefix] (the "network
 * seems to be down" text), a server refusal shows [stringRes] with the server's detail, anything
 * else [stringRes] alone. The loading state is taken down first; the UI part runs on the main
 * thread, as the order coroutines call this from IO.
 */
fun MembershipPagePresenter.showErrorMsg(stringRes: Int, logTag: String, prefix: String, throwable: Throwable) {
    Logger.logErrorArgs(logTag, prefix, throwable)
    val page = activity
    page.runOnUiThread {
        page.hideLoading()
        val text = when (throwable) {
            is ConnectException, is SocketTimeoutException, is UnknownHostException -> prefix
            is ApiException -> page.getString(stringRes) + "：" + throwable.detail
            else -> page.getString(stringRes)
        }
        showMessage(text)
    }
}
