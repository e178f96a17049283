/*
 * Routes many main-page events through one arity-one function object, where branch, fixed at
 * construction, picks both the action and the meaning of the argument. Branches 0, 5 and 9 take a
 * Boolean and mirror album-list visibility onto the mask and the view model; 10 takes the chosen
 * Album and 11 the loaded album list; the rest ignore the argument. Several branches build new
 * handlers with another branch as the callback, so 1 and 6 chain into 0 and 5, and 11 into 10,
 * which chains into 9.
 */
package app.binding

import androidx.appcompat.content.res.AppCompatResources
import app.intent.PermissionResultCallback
import permission.FlagSetter
import app.util2.AppUtils
import app.util.PermissionUtils
import com.synonex.videoinspector.R
import com.synonex.videoinspector.photopick.internal.entity.Album
import com.synonex.videoinspector.photopick.ui.PreviewImageContract
import com.synonex.videoinspector.photopick.ui.YImageMainActivity
import app.membership2.FuncUsageRepo
import photoselection.SelectionManager
import selector.SelectorSpec
import kotlin.jvm.internal.Lambda

// One class serving several callbacks of the main page; branch selects which one.
class MainPageHandler(
    private val capturedClass: YImageMainActivity,
    private val branch: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * An argument of the wrong type for branches 0, 5, 9, 10 or 11 fails its cast with
     * ClassCastException; a branch number with no case falls to the else arm.
     */
    override fun invoke(args: Any?): Unit {
        when (branch) {
            // The cast needs a non-null Boolean. postValue hands the value to the main thread, so
            // observers of albumListShown may see it after this call returns.
            0 -> {
                val p = args as Boolean
                com.bumptech.glide.d_2.B(capturedClass.binding.albumMask, p)
                (capturedClass.viewModel).albumListShown.postValue(p)
            }

            1 -> {

                // Branches 1, 3, 4, 6 and the else arm return before acting when clickGuard
                // reports a double click.
                if (capturedClass.clickGuard.isDoubleClick()) {
                    return kotlin.Unit
                }
                val albumListView = this.capturedClass.binding.albumListView

                // The animation reports the new visibility to branch 0, which updates the mask and
                // albumListShown.
                val secondFun = MainPageHandler(capturedClass, 0)
                albumListView.animateVisibility(secondFun)
            }

            2 -> {
                AppUtils.log("YImageMainPage", "TitleView back clicked")
                capturedClass.finish()
            }

            3 -> {

                if (capturedClass.clickGuard.isDoubleClick()) {
                    return kotlin.Unit
                }

                SelectorSpec.handleMediaPick(capturedClass)
            }

            4 -> {
                if (capturedClass.clickGuard.isDoubleClick()) {
                    return kotlin.Unit
                }
                val selectedUris = SelectionManager.selectedMedia
                // An empty selection leaves the button inert, so no preview opens with nothing in
                // it.
                if (selectedUris.size <= 0) {
                    return kotlin.Unit
                }
                // The result code is forwarded to handlePickerResult through
                // PreviewResultHandler.
                AppUtils.launchActivityForResult(
                    capturedClass,
                    PreviewImageContract(),
                    null, PreviewResultHandler(capturedClass, 0)
                )

            }

            6 -> {
                if (capturedClass.clickGuard.isDoubleClick()) {
                    return kotlin.Unit
                }

                // Same as branch 1, but the callback is branch 5, whose body matches branch 0.
                capturedClass.binding.albumListView.animateVisibility(MainPageHandler(capturedClass, 5))
            }

            12 -> {

                capturedClass.binding.albumListView.clearAlbums()

            }

            13 -> {
                val selectedUris = SelectionManager.selectedMedia
                val size = selectedUris.size
                // With 3 items selected the label reads 预览(3) in color_57B5E3; with none it
                // reverts to the bare label in color_b3b3b3.
                if (size > 0) {
                    val previewButton = capturedClass.binding.previewButton
                    previewButton.setTextColor(capturedClass.getColor(R.color.color_57B5E3))
                    previewButton.text = "预览($size)"

                } else {
                    val previewButton = capturedClass.binding.previewButton
                    previewButton.setTextColor(capturedClass.getColor(R.color.color_b3b3b3))
                    previewButton.text = "预览"
                }

                // The count badge background is reset and its label refreshed on every call,
                // whatever the count.
                val titleView = capturedClass.binding.titleView
                titleView.countText.background =
                    AppCompatResources.getDrawable(titleView.context, R.drawable.bg_maincount)
                titleView.refreshSelectionLabel()
            }

            14 -> {
                AppUtils.log("YImageMainPage", "re acquire perm")

                val target = PermissionResultCallback(capturedClass, 1)
                // The second argument is true here and false in branch 15; both policies read the
                // image-or-GIF and video flags from SelectorSpec at call time.
                val policy = ImagePickPolicy(
                    capturedClass,
                    true,
                    SelectorSpec.hasImageOrGif(),
                    SelectorSpec.hasVideo
                )

                com.bumptech.glide.e_2.j(capturedClass, target, policy)


            }

            15 -> {
                AppUtils.log("YImageMainPage", "force acquire perm")

                val permRequestCallback = PermissionResultCallback(capturedClass, 1)
                var target = capturedClass

                var policy = ImagePickPolicy(
                    capturedClass,
                    false,
                    SelectorSpec.hasImageOrGif(),
                    SelectorSpec.hasVideo
                )

                // Both setters wrap the same callback and differ only by their second argument, 0
                // or 1, so both report to one PermissionResultCallback.
                var deniedCb = FlagSetter(permRequestCallback, 0)
                var pseudoDeniedCb = FlagSetter(permRequestCallback, 1)

                PermissionUtils.requestPermissions(
                    target,
                    policy,
                    deniedCb,
                    pseudoDeniedCb
                )
            }

            16 -> {
                capturedClass.launchPhotoPicker()
            }

            5 -> {

                val p = args as Boolean
                com.bumptech.glide.d_2.B(capturedClass.binding.albumMask, p)
                (capturedClass.viewModel).albumListShown.postValue(p)
            }

            7 -> {

                // Branches 7 and 8 do the same thing: hide the loading dialog.
                capturedClass.hideLoading()

            }

            8 -> {

                capturedClass.hideLoading()

            }

            9 -> {

                val isVisible = args as Boolean
                com.bumptech.glide.d_2.B(capturedClass.binding.albumMask, isVisible)
                (capturedClass.viewModel).albumListShown.postValue(isVisible)
            }

            10 -> {
                val selectedAlbum = args as Album

                val albumListView = this.capturedClass.binding.albumListView
                // The list is animated with branch 9 as its callback, and the album is applied
                // right after the animation is started.
                albumListView.animateVisibility(MainPageHandler(this.capturedClass, 9))

                YImageMainActivity.onAlbumSelected(selectedAlbum, capturedClass)


            }

            11 -> {
                val albumList = args as ArrayList<Album>
                val sizeMessage = "query album size:${albumList.size}"
                AppUtils.log("YImageMainPage", sizeMessage)
                val currentAlbum = SelectionManager.currentAlbum
                // A current album named dummy all counts as no selection, so the placeholder built
                // below is replaced by the first real album once one exists.
                val album = if (currentAlbum?.albumName == "dummy all")
                    null
                else SelectionManager.currentAlbum

                // Picks in order: the current album, else the first loaded one, else a placeholder
                // with id -1 named dummy all. With an empty list and no current album, the
                // placeholder becomes current.
                if (album == null) {
                    if (albumList.size > 0) {
                        YImageMainActivity.onAlbumSelected(albumList[0], capturedClass)
                    } else {
                        YImageMainActivity.onAlbumSelected(
                            Album(-1L, 0L, null, false, "dummy all", 0),
                            capturedClass
                        )
                    }
                } else {
                    YImageMainActivity.onAlbumSelected(album, capturedClass)
                }

                // Each album row chosen in the view reports back through branch 10.
                val callback = MainPageHandler(capturedClass, 10)
                val albumListView = capturedClass.binding.albumListView
                val finalCallback = callback
                albumListView.loadAlbums(albumList, finalCallback)
            }

            else -> {
                // Any unlisted branch number, after the double-click check, opens the album picker
                // through FuncUsageRepo.
                if (capturedClass.clickGuard.isDoubleClick()) {
                    return kotlin.Unit
                }

                FuncUsageRepo.openAlbumPicker()


            }


        }

        return kotlin.Unit
    }
}
