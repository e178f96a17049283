/*
 * Reacts to a permission outcome for one of three screens picked by kind: 0 handles the incoming
 * intent of IntentReceiverActivity, 1 loads albums in YImageMainActivity, and any other value sets
 * up the MyWorkActivity list. For kind 0 the URI comes from intent data or else the first clip
 * item; a missing intent or URI ends the activity, otherwise a loading dialog is shown and
 * IntentDispatchCoroutine runs on IO. The last branch wires the recycler view, three LiveData
 * observers, a background work-list load and the image loader, then shows or hides the permission
 * panel. Each branch casts activity, so kind must match the activity's real type.
 */
package app.intent

import com.synonex.videoinspector.work.MyWorkScrollListener
import com.synonex.videoinspector.work.MyWorkSpanSizeLookup
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.loader.app.LoaderManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.artwork.ObserverCallbackAdapter
import app.dialog.TextLoadingDialogConfigurer
import app.media.ActivityStack
import app.upgrade.ErrorHandler
import app.util2.AppUtils
import app.work.LoadWorkListCoroutine
import app.work.MyWorkListCallback
import app.work.WorkFileInfo
import com.synonex.videoinspector.R
import com.synonex.videoinspector.activity.IntentReceiverActivity
import com.synonex.videoinspector.base.BaseActivityKt
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import com.synonex.videoinspector.work.MyWorkActivity
import com.synonex.videoinspector.work.SpaceDecoration
import com.synonex.videoinspector.work.WorkContentListAdapter
import com.synonex.videoinspector.work.view.GridLayoutManagerForDecoration
import com.synonex.videoinspector.work.view.`ThumbnailLoadBaseAdapter$observerOnScroll$1`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import selector.SelectorSpec
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

    /**
     * kind is fixed at construction and decides both the branch in G and the subclass the activity
     * is cast to; a mismatched pair fails with ClassCastException at the cast.
     */
    class PermissionResultCallback(
        private val activity: BaseActivityKt,
        private val kind: Int,
    ) : com.bumptech.glide.d_2() {
        /**
         * For kind 0 granted is only logged; kind 1 acts only when it is true; the last branch
         * acts on both values, differently.
         */
        override fun G(granted: Boolean) {
            when (kind) {
                // Wrapping the branch in run lets return@run leave only this branch on the
                // early-exit paths.
                0 -> run {
                    val message = androidx.media3.common.util.c_2.r("onGranted:", granted)
                    AppUtils.logInfo("IntentReceiverPage", message)
                    val receiverActivity = activity as IntentReceiverActivity
                    val intent = receiverActivity.intent
                    // A null intent finishes through a Main coroutine so the URI-error toast and
                    // pause come before finish().
                    if (intent == null) {
                        receiverActivity.lifecycleScope.launch(Dispatchers.Main) {
                            finishReceiverCoroutine(this, receiverActivity)
                        }
                        return@run
                    }
                    AppUtils.logInfo(
                        "IntentReceiverPage",
                        "dataString:${intent.dataString} scheme:${intent.scheme}"
                    )
                    AppUtils.logInfo(
                        "IntentReceiverPage",
                        "intentPackage:${intent.`package`} flags:${intent.flags}"
                    )
                    AppUtils.logInfo("IntentReceiverPage", "action:${intent.action}")
                    // categories may be null, so the loop is skipped rather than failing.
                    intent.categories?.forEach { category ->
                        AppUtils.logInfo("IntentReceiverPage", "category:$category")
                    }
                    // The URI sits in a Ref.ObjectRef so the coroutine block below captures the
                    // value settled after the clip-data fallback.
                    val uri = Ref.ObjectRef<Uri?>()
                    uri.element = intent.data
                    if (uri.element == null) {
                        val clipData = intent.clipData
                        // Only the first clip item is read; an empty ClipData leaves the URI null.
                        if (clipData != null && clipData.itemCount > 0) {
                            uri.element = clipData.getItemAt(0)?.uri
                        }
                    }
                    AppUtils.logInfo("IntentReceiverPage", "uri:${uri.element}")
                    // Without a URI the activity finishes at once, without the pause used on the
                    // null-intent path.
                    if (uri.element == null) {
                        receiverActivity.showToast(2131820977)
                        receiverActivity.finish()
                        ActivityStack.trackActivity(receiverActivity)
                        return@run
                    }
                    // The dialog is shown before the IO task starts so it is up for the whole
                    // dispatch.
                    receiverActivity.showDialog(
                        TextLoadingDialogConfigurer(
                            receiverActivity.getString(R.string.loading_media_file_toast),
                            true,
                            CancelDispatcher(1, receiverActivity)
                        )
                    )
                    // uptimeMillis is taken before the launch and passed along, so later
                    // elapsed-time checks count from here, for example 1700 minus 1500 gives 200
                    // ms.
                    val startTime = SystemClock.uptimeMillis()
                    // ErrorHandlerDispatch is added to the IO context; uri.element!! holds because
                    // the null case returned above.
                    val task = receiverActivity.lifecycleScope.launch(
                        Dispatchers.IO.plus(ErrorHandlerDispatch(receiverActivity, receiverActivity)),
                        block = { IntentDispatchCoroutine(receiverActivity, uri.element!!, startTime, receiverActivity).run() }
                    )
                    // invokeOnCompletion fires on normal completion, failure or cancellation
                    // alike, so ClickHandlerLambda runs in every case.
                    task.invokeOnCompletion(ClickHandlerLambda(0, receiverActivity))
                    Unit
                }

                1 -> {
                    if (granted) {
                        (activity as YImageMainActivity).loadAlbums()
                    }
                }

                else -> {
                    // The list setup below runs only on a grant; the panel logic after this block
                    // runs either way.
                    if (granted) {
                        val myWorkActivity = activity as MyWorkActivity
                        AppUtils.logInfo("MyWorkPage", "perm granted")
                        val binding = myWorkActivity.binding
                        binding.recyclerView.adapter = myWorkActivity.contentAdapter
                        // The decoration reads the adapter plus three spacing constants, so it
                        // must refer to the same adapter set just above.
                        binding.recyclerView.addItemDecoration(
                            SpaceDecoration(
                                myWorkActivity.contentAdapter,
                                WorkContentListAdapter.gridSpacing,
                                WorkContentListAdapter.itemSpacing,
                                WorkContentListAdapter.thinSpacing
                            )
                        )
                        val layoutManager = GridLayoutManagerForDecoration(myWorkActivity)
                        // The span lookup is set before the manager is attached so the first
                        // layout already uses it.
                        layoutManager.spanSizeLookup =
                            MyWorkSpanSizeLookup(myWorkActivity)
                        binding.recyclerView.layoutManager = layoutManager
                        // Two scroll listeners are added, the adapter's thumbnail observer first,
                        // then the activity's own listener.
                        binding.recyclerView.addOnScrollListener(
                            `ThumbnailLoadBaseAdapter$observerOnScroll$1`(myWorkActivity.contentAdapter)
                        )
                        binding.recyclerView.addOnScrollListener(
                            MyWorkScrollListener(myWorkActivity, layoutManager)
                        )
                        // Turning off change animations makes item-changed updates rebind in place
                        // instead of cross-fading.
                        val itemAnimator = binding.recyclerView.itemAnimator
                        if (itemAnimator is SimpleItemAnimator) {
                            itemAnimator.supportsChangeAnimations = false
                        }
                        // The three observers differ only by MyWorkListCallback kind 1, 2 and 3,
                        // one per LiveData.
                        myWorkActivity.viewModel.loadingLiveData.observe(
                            myWorkActivity,
                            ObserverCallbackAdapter(
                                10,
                                MyWorkListCallback(myWorkActivity, 1)
                            )
                        )
                        myWorkActivity.viewModel.refreshLiveData.observe(
                            myWorkActivity,
                            ObserverCallbackAdapter(
                                10,
                                MyWorkListCallback(myWorkActivity, 2)
                            )
                        )
                        myWorkActivity.viewModel.titleLiveData.observe(
                            myWorkActivity,
                            ObserverCallbackAdapter(
                                10,
                                MyWorkListCallback(myWorkActivity, 3)
                            )
                        )
                        val viewModel = myWorkActivity.viewModel
                        // loadingLiveData is seeded with five WorkFileInfo items built from fixed
                        // values before the IO load starts; the observer registered above receives
                        // them.
                        viewModel.loadingLiveData.value = arrayListOf(
                            WorkFileInfo(10),
                            WorkFileInfo(12),
                            WorkFileInfo(20),
                            WorkFileInfo(22),
                            WorkFileInfo(23)
                        )
                        // The work list loads on IO with ErrorHandler kind 0 in the context, tied
                        // to the view model's scope rather than the activity's.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO.plus(
                                ErrorHandler(
                                    myWorkActivity,
                                    0
                                )
                            ),
                            block = { LoadWorkListCoroutine(viewModel).run() }
                        )
                        // The collector's context, loader manager and view model are set before
                        // any loader call because the collector itself is passed as the loader
                        // callbacks.
                        val collector = viewModel.imageCollector
                        collector.contextRef = WeakReference(myWorkActivity)
                        val loaderManager = LoaderManager.getInstance(myWorkActivity)
                        collector.loaderManager = loaderManager
                        collector.viewModel = viewModel
                        // A collector already loading gets restartLoader to reload; otherwise
                        // initLoader starts or reuses the loader with that id and the flag is set.
                        if (loaderManager != null) {
                            if (collector.loading) {
                                loaderManager.restartLoader(collector.loaderId, null, collector)
                            } else {
                                loaderManager.initLoader(collector.loaderId, null, collector)
                                collector.loading = true
                            }
                        }
                    }
                    val myWorkActivity = activity as MyWorkActivity
                    // Partial access wins over granted: the panel stays visible with a title built
                    // from the limit suffix.
                    if (SelectorSpec.needsPermissionRequest(myWorkActivity)) {
                        myWorkActivity.binding.permissionTitle.text = "当前仅授权访问部分${SelectorSpec.getLimitSuffix()}，您可授权我们访问更多哦～"
                    } else if (granted) {
                        // A full grant returns here, skipping the code below that shows the panel.
                        com.bumptech.glide.d_2.A(myWorkActivity.binding.permissionPanel)
                        return
                    } else {
                        myWorkActivity.binding.permissionTitle.setText(R.string.mywork_photo_permission_title)
                    }
                    // Reached on partial access or denial; the action button is bound to
                    // MyWorkListCallback kind 0.
                    myWorkActivity.binding.permissionPanel.visibility = View.VISIBLE
                    com.bumptech.glide.d_2.o(
                        myWorkActivity.binding.permissionAction,
                        MyWorkListCallback(myWorkActivity, 0)
                    )
                }
            }
        }
    }
