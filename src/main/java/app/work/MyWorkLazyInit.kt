package app.work

import app.common.AppViewModels
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.MyWorkContentAdapter
import com.synonex.videoinspector.work.WorkViewModel

class MyWorkLazyInit<T>(private val activity: MyWorkActivity, private val kind: Int) :
    (() -> T) {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (kind) {
            // Kind 0 builds the adapter. Every other kind returns the shared WorkViewModel, typed
            // as the type of the lazy property it backs.
            0 -> MyWorkContentAdapter(activity)
            else -> AppViewModels.of(activity).get(WorkViewModel::class.java)
        } as T
    }
}
