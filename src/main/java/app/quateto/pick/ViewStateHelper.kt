package app.quateto.pick

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.synonex.videoinspector.R
import com.synonex.videoinspector.quateto.BasePicturesPickActivity
import com.synonex.videoinspector.quateto.PictureDisplayView
import java.io.File

/**
 * View state of the picture screens: the selected / unselected look of an option label in the
 * tweak dialogs ([setTextState]), and loading a picture file into a [PictureDisplayView] ([load]).
 * [type] tells the configurations apart (15: the tweak dialog's DEFAULT_CONFIG, 22: the re-art
 * producer's variant); [mask] is the default-argument mask, 0 for every caller.
 */
class ViewStateHelper(@JvmField val type: Int, mask: Int) {

    /**
     * A selected label is drawn in the main text colour and marked selected; an unselected one
     * goes back to grey.
     */
    fun setTextState(textView: TextView, selected: Boolean, context: Context) {
        textView.isSelected = selected
        textView.setTextColor(context.getColor(if (selected) R.color.text_main else R.color.gray_999))
    }

    companion object {
        /**
         * Loads [file] into [view] through Glide and tags the view with the file, so a rebind of
         * the same File object skips the reload. Loading, clearing and failure show the
         * placeholder; the loaded drawable is drawn with the default background underneath when
         * the activity has no foreground colour (0), as PictureTarget does.
         */
        @JvmStatic
        fun load(view: PictureDisplayView, activity: BasePicturesPickActivity, file: File) {
            view.tag = file
            Glide.with(activity).load(file).into(object : CustomViewTarget<PictureDisplayView, Drawable>(view) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.pendingDrawable = resource
                    view.loadDrawable(activity.foregroundColor == 0)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    view.resetToPlaceholder()
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    view.resetToPlaceholder()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    view.resetToPlaceholder()
                }
            })
        }
    }
}
