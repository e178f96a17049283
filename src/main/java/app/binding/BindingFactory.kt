/*
 * Turns an activity or fragment whose layout already exists into the matching generated
 * ViewBinding, chosen by the integer given at construction. invoke sends the twelve activity ids
 * to bindActivity and every other id to bindFragment. Each branch takes the owner's root view,
 * looks up child views by resource id in a fixed order, and throws as soon as one is absent. It
 * then passes the views it found, and in two cases a nested binding of an included layout, to that
 * binding's constructor. The only state is viewId, so one instance can be invoked many times, but
 * each call needs the owner's views to exist already.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.synonex.videoinspector.exo.StyledPlayerView as PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import binding.callback.ActivityViews
import com.synonex.videoinspector.ads.base.AdFrameLayout
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding
import com.synonex.videoinspector.databinding.ActivityImageMainBinding
import com.synonex.videoinspector.databinding.ActivityMyWorkBinding
import com.synonex.videoinspector.databinding.ActivityVideoRangePickBinding
import com.synonex.videoinspector.databinding.ActivityWorkDetailBinding
import com.synonex.videoinspector.databinding.BgColorPickDialogBinding
import com.synonex.videoinspector.databinding.DialogPrivacyBinding
import com.synonex.videoinspector.databinding.DialogPrivacyConfirmBinding
import com.synonex.videoinspector.databinding.FragmentGifFileInfoDialogBinding
import com.synonex.videoinspector.databinding.FragmentImageMainBinding
import com.synonex.videoinspector.databinding.GifReArtBinding
import com.synonex.videoinspector.databinding.SolbeVelBinding
import com.synonex.videoinspector.databinding.GifRoundCornerBinding
import com.synonex.videoinspector.databinding.GifSnippetBinding
import com.synonex.videoinspector.databinding.GifSnippetRepeatBinding
import com.synonex.videoinspector.databinding.GifNorsaDexBinding
import com.synonex.videoinspector.databinding.MyWorkTitleItemBinding
import com.synonex.videoinspector.databinding.PictureTweakDialogBinding
import com.synonex.videoinspector.databinding.QuateToBinding
import com.synonex.videoinspector.databinding.ReartCropDialogBinding
import com.synonex.videoinspector.databinding.VideoPlayDialogLayoutBinding
import com.synonex.videoinspector.databinding.VideoResultBinding
import com.synonex.videoinspector.gif.GifPhotoView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2
import com.synonex.videoinspector.photopick.ui.widget.AlbumListView
import com.synonex.videoinspector.photopick.ui.widget.ContentFinderLayout
import com.synonex.videoinspector.photopick.ui.widget.TitleView
import com.synonex.videoinspector.quateto.player.PicturePlayView
import com.synonex.videoinspector.quateto.tweak.ClipImageView
import com.synonex.videoinspector.reart.CropThumbnailView
import com.synonex.videoinspector.reart.GifPresentViewForReArt
import com.synonex.videoinspector.reverse.GifPresentViewForReverse
import com.synonex.videoinspector.roundcorner.GifPresentViewForRoundCorner
import com.synonex.videoinspector.snippet.GifPresentViewForSnippet
import com.synonex.videoinspector.snippet.PreviewableRangeSeekBar
import com.synonex.videoinspector.snippet.repeat.GifPresentViewForSnippetRepeat
import com.synonex.videoinspector.norsadex.GifPresentViewForSpeed
import com.synonex.videoinspector.video.VideoFrameRangePickLayout
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout
import com.synonex.videoinspector.view.BouncyHScrollView
import com.synonex.videoinspector.view.ColorPanelView
import com.synonex.videoinspector.view.ColorPickerView
import com.synonex.videoinspector.view.RecycleImageView
import com.synonex.videoinspector.view.SealDragSeekBar
import com.synonex.videoinspector.view.SimpleTitleBar
import com.synonex.videoinspector.view.YYImageView
import com.synonex.videoinspector.view.YYLinearLayout
import com.synonex.videoinspector.view.YYTextView
import com.synonex.videoinspector.view.toggleiconview.rounded.PlayPause

/**
 * Binds the views of an activity or fragment; [viewId] selects which layout binding is created.
 * Lookups whose result is discarded only verify that a required view exists.
 */
class BindingFactory(val viewId: Int) : (Any) -> ViewBinding {
    /**
     * Because the class implements (Any) -> ViewBinding, an instance can be passed wherever a
     * binder function is expected. The owner is cast according to viewId, so the caller must pass
     * the kind of owner the id implies. A Fragment passed for id 0, or an activity passed for id
     * 1, fails with ClassCastException before any view is looked up.
     */
    override fun invoke(owner: Any): ViewBinding {
        // viewId is checked twice: here it picks the owner type, and inside each bind method it
        // picks the layout. A new id therefore has to be added in both places, or it falls into a
        // bind method's else branch.
        return when (viewId) {
            // These twelve ids are the only ones routed to activities; any other value, including
            // negatives and values above 18, goes to bindFragment. Example: viewId 9 is listed, so
            // the owner is cast to ComponentActivity and SolbeVelBinding is built. viewId 14 is
            // not listed, so bindFragment builds VideoPlayDialogLayoutBinding. viewId 42 reaches
            // bindFragment's else branch and builds FragmentGifFileInfoDialogBinding.
            0, 2, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18 -> bindActivity(owner as ComponentActivity)
            else -> bindFragment(owner as Fragment)
        }
    }

