/*
 * Fetches membership items on Dispatchers.IO and then hands them to the response handler on the
 * caller's context.
 */
package app.membership2

import com.synonex.videoinspector.membership.open.MembershipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMembership(activity: MembershipActivity) {
    val resp = withContext(Dispatchers.IO) {
        fetchMembershipItems()
    }

    MembershipResponseHandler.instance.handleResponse(activity, resp)
}
