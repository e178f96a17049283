package app.work

import app.common.AppViewModels
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.WorkViewModel

class MyWorkLazyInit(private val activity: MyWorkActivity, private val kind: Int) :
    (() -> Any?) {
    override fun invoke(): Any {
        return when (kind) {
            // Kind 0 builds the adapter. Every other kind returns the shared WorkViewModel, typed
            // as Any.
            0 -> MyWorkActivity.Adapter(activity)
            else -> AppViewModels.of(activity).get(WorkViewModel::class.java)
        }
    }
}