    /**
     * Builds the binding for an activity layout. The method is public and switches on viewId
     * again, so a direct call with an id that invoke would route to a fragment still returns a
     * result. Any id other than 0, 2, 8 to 13 and 15 to 17 lands in the else branch and builds
     * ActivityWorkDetailBinding. Each branch needs its views to be present under the root that
     * ActivityViews.rootView returns.
     */
    fun bindActivity(activity: ComponentActivity): ViewBinding {
        return when (viewId) {
            // ActivityImageMainBinding: eleven lookups. Five of them feed the constructor, one
            // through a nested binding; the other six only have to exist.
            0 -> {
                // Every activity branch starts from this root. ViewBindings.findChildViewById
                // searches the root's children rather than the root itself, and returns null when
                // the root is not a ViewGroup, so then every lookup below throws.
                val root = ActivityViews.rootView(activity)
                // Lookups run top to bottom and the first absent id throws the error built by
                // missingView. Later ids are never checked and no binding is created, so the
                // message names only the first missing view.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296335) ?: throw missingView(root, 2131296335)
                val albumListView = ViewBindings.findChildViewById<AlbumListView>(root, 2131296336) ?: throw missingView(root, 2131296336)
                val view = ViewBindings.findChildViewById<View>(root, 2131296338) ?: throw missingView(root, 2131296338)
                ViewBindings.findChildViewById<ImageView>(root, 2131296467) ?: throw missingView(root, 2131296467)
                ViewBindings.findChildViewById<ContentFinderLayout>(root, 2131296849) ?: throw missingView(root, 2131296849)
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131296968) ?: throw missingView(root, 2131296968)
                ViewBindings.findChildViewById<FrameLayout>(root, 2131296969) ?: throw missingView(root, 2131296969)
                val titleView = ViewBindings.findChildViewById<TitleView>(root, 2131297290) ?: throw missingView(root, 2131297290)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131297339) ?: throw missingView(root, 2131297339)
                ViewBindings.findChildViewById<TextView>(root, 2131297366) ?: throw missingView(root, 2131297366)
                // This view is the root of an included layout. HpLayoutProgressDialogBinding.bind
                // wraps it, so the outer binding reaches the included layout's views through the
                // nested binding. Any exception that bind throws propagates before the outer
                // binding exists.
                val loadingLayout = ViewBindings.findChildViewById<View>(root, 2131297543) ?: throw missingView(root, 2131297543)
                val progressBinding = HpLayoutProgressDialogBinding.bind(loadingLayout)
                // The root is cast only after all eleven lookups succeed. If the layout's root is
                // not a ConstraintLayout, this throws ClassCastException even though every child
                // was found.
                ActivityImageMainBinding(
                    root as ConstraintLayout,
                    albumListView,
                    view,
                    titleView,
                    textView,
                    progressBinding
                )
            }
            // QuateToBinding: twenty lookups, of which fourteen feed the constructor and six are
            // bare existence checks.
            2 -> {
                val root = ActivityViews.rootView(activity)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131296359) ?: throw missingView(root, 2131296359)
                ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296382) ?: throw missingView(root, 2131296382)
                val appCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296522) ?: throw missingView(root, 2131296522)
                val picturePlayView = ViewBindings.findChildViewById<PicturePlayView>(root, 2131296700) ?: throw missingView(root, 2131296700)
                val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131296732) ?: throw missingView(root, 2131296732)
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296835) ?: throw missingView(root, 2131296835)
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296845) ?: throw missingView(root, 2131296845)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296911) ?: throw missingView(root, 2131296911)
                ViewBindings.findChildViewById<FrameLayout>(root, 2131296912) ?: throw missingView(root, 2131296912)
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131296915) ?: throw missingView(root, 2131296915)
                val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131297054) ?: throw missingView(root, 2131297054)
                val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(root, 2131297076) ?: throw missingView(root, 2131297076)
                val frameLayout2 = ViewBindings.findChildViewById<FrameLayout>(root, 2131297092) ?: throw missingView(root, 2131297092)
                // This cast sits between the lookups. If the root is not a LinearLayout, a missing
                // view among the first fourteen lookups is still reported as NullPointerException.
                // Otherwise ClassCastException is thrown here before the last six ids are checked.
                val rootLayout = root as LinearLayout
                ViewBindings.findChildViewById<LinearLayout>(root, 2131297283) ?: throw missingView(root, 2131297283)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297350) ?: throw missingView(root, 2131297350)
                ViewBindings.findChildViewById<TextView>(root, 2131297362) ?: throw missingView(root, 2131297362)
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131297395) ?: throw missingView(root, 2131297395)
                ViewBindings.findChildViewById<TextView>(root, 2131297446) ?: throw missingView(root, 2131297446)
                val colorPanelView = ViewBindings.findChildViewById<ColorPanelView>(root, 2131297534) ?: throw missingView(root, 2131297534)
                // Arguments are matched to the constructor only by position. This branch passes
                // two ConstraintLayouts, two RecyclerViews, two FrameLayouts and three TextViews,
                // so swapping two of the same type would compile but wire the wrong views into the
                // binding's fields.
                QuateToBinding(
                    rootLayout,
                    recyclerView,
                    appCompatImageView,
                    textView,
                    picturePlayView,
                    imageView,
                    constraintLayout,
                    linearLayout,
                    frameLayout,
                    constraintLayout2,
                    recyclerView2,
                    frameLayout2,
                    textView2,
                    textView3,
                    colorPanelView
                )
            }
            // GifReArtBinding: fourteen lookups, of which thirteen feed the constructor; the
            // LinearLayout lookup whose result is dropped only has to exist.
            8 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296408) ?: throw missingView(root, 2131296408)
                val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296457) ?: throw missingView(root, 2131296457)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296521) ?: throw missingView(root, 2131296521)
                // This id is looked up in branches 8 through 13, each time with a different
                // present-view class as the type argument. Each branch names the class its own
                // layout declares at that id, so the type cannot be copied from one branch to
                // another.
                val presentView = ViewBindings.findChildViewById<GifPresentViewForReArt>(root, 2131296709) ?: throw missingView(root, 2131296709)
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296871) ?: throw missingView(root, 2131296871)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296928) ?: throw missingView(root, 2131296928)
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296934) ?: throw missingView(root, 2131296934)
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079) ?: throw missingView(root, 2131297079)
                // The cast comes after nine lookups and before the last five. With a wrong root
                // type, a missing view among the first nine is reported first; otherwise
                // ClassCastException stops the remaining checks.
                val rootLayout = root as LinearLayout
                val playSpeedSeekBar = ViewBindings.findChildViewById<PlaySpeedSeekBar>(root, 2131297210) ?: throw missingView(root, 2131297210)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297391) ?: throw missingView(root, 2131297391)
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131297415) ?: throw missingView(root, 2131297415)
                val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131297468) ?: throw missingView(root, 2131297468)
                val cropThumbnailView = ViewBindings.findChildViewById<CropThumbnailView>(root, 2131297535) ?: throw missingView(root, 2131297535)
                GifReArtBinding(
                    rootLayout,
                    imageView,
                    imageView2,
                    imageView3,
                    textView,
                    presentView,
                    linearLayout,
                    linearLayout2,
                    sealDragSeekBar,
                    playSpeedSeekBar,
                    textView2,
                    textView3,
                    textView4,
                    cropThumbnailView
                )
            }
            // SolbeVelBinding: all eight lookups feed the constructor, so there are no bare
            // existence checks in this branch.
            9 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296484) ?: throw missingView(root, 2131296484)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131296486) ?: throw missingView(root, 2131296486)
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131296521) ?: throw missingView(root, 2131296521)
                val presentView = ViewBindings.findChildViewById<GifPresentViewForReverse>(root, 2131296709) ?: throw missingView(root, 2131296709)
                val playSpeedSeekBar = ViewBindings.findChildViewById<PlaySpeedSeekBar>(root, 2131296719) ?: throw missingView(root, 2131296719)
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079) ?: throw missingView(root, 2131297079)
                // The second PlaySpeedSeekBar has the same type as the one looked up earlier, so
                // only the argument order below decides which field each of them fills.
                val playSpeedSeekBar2 = ViewBindings.findChildViewById<PlaySpeedSeekBar>(root, 2131297131) ?: throw missingView(root, 2131297131)
                SolbeVelBinding(
                    root as LinearLayout,
                    imageView,
                    textView,
                    textView2,
                    textView3,
                    presentView,
                    playSpeedSeekBar,
                    sealDragSeekBar,
                    playSpeedSeekBar2
                )
            }
            // GifRoundCornerBinding: nine lookups, of which eight feed the constructor. The cast
            // to LinearLayout falls after the seventh lookup, so the last two are checked only if
            // the root has that type.
            10 -> {
                val root = ActivityViews.rootView(activity)
                val colorPanelView = ViewBindings.findChildViewById<ColorPanelView>(root, 2131296367) ?: throw missingView(root, 2131296367)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296523) ?: throw missingView(root, 2131296523)
                val presentView = ViewBindings.findChildViewById<GifPresentViewForRoundCorner>(root, 2131296709) ?: throw missingView(root, 2131296709)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296837) ?: throw missingView(root, 2131296837)
                // The result is dropped, so this LinearLayout is only required to exist.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296964) ?: throw missingView(root, 2131296964)
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079) ?: throw missingView(root, 2131297079)
                val rootLayout = root as LinearLayout
                val dimensionSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297169) ?: throw missingView(root, 2131297169)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297368) ?: throw missingView(root, 2131297368)
                GifRoundCornerBinding(
                    rootLayout,
                    colorPanelView,
                    imageView,
                    textView,
                    presentView,
                    linearLayout,
                    sealDragSeekBar,
                    dimensionSeekBar,
                    textView2
                )
            }
            // GifSnippetBinding: fourteen lookups, of which ten feed the constructor and four are
            // bare checks. The root is cast to FrameLayout only after all of them succeed.
            11 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296418) ?: throw missingView(root, 2131296418)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131296419) ?: throw missingView(root, 2131296419)
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131296521) ?: throw missingView(root, 2131296521)
                val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131296524) ?: throw missingView(root, 2131296524)
                val textView5 = ViewBindings.findChildViewById<TextView>(root, 2131296525) ?: throw missingView(root, 2131296525)
                val presentView = ViewBindings.findChildViewById<GifPresentViewForSnippet>(root, 2131296709) ?: throw missingView(root, 2131296709)
                // This check and the three at 2131297088 to 2131297090 are repeated in branch 12,
                // so both layouts must contain these views.
                ViewBindings.findChildViewById<ImageView>(root, 2131296779) ?: throw missingView(root, 2131296779)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296925) ?: throw missingView(root, 2131296925)
                ViewBindings.findChildViewById<ImageView>(root, 2131297088) ?: throw missingView(root, 2131297088)
                ViewBindings.findChildViewById<ImageView>(root, 2131297089) ?: throw missingView(root, 2131297089)
                ViewBindings.findChildViewById<FrameLayout>(root, 2131297090) ?: throw missingView(root, 2131297090)
                val rangeSeekBar = ViewBindings.findChildViewById<PreviewableRangeSeekBar>(root, 2131297091) ?: throw missingView(root, 2131297091)
                val textView6 = ViewBindings.findChildViewById<TextView>(root, 2131297340) ?: throw missingView(root, 2131297340)
                GifSnippetBinding(
                    root as FrameLayout,
                    imageView,
                    textView,
                    textView2,
                    textView3,
                    textView4,
                    textView5,
                    presentView,
                    linearLayout,
                    rangeSeekBar,
                    textView6
                )
            }
            // GifSnippetRepeatBinding: twelve lookups, of which seven feed the constructor and
            // five are bare checks; the root is a FrameLayout, as in branch 11.
            12 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                // The same id is read as a TextView in branches 8, 9, 11 and 13 but as a
                // LinearLayout here. The class requested depends only on this branch's layout, so
                // a type copied from another branch would not fit.
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296521) ?: throw missingView(root, 2131296521)
                val presentView = ViewBindings.findChildViewById<GifPresentViewForSnippetRepeat>(root, 2131296709) ?: throw missingView(root, 2131296709)
                ViewBindings.findChildViewById<ImageView>(root, 2131296779) ?: throw missingView(root, 2131296779)
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296925) ?: throw missingView(root, 2131296925)
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079) ?: throw missingView(root, 2131297079)
                // FixedDimensionFrameLayout2 is looked up here, while branch 7 uses
                // FixedDimensionFrameLayout at a different id; the two classes are not
                // interchangeable in these calls.
                val fixedDimensionLayout = ViewBindings.findChildViewById<FixedDimensionFrameLayout2>(root, 2131297083) ?: throw missingView(root, 2131297083)
                ViewBindings.findChildViewById<ImageView>(root, 2131297088) ?: throw missingView(root, 2131297088)
                ViewBindings.findChildViewById<ImageView>(root, 2131297089) ?: throw missingView(root, 2131297089)
                ViewBindings.findChildViewById<FrameLayout>(root, 2131297090) ?: throw missingView(root, 2131297090)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131297205) ?: throw missingView(root, 2131297205)
                ViewBindings.findChildViewById<TextView>(root, 2131297482) ?: throw missingView(root, 2131297482)
                GifSnippetRepeatBinding(
                    root as FrameLayout,
                    imageView,
                    linearLayout,
                    presentView,
                    linearLayout2,
                    sealDragSeekBar,
                    fixedDimensionLayout,
                    recyclerView
                )
            }
            // GifNorsaDexBinding: all eight lookups feed the constructor. Its first five ids match
            // branch 8's first five, except that the present view is requested as
            // GifPresentViewForSpeed.
            13 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386) ?: throw missingView(root, 2131296386)
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296408) ?: throw missingView(root, 2131296408)
                val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296457) ?: throw missingView(root, 2131296457)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296521) ?: throw missingView(root, 2131296521)
                val presentView = ViewBindings.findChildViewById<GifPresentViewForSpeed>(root, 2131296709) ?: throw missingView(root, 2131296709)
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079) ?: throw missingView(root, 2131297079)
                val dimensionSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297170) ?: throw missingView(root, 2131297170)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297347) ?: throw missingView(root, 2131297347)
                GifNorsaDexBinding(
                    root as LinearLayout,
                    imageView,
                    imageView2,
                    imageView3,
                    textView,
                    presentView,
                    sealDragSeekBar,
                    dimensionSeekBar,
                    textView2
                )
            }
            // ActivityVideoRangePickBinding: nine lookups, of which eight feed the constructor.
            // The root is cast to RelativeLayout after the lookups, and a separate RelativeLayout
            // child is also passed on.
            15 -> {
                val root = ActivityViews.rootView(activity)
                ViewBindings.findChildViewById<ImageView>(root, 2131296356) ?: throw missingView(root, 2131296356)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296478) ?: throw missingView(root, 2131296478)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131296501) ?: throw missingView(root, 2131296501)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296755) ?: throw missingView(root, 2131296755)
                val yyLinearLayout = ViewBindings.findChildViewById<YYLinearLayout>(root, 2131296810) ?: throw missingView(root, 2131296810)
                val rangePickLayout = ViewBindings.findChildViewById<VideoFrameRangePickLayout>(root, 2131296963) ?: throw missingView(root, 2131296963)
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, 2131297074) ?: throw missingView(root, 2131297074)
                // Branch 17 also reads this id as a SimpleTitleBar, while branch 2 reads it as a
                // LinearLayout only to check that it exists.
                val titleBar = ViewBindings.findChildViewById<SimpleTitleBar>(root, 2131297283) ?: throw missingView(root, 2131297283)
                val yyTextView = ViewBindings.findChildViewById<YYTextView>(root, 2131297499) ?: throw missingView(root, 2131297499)
                ActivityVideoRangePickBinding(
                    root as RelativeLayout,
                    textView,
                    textView2,
                    imageView,
                    yyLinearLayout,
                    rangePickLayout,
                    relativeLayout,
                    titleBar,
                    yyTextView
                )
            }
            // VideoResultBinding: nineteen lookups, of which seventeen feed the constructor. The
            // BouncyHScrollView and ConstraintLayout lookups only have to exist.
            16 -> {
                val root = ActivityViews.rootView(activity)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296421) ?: throw missingView(root, 2131296421)
                val adFrameLayout = ViewBindings.findChildViewById<AdFrameLayout>(root, 2131296674) ?: throw missingView(root, 2131296674)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296750) ?: throw missingView(root, 2131296750)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296836) ?: throw missingView(root, 2131296836)
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296852) ?: throw missingView(root, 2131296852)
                ViewBindings.findChildViewById<BouncyHScrollView>(root, 2131296882) ?: throw missingView(root, 2131296882)
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296923) ?: throw missingView(root, 2131296923)
                val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296924) ?: throw missingView(root, 2131296924)
                val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296955) ?: throw missingView(root, 2131296955)
                ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296962) ?: throw missingView(root, 2131296962)
                val linearLayout6 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296966) ?: throw missingView(root, 2131296966)
                // Branch 18 (the else branch) looks up the same id as a plain View, so both
                // layouts declare a view there.
                val view = ViewBindings.findChildViewById<View>(root, 2131297229) ?: throw missingView(root, 2131297229)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297384) ?: throw missingView(root, 2131297384)
                val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297388) ?: throw missingView(root, 2131297388)
                val appCompatTextView2 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297389) ?: throw missingView(root, 2131297389)
                val appCompatTextView3 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297390) ?: throw missingView(root, 2131297390)
                val appCompatTextView4 = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297508) ?: throw missingView(root, 2131297508)
                // PlayerView is an import alias. This lookup, and the one in fragment branch 14 at
                // the same id, request the aliased StyledPlayerView class.
                val playerView = ViewBindings.findChildViewById<PlayerView>(root, 2131297527) ?: throw missingView(root, 2131297527)
                val view2 = ViewBindings.findChildViewById<View>(root, 2131297533) ?: throw missingView(root, 2131297533)
                VideoResultBinding(
                    root as LinearLayout,
                    textView,
                    adFrameLayout,
                    imageView,
                    linearLayout,
                    linearLayout2,
                    linearLayout3,
                    linearLayout4,
                    linearLayout5,
                    linearLayout6,
                    view,
                    textView2,
                    appCompatTextView,
                    appCompatTextView2,
                    appCompatTextView3,
                    appCompatTextView4,
                    playerView,
                    view2
                )
            }
            // ActivityMyWorkBinding: six lookups, all used. One of them is wrapped in a nested
            // binding instead of being passed directly.
            17 -> {
                val root = ActivityViews.rootView(activity)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296449) ?: throw missingView(root, 2131296449)
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, 2131297071) ?: throw missingView(root, 2131297071)
                val titleItemView = ViewBindings.findChildViewById<View>(root, 2131297230) ?: throw missingView(root, 2131297230)
                // The nested bind runs before the title bar, text and list lookups. An exception
                // from it therefore surfaces before those three views are checked.
                val titleItemBinding = MyWorkTitleItemBinding.bind(titleItemView)
                val titleBar = ViewBindings.findChildViewById<SimpleTitleBar>(root, 2131297283) ?: throw missingView(root, 2131297283)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297463) ?: throw missingView(root, 2131297463)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131297567) ?: throw missingView(root, 2131297567)
                ActivityMyWorkBinding(
                    root as LinearLayout,
                    textView,
                    relativeLayout,
                    titleItemBinding,
                    titleBar,
                    textView2,
                    recyclerView
                )
            }
            else -> {
                // Reached through invoke only for viewId 18, but called directly it also covers
                // every id without its own branch above. All eleven lookups feed
                // ActivityWorkDetailBinding, and the root must be a ConstraintLayout.
                val root = ActivityViews.rootView(activity)
                val recycleImageView = ViewBindings.findChildViewById<RecycleImageView>(root, 2131296480) ?: throw missingView(root, 2131296480)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296752) ?: throw missingView(root, 2131296752)
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296765) ?: throw missingView(root, 2131296765)
                val playPause = ViewBindings.findChildViewById<PlayPause>(root, 2131296769) ?: throw missingView(root, 2131296769)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296904) ?: throw missingView(root, 2131296904)
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296919) ?: throw missingView(root, 2131296919)
                val view = ViewBindings.findChildViewById<View>(root, 2131297043) ?: throw missingView(root, 2131297043)
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079) ?: throw missingView(root, 2131297079)
                val view2 = ViewBindings.findChildViewById<View>(root, 2131297229) ?: throw missingView(root, 2131297229)
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(root, 2131297547) ?: throw missingView(root, 2131297547)
                val gifPresentView = ViewBindings.findChildViewById<GifPresentView>(root, 2131297568) ?: throw missingView(root, 2131297568)
                ActivityWorkDetailBinding(
                    root as ConstraintLayout,
                    recycleImageView,
                    imageView,
                    imageView2,
                    playPause,
                    linearLayout,
                    linearLayout2,
                    view,
                    sealDragSeekBar,
                    view2,
                    linearLayout3,
                    gifPresentView
                )
            }
        }
    }

    /**
     * Builds the binding for a fragment or dialog layout from fragment.requireView(). requireView
     * throws IllegalStateException when the fragment has no view, so this must be called after the
     * view is created and before it is destroyed. Ids without their own branch (anything other
     * than 1, 3 to 7 and 14) fall to the else branch.
     */
    fun bindFragment(fragment: Fragment): ViewBinding {
        return when (viewId) {
            // FragmentImageMainBinding: twenty-one lookups, of which twenty feed the constructor;
            // only the TextView at 2131297423 is a bare existence check. The root is cast to
            // FrameLayout after all lookups.
            1 -> {
                val root = fragment.requireView()
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296447) ?: throw missingView(root, 2131296447)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131296448) ?: throw missingView(root, 2131296448)
                // Branch 17 reads this id as a TextView in an activity layout as well; the id is
                // shared, but each layout is searched only under its own root.
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131296449) ?: throw missingView(root, 2131296449)
                val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131296451) ?: throw missingView(root, 2131296451)
                val textView5 = ViewBindings.findChildViewById<TextView>(root, 2131296475) ?: throw missingView(root, 2131296475)
                val textView6 = ViewBindings.findChildViewById<TextView>(root, 2131296476) ?: throw missingView(root, 2131296476)
                val textView7 = ViewBindings.findChildViewById<TextView>(root, 2131296477) ?: throw missingView(root, 2131296477)
                val textView8 = ViewBindings.findChildViewById<TextView>(root, 2131296500) ?: throw missingView(root, 2131296500)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296832) ?: throw missingView(root, 2131296832)
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131296865) ?: throw missingView(root, 2131296865)
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296892) ?: throw missingView(root, 2131296892)
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296903) ?: throw missingView(root, 2131296903)
                val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(root, 2131296927) ?: throw missingView(root, 2131296927)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131296970) ?: throw missingView(root, 2131296970)
                val textView9 = ViewBindings.findChildViewById<TextView>(root, 2131297380) ?: throw missingView(root, 2131297380)
                val textView10 = ViewBindings.findChildViewById<TextView>(root, 2131297387) ?: throw missingView(root, 2131297387)
                val textView11 = ViewBindings.findChildViewById<TextView>(root, 2131297414) ?: throw missingView(root, 2131297414)
                val textView12 = ViewBindings.findChildViewById<TextView>(root, 2131297422) ?: throw missingView(root, 2131297422)
                ViewBindings.findChildViewById<TextView>(root, 2131297423) ?: throw missingView(root, 2131297423)
                val textView13 = ViewBindings.findChildViewById<TextView>(root, 2131297515) ?: throw missingView(root, 2131297515)
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, 2131297561) ?: throw missingView(root, 2131297561)
                FragmentImageMainBinding(
                    root as FrameLayout,
                    textView,
                    textView2,
                    textView3,
                    textView4,
                    textView5,
                    textView6,
                    textView7,
                    textView8,
                    linearLayout,
                    frameLayout,
                    linearLayout2,
                    linearLayout3,
                    linearLayout4,
                    recyclerView,
                    textView9,
                    textView10,
                    textView11,
                    textView12,
                    textView13,
                    relativeLayout
                )
            }
            // BgColorPickDialogBinding: seven lookups, of which six feed the constructor; the
            // ProgressBar only has to exist.
            3 -> {
                val root = fragment.requireView()
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296393) ?: throw missingView(root, 2131296393)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131296478) ?: throw missingView(root, 2131296478)
                val colorPickerView = ViewBindings.findChildViewById<ColorPickerView>(root, 2131296573) ?: throw missingView(root, 2131296573)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131296702) ?: throw missingView(root, 2131296702)
                ViewBindings.findChildViewById<ProgressBar>(root, 2131296829) ?: throw missingView(root, 2131296829)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296834) ?: throw missingView(root, 2131296834)
                // This id is requested as a plain View here and as a FrameLayout in branch 4. A
                // View type accepts whatever class the layout declares there, and the binding
                // receives it as a View.
                val view = ViewBindings.findChildViewById<View>(root, 2131297540) ?: throw missingView(root, 2131297540)
                BgColorPickDialogBinding(
                    root as LinearLayout,
                    textView,
                    textView2,
                    colorPickerView,
                    recyclerView,
                    linearLayout,
                    view
                )
            }
            // PictureTweakDialogBinding: all fourteen lookups feed the constructor. The eleven
            // TextViews are distinguished only by their order in the argument list.
            4 -> {
                val root = fragment.requireView()
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296384) ?: throw missingView(root, 2131296384)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131296393) ?: throw missingView(root, 2131296393)
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131296422) ?: throw missingView(root, 2131296422)
                val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131296423) ?: throw missingView(root, 2131296423)
                val textView5 = ViewBindings.findChildViewById<TextView>(root, 2131296424) ?: throw missingView(root, 2131296424)
                val textView6 = ViewBindings.findChildViewById<TextView>(root, 2131296506) ?: throw missingView(root, 2131296506)
                val textView7 = ViewBindings.findChildViewById<TextView>(root, 2131296507) ?: throw missingView(root, 2131296507)
                val textView8 = ViewBindings.findChildViewById<TextView>(root, 2131296528) ?: throw missingView(root, 2131296528)
                val textView9 = ViewBindings.findChildViewById<TextView>(root, 2131296529) ?: throw missingView(root, 2131296529)
                val textView10 = ViewBindings.findChildViewById<TextView>(root, 2131296530) ?: throw missingView(root, 2131296530)
                val textView11 = ViewBindings.findChildViewById<TextView>(root, 2131296531) ?: throw missingView(root, 2131296531)
                val clipImageView = ViewBindings.findChildViewById<ClipImageView>(root, 2131296567) ?: throw missingView(root, 2131296567)
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(root, 2131296825) ?: throw missingView(root, 2131296825)
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131297540) ?: throw missingView(root, 2131297540)
                PictureTweakDialogBinding(
                    root as LinearLayout,
                    textView,
                    textView2,
                    textView3,
                    textView4,
                    textView5,
                    textView6,
                    textView7,
                    textView8,
                    textView9,
                    textView10,
                    textView11,
                    clipImageView,
                    progressBar,
                    frameLayout
                )
            }
            // DialogPrivacyConfirmBinding: four lookups, of which two feed the constructor. The
            // root is cast after only the first lookup, so a non-ConstraintLayout root fails
            // before the other three ids are checked.
            5 -> {
                val root = fragment.requireView()
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296379) ?: throw missingView(root, 2131296379)
                val rootLayout = root as ConstraintLayout
                ViewBindings.findChildViewById<TextView>(root, 2131297320) ?: throw missingView(root, 2131297320)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297321) ?: throw missingView(root, 2131297321)
                ViewBindings.findChildViewById<TextView>(root, 2131297322) ?: throw missingView(root, 2131297322)
                DialogPrivacyConfirmBinding(rootLayout, textView, textView2)
            }
            // DialogPrivacyBinding: eight lookups, of which four feed the constructor. It shares
            // four ids with branch 5, but keeps three of those views where branch 5 keeps two.
            6 -> {
                val root = fragment.requireView()
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296379) ?: throw missingView(root, 2131296379)
                ViewBindings.findChildViewById<ImageView>(root, 2131296390) ?: throw missingView(root, 2131296390)
                ViewBindings.findChildViewById<View>(root, 2131296786) ?: throw missingView(root, 2131296786)
                ViewBindings.findChildViewById<ImageView>(root, 2131296793) ?: throw missingView(root, 2131296793)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297319) ?: throw missingView(root, 2131297319)
                val textView3 = ViewBindings.findChildViewById<TextView>(root, 2131297320) ?: throw missingView(root, 2131297320)
                val textView4 = ViewBindings.findChildViewById<TextView>(root, 2131297321) ?: throw missingView(root, 2131297321)
                ViewBindings.findChildViewById<TextView>(root, 2131297322) ?: throw missingView(root, 2131297322)
                DialogPrivacyBinding(root as ConstraintLayout, textView, textView2, textView3, textView4)
            }
            // ReartCropDialogBinding: all seven lookups feed the constructor. The two ids
            // requested as Button here are requested as TextView in branches 3 and 4; Button is a
            // TextView subclass, so each layout can declare either class at those ids.
            7 -> {
                val root = fragment.requireView()
                val ratioRecyclerView = ViewBindings.findChildViewById<AspectRatioRecyclerView>(root, 2131296358) ?: throw missingView(root, 2131296358)
                val button = ViewBindings.findChildViewById<Button>(root, 2131296384) ?: throw missingView(root, 2131296384)
                val button2 = ViewBindings.findChildViewById<Button>(root, 2131296393) ?: throw missingView(root, 2131296393)
                val roundAngleLayout = ViewBindings.findChildViewById<BottomShowRoundAngleLinearLayout>(root, 2131296580) ?: throw missingView(root, 2131296580)
                val cropView = ViewBindings.findChildViewById<CropView>(root, 2131296590) ?: throw missingView(root, 2131296590)
                val photoView = ViewBindings.findChildViewById<GifPhotoView>(root, 2131296711) ?: throw missingView(root, 2131296711)
                // Branch 2 reads the same id as a plain FrameLayout. This branch needs the
                // FixedDimensionFrameLayout subclass that its own layout declares.
                val fixedDimensionLayout = ViewBindings.findChildViewById<FixedDimensionFrameLayout>(root, 2131296915) ?: throw missingView(root, 2131296915)
                ReartCropDialogBinding(
                    root as FrameLayout,
                    ratioRecyclerView,
                    button,
                    button2,
                    roundAngleLayout,
                    cropView,
                    photoView,
                    fixedDimensionLayout
                )
            }
            // VideoPlayDialogLayoutBinding: five lookups, of which three feed the constructor; the
            // ImageView and RelativeLayout only have to exist.
            14 -> {
                val root = fragment.requireView()
                ViewBindings.findChildViewById<ImageView>(root, 2131296570) ?: throw missingView(root, 2131296570)
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131297093) ?: throw missingView(root, 2131297093)
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131297443) ?: throw missingView(root, 2131297443)
                val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131297444) ?: throw missingView(root, 2131297444)
                val playerView = ViewBindings.findChildViewById<PlayerView>(root, 2131297527) ?: throw missingView(root, 2131297527)
                VideoPlayDialogLayoutBinding(root as ConstraintLayout, textView, textView2, playerView)
            }
            else -> {
                // Reached through invoke for every id that is neither an activity id nor one of
                // the fragment ids above, for example 19, 100 or -1. All three lookups feed
                // FragmentGifFileInfoDialogBinding, and the root must be a FrameLayout.
                val root = fragment.requireView()
                val imageView = ViewBindings.findChildViewById<YYImageView>(root, 2131296795) ?: throw missingView(root, 2131296795)
                val textView = ViewBindings.findChildViewById<YYTextView>(root, 2131297367) ?: throw missingView(root, 2131297367)
                val textView2 = ViewBindings.findChildViewById<YYTextView>(root, 2131297400) ?: throw missingView(root, 2131297400)
                FragmentGifFileInfoDialogBinding(root as FrameLayout, imageView, textView, textView2)
            }
        }
    }

    // Builds the error for a required view that is absent from the inflated layout.
    private fun missingView(root: View, id: Int): NullPointerException {
        // The resource name is resolved through the root's Resources. If the id cannot be
        // resolved, getResourceName throws Resources.NotFoundException, and that exception reaches
        // the caller instead of the NullPointerException below.
        val resourceName = root.resources.getResourceName(id)
        // The error is returned rather than thrown so that each lookup can end in "?: throw
        // missingView(...)". That expression has type Nothing, which lets each looked-up value be
        // non-null without a further check.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
