/*
 * Routes a tap on a home feature tile to a screen chosen by the integer mode fixed at
 * construction. Every branch first asks the activity's clickGuard whether the tap is a double
 * click and does nothing if so. Most modes call pickSingle with a target activity class. Mode 4
 * calls launchPicker instead, mode 10 starts QuateToActivity directly, and mode 7 checks runtime
 * permissions before starting video capture on the navigator. Any mode outside 0–12 opens
 * GifNorsaDexActivity.
 */
package app.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import app.util.PermissionUtils
import app.util2.AppUtils
import com.synonex.videoinspector.activity.MainActivity
import com.synonex.videoinspector.compress.CyleRaActivity
import com.synonex.videoinspector.compress.GifZoomInActivity
import com.synonex.videoinspector.concat.BeltaLorActivity
import com.synonex.videoinspector.pelsalor.GifPelsaLorActivity
import com.synonex.videoinspector.gifprogress.GifProgressActivity
import com.synonex.videoinspector.norlavo.GifToVideoActivity
import com.synonex.videoinspector.quateto.QuateToActivity
import com.synonex.videoinspector.quateto.start
import com.synonex.videoinspector.reverse.SolbeVelActivity
import com.synonex.videoinspector.roundcorner.GifRoundCornerActivity
import com.synonex.videoinspector.snippet.GifSnippetActivity
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity
import com.synonex.videoinspector.norsadex.GifNorsaDexActivity
import permission.PermissionRequest

/** Click handler for the home feature tiles, selected by [mode]. */
internal class FeatureClickListener(
    private val activity: MainActivity,
    private val navigator: ScreenRecordController,
    private val mode: Int,
) : (View) -> Unit {
  override fun invoke(v: View) {
    // The nested with blocks let clickGuard, pickSingle, launchPicker and startTakeVideo resolve
    // against either the activity or the navigator without qualification.
    with(activity) {
      with(navigator) {
        when (mode) {
          0 -> if (!clickGuard.isDoubleClick()) pickSingle(SolbeVelActivity::class.java)

          1 -> if (!clickGuard.isDoubleClick()) pickSingle(GifSnippetActivity::class.java)

          2 -> if (!clickGuard.isDoubleClick()) pickSingle(GifRoundCornerActivity::class.java)

          3 ->
              if (!clickGuard.isDoubleClick()) pickSingle(GifSnippetRepeatActivity::class.java)

          // This is the only tile that goes through launchPicker rather than pickSingle, and its
          // numeric arguments are passed unchanged.
          4 ->
              if (!clickGuard.isDoubleClick()) launchPicker(333, BeltaLorActivity::class.java, 2, 50)

          5 ->
              if (!clickGuard.isDoubleClick()) pickSingle(GifPelsaLorActivity::class.java)

          // Modes 5 and 6 both open GifPelsaLorActivity.
          6 ->
              if (!clickGuard.isDoubleClick()) pickSingle(GifPelsaLorActivity::class.java)

          // Camera to GIF: request any missing permission first, otherwise start capturing.
          7 -> if (!clickGuard.isDoubleClick()) {
            AppUtils.logInfo("HomeFeatureCtrl", "click camera to gif")
            // pendingTake is assigned before any permission check, so it is already set whether
            // capture starts at once or only after a permission request is answered.
            navigator.pendingTake = ScreenRecordHolder(navigator)
            // On SDK 29 and above only CAMERA is checked; older versions also need external
            // storage read and write.
            val perms =
                if (Build.VERSION.SDK_INT >= 29) {
                  arrayOf(Manifest.permission.CAMERA)
                } else {
                  arrayOf(
                      Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.CAMERA)
                }
            // The loop stops at the first permission that is not granted and requests the whole
            // array, not just the missing one. For example, on SDK 28 with storage granted but
            // CAMERA denied, all three permissions go into the PermissionRequest.
            for (perm in perms) {
              if (ContextCompat.checkSelfPermission(activity, perm) !=
                  PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.requestPermissions(
                    activity, PermissionRequest(perms), ResetLambda(navigator, 0), ResetLambda(navigator, 1))
                // The return leaves invoke, so startTakeVideo runs only when every entry in perms
                // is already granted; ResetLambda(navigator, 0) and ResetLambda(navigator, 1) are
                // the two callbacks handed to the request.
                return
              }
            }
            navigator.startTakeVideo()
          }

          8 -> if (!clickGuard.isDoubleClick()) pickSingle(GifToVideoActivity::class.java)

          9 -> if (!clickGuard.isDoubleClick()) pickSingle(GifProgressActivity::class.java)

          // This tile uses QuateToActivity.start instead of the picker and passes 2.
          10 -> if (!clickGuard.isDoubleClick()) QuateToActivity.start(navigator.activity, 2)

          11 -> if (!clickGuard.isDoubleClick()) pickSingle(CyleRaActivity::class.java)

          12 -> if (!clickGuard.isDoubleClick()) pickSingle(GifZoomInActivity::class.java)

          else -> if (!clickGuard.isDoubleClick()) pickSingle(GifNorsaDexActivity::class.java)
        }
      }
    }
  }
}
