/*
 * One callback type, dispatched by kind. Kind 0 starts the media permission request, kinds 1 to 3
 * push a list of WorkFileInfo into the activity's content adapter, and any other kind hides the
 * loading view. The data argument is read only for kinds 1 to 3.
 */
package app.work

import app.intent.MediaPermissionRequest
import app.media.Logger
import app.intent.PermissionResultCallback
import app.util.PermissionUtils
import permission.FlagSetter
import com.synonex.videoinspector.work.MyWorkActivity

class MyWorkListCallback(private val activity: MyWorkActivity, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val configurer = PermissionResultCallback(activity, 2)
                PermissionUtils.requestPermissions(
                    activity,
                    MediaPermissionRequest(true, false),
                    FlagSetter(configurer, 0),
                    FlagSetter(configurer, 1)
                )
            }
            // Data must be a list here; updateList dereferences it with !!, so null throws.
            1, 2, 3 -> updateList(data as List<WorkFileInfo>?)
            else -> {
                activity.hideLoading()
            }
        }
    }

    private fun updateList(data: List<WorkFileInfo>?) {
        when (kind) {
            1 -> {
                activity.contentAdapter.setItems(data!!)
            }

            2 -> {
                // The cast requires the adapter's items to be a MutableList; otherwise it throws.
                val items = activity.contentAdapter.items as MutableList<WorkFileInfo>
                // Takes the first item typed 22 as the position for appendAds; indexOfFirst yields
                // -1 when there is none, and that value is passed on unchanged.
                val index = items.indexOfFirst { it.type == 22 }
                Logger.v("MyWorkPage", "index of floor loading:$index")
                MyWorkActivity.appendAds(activity, items, index, data!!)
                val floorIndex = items.indexOfFirst { it.type == 20 }
                activity.contentAdapter.notifyItemChanged(floorIndex)
            }

            else -> {
                val items = activity.contentAdapter.items as MutableList<WorkFileInfo>
                // Same lookup as kind 2 but for the first item typed 12; a missing item gives -1.
                val index = items.indexOfFirst { it.type == 12 }
                Logger.v("MyWorkPage", "index of mine loading:$index")
                MyWorkActivity.appendAds(activity, items, index, data!!)
            }
        }
    }
}
