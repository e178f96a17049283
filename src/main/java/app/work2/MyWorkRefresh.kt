package app.work2

import androidx.lifecycle.viewModelScope
import app.upgrade.ErrorHandler
import app.work.LoadWorkListCoroutine
import com.synonex.videoinspector.work.MyWorkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reloads the work list of [MyWorkActivity] after a work was removed (FloorWorkRefreshCoroutine).
 * Runs LoadWorkListCoroutine on IO in the view model's scope, as the first load in
 * PermissionResultCallback does; the live data it fills redraws the list. If MyWorkActivity
 * gains a member refresh(), that member wins over this extension.
 */
internal fun MyWorkActivity.refresh() {
    val model = viewModel
    model.viewModelScope.launch(Dispatchers.IO + ErrorHandler(this, 0)) {
        LoadWorkListCoroutine(model).run()
    }
}
