/*
 * Wraps views that already exist under an activity's or fragment's root in the matching generated
 * ViewBinding, and the integer kind given at construction chooses which layout is expected. As a
 * one-argument function object, invoke sends each kind to bindActivity or bindFragment and casts
 * its argument to ComponentActivity or Fragment to match. Each branch takes a root view and looks
 * up every required child by id. It throws as soon as one is absent, and otherwise passes the
 * views it keeps to the binding's constructor in positional order. Only kind is stored, so an
 * instance can be invoked repeatedly, but the views must already exist.
 */
package app.beltalor

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.synonex.videoinspector.exo.StyledPlayerView as PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import kotlin.jvm.internal.Lambda
import binding.callback.ActivityViews

import com.synonex.videoinspector.ads.base.AdFrameLayout
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding
import com.synonex.videoinspector.common.databinding.LoadingLayoutBinding
import com.synonex.videoinspector.concat.GifPresentViewForConcat
import com.synonex.videoinspector.databinding.ActivityContentBrowserBinding
import com.synonex.videoinspector.databinding.ActivityFeedbackBinding
import com.synonex.videoinspector.databinding.ActivityMemberLogoffBinding
import com.synonex.videoinspector.databinding.ActivityMembershipBinding
import com.synonex.videoinspector.databinding.ActivityNewPreviewImageBinding
import com.synonex.videoinspector.databinding.ActivityPreviewResourceBinding
import com.synonex.videoinspector.databinding.ActivityVideoTrim2gifBinding
import com.synonex.videoinspector.databinding.AdunlockDialogBinding
import com.synonex.videoinspector.databinding.ArtworkDeviceConflictDialogBinding
import com.synonex.videoinspector.databinding.DialogPrivacyUpdateBinding
import com.synonex.videoinspector.databinding.FragmentPreviewGifDetailBinding
import com.synonex.videoinspector.databinding.FragmentPreviewImageDetailBinding
import com.synonex.videoinspector.databinding.FragmentPreviewPagerBinding
import com.synonex.videoinspector.databinding.FragmentPreviewVideoDetailBinding
import com.synonex.videoinspector.databinding.GifAppendProgressBinding
import com.synonex.videoinspector.databinding.BeltaLorBinding
import com.synonex.videoinspector.databinding.GifFramesManageBinding
import com.synonex.videoinspector.databinding.GifFramesManageFrameTweakDialogBinding
import com.synonex.videoinspector.databinding.JalleRioDialogLayoutBinding
import com.synonex.videoinspector.databinding.GifProgressColorPickDialogBinding
import com.synonex.videoinspector.databinding.GifResultBinding
import com.synonex.videoinspector.databinding.GifToVideoBinding
import com.synonex.videoinspector.databinding.ImagePreviewDialogLayoutBinding
import com.synonex.videoinspector.databinding.ItemEmptyDirBinding
import com.synonex.videoinspector.databinding.LayoutFileBrowserBinding
import com.synonex.videoinspector.databinding.LayoutTypedBrowserBinding
import com.synonex.videoinspector.databinding.PurchaseDialogBinding
import com.synonex.videoinspector.databinding.PurchaseSuccessDialogBinding
import com.synonex.videoinspector.databinding.TypedContentSortDialogLayoutBinding
import com.synonex.videoinspector.databinding.VideoPreviewDialogLayoutBinding
import com.synonex.videoinspector.pelsalor.GifPresentViewForFrmMgr
import com.synonex.videoinspector.pelsalor.HorizontalColorPickRecyclerView
import com.synonex.videoinspector.gif.GifPresentView
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout
import com.synonex.videoinspector.photopick.ui.FixedDimensionFrameLayout2
import com.synonex.videoinspector.photopick.ui.widget.CheckView
import com.synonex.videoinspector.photopick.ui.widget.TitleView
import com.synonex.videoinspector.view.BounceScrollView
import com.synonex.videoinspector.view.BouncyHScrollView
import com.synonex.videoinspector.view.ColorPanelView
import com.synonex.videoinspector.view.ColorPickerView
import com.synonex.videoinspector.view.ColorfulRingProgressView
import com.synonex.videoinspector.view.SealDragSeekBar
import com.synonex.videoinspector.view.SimpleTitleBar
import com.synonex.videoinspector.view.TwoColorPanelView
import com.synonex.videoinspector.view.YYDialogConstraintLayout
import com.synonex.videoinspector.view.YYLinearLayout
import com.synonex.videoinspector.view.YYTextView
import com.synonex.videoinspector.view.YYView
import com.synonex.videoinspector.view.shimmer.ShimmerFrameLayout
import com.synonex.videoinspector.view.spinkit.SpinKitView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.tabs.TabLayout

// Binds the root view of an activity or fragment to its generated ViewBinding; kind selects the layout.
// The numbers are the layouts' view resource ids.
class ViewBindingFactory(val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {
    /**
     * Each kind from 0 to 28 appears exactly once in this when: eleven go to bindActivity and
     * eighteen to bindFragment. For example, kind 7 casts the argument to Fragment and returns a
     * LayoutTypedBrowserBinding. The cast runs before any lookup, so passing an activity for a
     * fragment kind, or null for either, throws at the cast without touching a view. The result is
     * typed Any, so callers must cast it to the binding class their kind produces.
     */
    override fun invoke(any: Any?): Any = when (kind) {
        // Kind 23 yields PurchaseSuccessDialogBinding, the fragment branch with fifteen lookups.
        23 -> bindFragment(any as Fragment)
        // Kind 17 yields GifAppendProgressBinding; its branch casts the root partway through its
        // lookups.
        17 -> bindActivity(any as ComponentActivity)
        // Kind 27 yields FragmentPreviewPagerBinding, which nests a second binding built from an
        // included view.
        27 -> bindFragment(any as Fragment)
        19 -> bindActivity(any as ComponentActivity)
        // Kind 24 yields FragmentPreviewGifDetailBinding, whose root must be a
        // FixedDimensionFrameLayout.
        24 -> bindFragment(any as Fragment)
        16 -> bindFragment(any as Fragment)
        // Kind 5 yields LoadingLayoutBinding. Its branch checks three children but passes only the
        // root to the constructor.
        5 -> bindFragment(any as Fragment)
        26 -> bindFragment(any as Fragment)
        // Kind 12 yields GifFramesManageBinding; that branch keeps every view it looks up.
        12 -> bindActivity(any as ComponentActivity)
        22 -> bindActivity(any as ComponentActivity)
        // Kind 2 yields LayoutFileBrowserBinding, with two RecyclerViews kept and one CardView
        // only checked.
        2 -> bindFragment(any as Fragment)
        21 -> bindActivity(any as ComponentActivity)
        // Kind 7 yields LayoutTypedBrowserBinding, the only branch that searches inside a child
        // view as well as the root.
        7 -> bindFragment(any as Fragment)
        1 -> bindActivity(any as ComponentActivity)
        8 -> bindFragment(any as Fragment)
        // Kind 6 yields TypedContentSortDialogLayoutBinding, whose root must be a YYLinearLayout.
        6 -> bindFragment(any as Fragment)
        14 -> bindActivity(any as ComponentActivity)
        // Kind 9 yields ActivityPreviewResourceBinding.
        9 -> bindActivity(any as ComponentActivity)
        18 -> bindFragment(any as Fragment)
        // Kind 11 yields GifFramesManageFrameTweakDialogBinding, with nineteen lookups, all of
        // them kept.
        11 -> bindFragment(any as Fragment)
        20 -> bindFragment(any as Fragment)
        10 -> bindActivity(any as ComponentActivity)
        // Kind 13 yields AdunlockDialogBinding, with a YYDialogConstraintLayout root.
        13 -> bindFragment(any as Fragment)
        // Kind 15 is the only branch that hands the whole job to a generated static bind method.
        15 -> bindFragment(any as Fragment)
        25 -> bindActivity(any as ComponentActivity)
        // Kind 0 yields BeltaLorBinding.
        0 -> bindActivity(any as ComponentActivity)
        4 -> bindFragment(any as Fragment)
        // Kind 28 has no branch of its own in bindFragment. It is served by that method's else
        // branch, which builds FragmentPreviewVideoDetailBinding.
        28 -> bindFragment(any as Fragment)
        // Only values outside 0..28 reach the else below. Such a value lands in bindActivity's own
        // else branch and is bound as ActivityVideoTrim2gifBinding, so an out-of-range kind needs
        // a ComponentActivity argument, not a Fragment.
        3 -> bindFragment(any as Fragment)
        else -> bindActivity(any as ComponentActivity)
    }

    /**
     * Public and keyed on the same kind, so it can be called directly. Any kind without a branch
     * here, including every fragment kind, ends in the else branch and expects the video-trim
     * layout. Each branch takes its root from ActivityViews.rootView and only looks up views
     * already in that tree; nothing is inflated here. Calling it again builds a new binding object
     * around the same views.
     */
    fun bindActivity(activity: ComponentActivity): ViewBinding {
        return when (kind) {
            // Kind 0 builds BeltaLorBinding, and its root must be a LinearLayout.
            0 -> {
                // Sixteen lookups: twelve results go to BeltaLorBinding and four are only
                // checked. With the root, the constructor takes thirteen arguments.
                val root = ActivityViews.rootView(activity)
                // The same pattern repeats for every lookup in this class. findChildViewById
                // returns null when no view below root carries the id, and the elvis then throws
                // NullPointerException. Its message comes from getResourceName, so the log shows
                // the resource's name instead of the number. If the id is unknown to the resources
                // at all, getResourceName itself throws Resources.NotFoundException while the
                // message is being built.
                val firstList = ViewBindings.findChildViewById<RecyclerView>(root, 2131296359)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296359)}")
                // Kinds 12, 17 and 19 look up id 2131296386 as an AppCompatImageView too. Each
                // lookup searches only the current root, so sharing the id across layouts does not
                // make them interfere.
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296386)}")
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296522)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296522)}")
                // Kinds 12, 14, 17 and 19 look up id 2131296709 as GifPresentViewForFrmMgr or
                // GifPresentView. Changing the class used for this id here therefore leaves those
                // layouts unaffected.
                val presentView = ViewBindings.findChildViewById<GifPresentViewForConcat>(root, 2131296709)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296709)}")
                // The result is discarded: this lookup only asserts the view exists. Removing it
                // would let the layout drop the view with no error from this branch.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296835)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296835)}")
                val firstPanel = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296845)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296845)}")
                // Another presence-only check. The branch fails here when this FrameLayout is
                // absent, even though the binding never receives it.
                ViewBindings.findChildViewById<FrameLayout>(root, 2131296912)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296912)}")
                val secondPanel = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131297054)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297054)}")
                val secondList = ViewBindings.findChildViewById<RecyclerView>(root, 2131297076)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297076)}")
                // The SealDragSeekBar at 2131297079 and the FixedDimensionFrameLayout2 at
                // 2131297083 are fetched as a pair. Kinds 12 and 14 fetch the same pair, while
                // kind 19 fetches only the seek bar.
                val seekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297079)}")
                val seekBarFrame = ViewBindings.findChildViewById<FixedDimensionFrameLayout2>(root, 2131297083)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297083)}")
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131297350)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297350)}")
                // Id 2131297362 is checked and thrown away here, and kind 17 treats it the same
                // way.
                ViewBindings.findChildViewById<TextView>(root, 2131297362)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297362)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297395)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297395)}")
                // Checked only. It sits between secondText and colorPanel in id order, but it has
                // no slot in the constructor.
                ViewBindings.findChildViewById<TextView>(root, 2131297446)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297446)}")
                val colorPanel = ViewBindings.findChildViewById<ColorPanelView>(root, 2131297534)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297534)}")
                BeltaLorBinding(
                    root as LinearLayout,
                    firstList,
                    imageView,
                    linearLayout,
                    presentView,
                    firstPanel,
                    secondPanel,
                    secondList,
                    seekBar,
                    seekBarFrame,
                    firstText,
                    secondText,
                    colorPanel
                )
            }
            // Kind 1 builds ActivityContentBrowserBinding from six lookups. It keeps five and only
            // checks the view at 2131297283.
            1 -> {
                val root = ActivityViews.rootView(activity)
                // A plain ImageView here, while kinds 9, 10, 14 and 22 fetch the same id
                // 2131296750 as AppCompatImageView.
                val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131296750)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296750)}")
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, 2131297237)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297237)}")
                // Fetched as a plain View and discarded, so only presence counts. Kind 10, kind 22
                // and the else branch also check this id, as RelativeLayout, RelativeLayout and
                // LinearLayout. Only kind 21 keeps it, as SimpleTitleBar.
                ViewBindings.findChildViewById<View>(root, 2131297283)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297283)}")
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131297467)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297467)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297500)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297500)}")
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131297528)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297528)}")
                // The root is cast to ConstraintLayout only after all six lookups succeed, so a
                // missing child is reported before a wrong root class would be.
                ActivityContentBrowserBinding(root as ConstraintLayout, imageView, tabLayout, firstText, secondText, viewPager)
            }
            // Kind 9 builds ActivityPreviewResourceBinding from six lookups, five of them kept.
            9 -> {
                val root = ActivityViews.rootView(activity)
                // A ConstraintLayout Group is an ordinary View with an id, so findChildViewById
                // finds it like any other child and it fills the first slot after the root.
                val group = ViewBindings.findChildViewById<Group>(root, 2131296375)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296375)}")
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296750)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296750)}")
                // Checked as a plain View and discarded. Kind 25 keeps the same id 2131296968 as a
                // ConstraintLayout.
                ViewBindings.findChildViewById<View>(root, 2131296968)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296968)}")
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131297094)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297094)}")
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131297370)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297370)}")
                // Id 2131297445 is also looked up in kind 25 and in fragment kinds 3, 4 and 8,
                // each time as a TextView.
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297445)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297445)}")
                // The constructor order is image group, image, pager, then the two texts. Swapping
                // firstText and secondText would still compile, so this order is the only thing
                // that puts each text view in its slot.
                ActivityPreviewResourceBinding(root as ConstraintLayout, group, imageView, viewPager, firstText, secondText)
            }
            // Kind 10 builds ActivityFeedbackBinding from six lookups. Five are kept, including a
            // WebView and a ColorfulRingProgressView.
            10 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296750)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296750)}")
                // The RelativeLayout at 2131297283 is required but not handed on.
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131297283)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297283)}")
                val button = ViewBindings.findChildViewById<Button>(root, 2131297485)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297485)}")
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131297546)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297546)}")
                val progressView = ViewBindings.findChildViewById<ColorfulRingProgressView>(root, 2131297549)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297549)}")
                // The WebView is the last lookup. If any earlier view is absent, the branch throws
                // before this lookup runs.
                val webView = ViewBindings.findChildViewById<WebView>(root, 2131297562)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297562)}")
                // The root is cast to ConstraintLayout after the lookups. A LinearLayout root, as
                // kind 21 uses, would fail here with ClassCastException.
                ActivityFeedbackBinding(root as ConstraintLayout, imageView, button, linearLayout, progressView, webView)
            }
            // Kind 12 builds GifFramesManageBinding. All eleven lookups are kept, so the
            // constructor takes twelve arguments with the root.
            12 -> {
                val root = ActivityViews.rootView(activity)
                val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296386)}")
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296521)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296521)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131296697)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296697)}")
                // The same id as kind 0's GifPresentViewForConcat, but this layout must hold a
                // GifPresentViewForFrmMgr there.
                val presentView = ViewBindings.findChildViewById<GifPresentViewForFrmMgr>(root, 2131296709)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296709)}")
                val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296756)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296756)}")
                // Fragment kind 6 looks up id 2131296848 as a YYLinearLayout; here it must be a
                // FrameLayout.
                val firstFrame = ViewBindings.findChildViewById<FrameLayout>(root, 2131296848)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296848)}")
                val secondFrame = ViewBindings.findChildViewById<FrameLayout>(root, 2131296850)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296850)}")
                // This is the same SealDragSeekBar and FixedDimensionFrameLayout2 pair that kinds
                // 0 and 14 use.
                val seekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297079)}")
                val seekBarFrame = ViewBindings.findChildViewById<FixedDimensionFrameLayout2>(root, 2131297083)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297083)}")
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131297394)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297394)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297416)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297416)}")
                // Since nothing in this branch is discarded, removing a lookup also means changing
                // this constructor call. The two images, two frames and two texts are same-typed
                // pairs, so their order decides which slot each one fills.
                GifFramesManageBinding(
                    root as LinearLayout,
                    firstImage,
                    linearLayout,
                    recyclerView,
                    presentView,
                    secondImage,
                    firstFrame,
                    secondFrame,
                    seekBar,
                    seekBarFrame,
                    firstText,
                    secondText
                )
            }
            // Kind 14 builds GifResultBinding from twenty-two lookups. It keeps twenty, so the
            // constructor takes twenty-one arguments with the root.
            14 -> {
                val root = ActivityViews.rootView(activity)
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296421)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296421)}")
                // AdFrameLayout comes second in the constructor, right after the first TextView,
                // matching the lookup order.
                val adFrame = ViewBindings.findChildViewById<AdFrameLayout>(root, 2131296674)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296674)}")
                val presentView = ViewBindings.findChildViewById<GifPresentView>(root, 2131296709)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296709)}")
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296750)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296750)}")
                val firstRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296836)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296836)}")
                val secondRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296852)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296852)}")
                // The ConstraintLayout at 2131296875 and the BouncyHScrollView on the next lookup
                // are only checked; neither reaches the binding.
                ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296875)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296875)}")
                ViewBindings.findChildViewById<BouncyHScrollView>(root, 2131296882)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296882)}")
                // Seven LinearLayout rows are kept in total. They are passed in the order fetched,
                // so the constructor's first to seventh row slots follow ascending ids.
                val thirdRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296923)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296923)}")
                val fourthRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296924)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296924)}")
                val fifthRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296955)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296955)}")
                val sixthRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296966)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296966)}")
                val seventhRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296967)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296967)}")
                val seekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297079)}")
                val seekBarFrame = ViewBindings.findChildViewById<FixedDimensionFrameLayout2>(root, 2131297083)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297083)}")
                // Kind 22 also keeps id 2131297229 as a plain View, as its secondView.
                val firstView = ViewBindings.findChildViewById<View>(root, 2131297229)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297229)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297384)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297384)}")
                // Three AppCompatTextView views share adjacent ids 2131297388 to 2131297390, and a
                // fourth uses 2131297402. They must arrive in this order, because the compiler
                // cannot tell them apart by type.
                val firstCompatText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297388)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297388)}")
                val secondCompatText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297389)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297389)}")
                val thirdCompatText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297390)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297390)}")
                val fourthCompatText = ViewBindings.findChildViewById<AppCompatTextView>(root, 2131297402)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297402)}")
                val secondView = ViewBindings.findChildViewById<View>(root, 2131297533)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297533)}")
                // The root is cast to LinearLayout only when the constructor is called, after
                // every child was found.
                GifResultBinding(
                    root as LinearLayout,
                    firstText,
                    adFrame,
                    presentView,
                    imageView,
                    firstRow,
                    secondRow,
                    thirdRow,
                    fourthRow,
                    fifthRow,
                    sixthRow,
                    seventhRow,
                    seekBar,
                    seekBarFrame,
                    firstView,
                    secondText,
                    firstCompatText,
                    secondCompatText,
                    thirdCompatText,
                    fourthCompatText,
                    secondView
                )
            }
            // Kind 17 builds GifAppendProgressBinding from twenty lookups. Seven are checks only
            // and thirteen are kept, so the constructor takes fourteen arguments.
            17 -> {
                val root = ActivityViews.rootView(activity)
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296386)}")
                val firstRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296520)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296520)}")
                val presentView = ViewBindings.findChildViewById<GifPresentView>(root, 2131296709)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296709)}")
                // This is the first of six LinearLayout lookups in this branch whose results are
                // dropped. They only assert that those rows exist.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296894)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296894)}")
                val secondRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296917)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296917)}")
                val thirdRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296921)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296921)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296931)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296931)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296952)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296952)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296956)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296956)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296957)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296957)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296961)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296961)}")
                // TwoColorPanelView is kept, unlike kind 0, which keeps a single ColorPanelView.
                val colorPanel = ViewBindings.findChildViewById<TwoColorPanelView>(root, 2131297103)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297103)}")
                // The root is cast here, partway through the lookups. A root that is not a
                // LinearLayout throws ClassCastException before the seek bars are checked, whereas
                // most branches cast only after every child was found. Moving this line changes
                // which error appears when a layout has both problems.
                val rootLayout = root as LinearLayout
                // Four DimensionSeekBar views are fetched: one at 2131297172, then three at
                // adjacent ids 2131297177 to 2131297179. They are passed in this order.
                val firstSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297172)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297172)}")
                val secondSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297177)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297177)}")
                val thirdSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297178)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297178)}")
                val fourthSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297179)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297179)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131297233)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297233)}")
                // Checked only, as kind 0 also does with id 2131297362.
                ViewBindings.findChildViewById<TextView>(root, 2131297362)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297362)}")
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131297448)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297448)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297493)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297493)}")
                // rootLayout is the value already cast above, so this call casts nothing itself.
                GifAppendProgressBinding(
                    rootLayout,
                    imageView,
                    firstRow,
                    presentView,
                    secondRow,
                    thirdRow,
                    colorPanel,
                    firstSeekBar,
                    secondSeekBar,
                    thirdSeekBar,
                    fourthSeekBar,
                    recyclerView,
                    firstText,
                    secondText
                )
            }
            // Kind 19 builds GifToVideoBinding from twenty-three lookups. Three are checks only
            // and twenty are kept, so the constructor takes twenty-one arguments.
            19 -> {
                val root = ActivityViews.rootView(activity)
                val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296386)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296386)}")
                val secondImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296408)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296408)}")
                val thirdImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296457)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296457)}")
                // Three TextViews at 2131296482, 2131296484 and 2131296486 fill slots four to six.
                // Their order matters because all share one type.
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296482)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296482)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296484)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296484)}")
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131296486)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296486)}")
                val fourthText = ViewBindings.findChildViewById<TextView>(root, 2131296523)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296523)}")
                // GifPresentView at id 2131296709, as in kinds 14 and 17.
                val presentView = ViewBindings.findChildViewById<GifPresentView>(root, 2131296709)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296709)}")
                // The LinearLayouts at 2131296858 and 2131296859 are required but dropped, and so
                // is 2131296964 further down.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296858)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296858)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296859)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296859)}")
                val firstRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296867)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296867)}")
                val secondRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296872)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296872)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296964)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296964)}")
                // Unlike kinds 0, 12 and 14, this branch does not fetch the
                // FixedDimensionFrameLayout2 at 2131297083.
                val seekBar = ViewBindings.findChildViewById<SealDragSeekBar>(root, 2131297079)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297079)}")
                // As in kind 17, the root is cast in the middle of the lookups. A wrong root class
                // therefore fails before the two DimensionSeekBars and seven TextViews below are
                // checked.
                val rootLayout = root as LinearLayout
                val firstDimensionBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297171)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297171)}")
                val secondDimensionBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131297173)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297173)}")
                // Seven trailing TextViews, fifthText to eleventhText, fill the last seven slots
                // in ascending id order.
                val fifthText = ViewBindings.findChildViewById<TextView>(root, 2131297374)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297374)}")
                val sixthText = ViewBindings.findChildViewById<TextView>(root, 2131297375)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297375)}")
                val seventhText = ViewBindings.findChildViewById<TextView>(root, 2131297381)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297381)}")
                val eighthText = ViewBindings.findChildViewById<TextView>(root, 2131297393)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297393)}")
                val ninthText = ViewBindings.findChildViewById<TextView>(root, 2131297435)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297435)}")
                val tenthText = ViewBindings.findChildViewById<TextView>(root, 2131297464)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297464)}")
                // The activity else branch also keeps id 2131297506, as its sixthText.
                val eleventhText = ViewBindings.findChildViewById<TextView>(root, 2131297506)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297506)}")
                // Eleven of the twenty arguments after the root are TextViews, so reordering them
                // compiles silently. The order in this call is the only mapping to the binding's
                // slots.
                GifToVideoBinding(
                    rootLayout,
                    firstImage,
                    secondImage,
                    thirdImage,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    presentView,
                    firstRow,
                    secondRow,
                    seekBar,
                    firstDimensionBar,
                    secondDimensionBar,
                    fifthText,
                    sixthText,
                    seventhText,
                    eighthText,
                    ninthText,
                    tenthText,
                    eleventhText
                )
            }
            // Kind 21 builds ActivityMemberLogoffBinding from four lookups, all kept.
            21 -> {
                val root = ActivityViews.rootView(activity)
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296405)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296405)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131297117)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297117)}")
                // The only branch that keeps id 2131297283, and it requires it to be a
                // SimpleTitleBar; other branches only check that id.
                val titleBar = ViewBindings.findChildViewById<SimpleTitleBar>(root, 2131297283)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297283)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297410)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297410)}")
                // The root must be a LinearLayout; it is cast after the four lookups succeed.
                ActivityMemberLogoffBinding(root as LinearLayout, firstText, recyclerView, titleBar, secondText)
            }
            // Kind 22 builds ActivityMembershipBinding, the largest branch: twenty-eight lookups,
            // six of them checks only. The constructor takes twenty-three arguments.
            22 -> {
                val root = ActivityViews.rootView(activity)
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296388)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296388)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296406)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296406)}")
                val firstRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296474)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296474)}")
                val firstImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296750)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296750)}")
                // This layout mixes classes: images at 2131296750 and 2131296781 must be
                // AppCompatImageView, while 2131296759 and 2131296763 need only be ImageView.
                val secondImage = ViewBindings.findChildViewById<ImageView>(root, 2131296759)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296759)}")
                val thirdImage = ViewBindings.findChildViewById<ImageView>(root, 2131296763)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296763)}")
                val fourthImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296781)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296781)}")
                // Three adjacent lookups are checks only: a ConstraintLayout, a LinearLayout and a
                // BounceScrollView. None of them reaches the binding.
                ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296839)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296839)}")
                ViewBindings.findChildViewById<LinearLayout>(root, 2131296846)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296846)}")
                ViewBindings.findChildViewById<BounceScrollView>(root, 2131296847)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296847)}")
                val panel = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296897)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296897)}")
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, 2131296907)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296907)}")
                // The ViewSwitcher is kept and passed between relativeLayout and secondRow.
                val viewSwitcher = ViewBindings.findChildViewById<ViewSwitcher>(root, 2131296908)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296908)}")
                val secondRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296922)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296922)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131296994)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296994)}")
                val firstView = ViewBindings.findChildViewById<View>(root, 2131297043)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297043)}")
                val secondView = ViewBindings.findChildViewById<View>(root, 2131297229)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297229)}")
                // Id 2131297283 is required here as a RelativeLayout but not kept.
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131297283)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297283)}")
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131297352)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297352)}")
                val fourthText = ViewBindings.findChildViewById<TextView>(root, 2131297354)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297354)}")
                val fifthText = ViewBindings.findChildViewById<TextView>(root, 2131297355)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297355)}")
                // Checked only. The sixth kept text comes right after it, so a dropped and a kept
                // TextView alternate here.
                ViewBindings.findChildViewById<TextView>(root, 2131297405)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297405)}")
                val sixthText = ViewBindings.findChildViewById<TextView>(root, 2131297417)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297417)}")
                // Checked only, like 2131297405 above. Only the adjacent 2131297434 becomes
                // seventhText.
                ViewBindings.findChildViewById<TextView>(root, 2131297433)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297433)}")
                val seventhText = ViewBindings.findChildViewById<TextView>(root, 2131297434)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297434)}")
                val eighthText = ViewBindings.findChildViewById<TextView>(root, 2131297503)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297503)}")
                val ninthText = ViewBindings.findChildViewById<TextView>(root, 2131297511)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297511)}")
                // ShimmerFrameLayout is the final lookup and the final constructor argument.
                val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, 2131297558)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297558)}")
                // The root is cast to ConstraintLayout here, and the twenty-two kept views follow
                // in lookup order. Nine of them are TextViews, so the order alone keeps each one
                // in its right slot.
                ActivityMembershipBinding(
                    root as ConstraintLayout,
                    firstText,
                    secondText,
                    firstRow,
                    firstImage,
                    secondImage,
                    thirdImage,
                    fourthImage,
                    panel,
                    relativeLayout,
                    viewSwitcher,
                    secondRow,
                    recyclerView,
                    firstView,
                    secondView,
                    thirdText,
                    fourthText,
                    fifthText,
                    sixthText,
                    seventhText,
                    eighthText,
                    ninthText,
                    shimmerLayout
                )
            }
            // Kind 25 builds ActivityNewPreviewImageBinding from six lookups, five of them kept.
            25 -> {
                val root = ActivityViews.rootView(activity)
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296545)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296545)}")
                // CheckView sits at 2131296546, right after the first TextView at 2131296545.
                val checkView = ViewBindings.findChildViewById<CheckView>(root, 2131296546)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296546)}")
                // Kept as a ConstraintLayout here, while kind 9 only checks the same id as a plain
                // View.
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131296968)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296968)}")
                // The FrameLayout at 2131297092 is required but not passed on.
                ViewBindings.findChildViewById<FrameLayout>(root, 2131297092)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297092)}")
                val titleView = ViewBindings.findChildViewById<TitleView>(root, 2131297290)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297290)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297445)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297445)}")
                // The root must be a LinearLayout, unlike kind 9, whose root is a
                // ConstraintLayout.
                ActivityNewPreviewImageBinding(root as LinearLayout, firstText, checkView, constraintLayout, titleView, secondText)
            }
            else -> {
                // From invoke, this branch is reached only by values outside 0..28. A direct call
                // with any kind lacking its own branch above, including every fragment kind, also
                // lands here and builds ActivityVideoTrim2gifBinding.
                val root = ActivityViews.rootView(activity)
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296509)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296509)}")
                // Id 2131296522 is a TextView here, but kind 0 requires a LinearLayout under the
                // same id.
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296522)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296522)}")
                // Checked only; the TextView at 2131296582 never reaches the binding.
                ViewBindings.findChildViewById<TextView>(root, 2131296582)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296582)}")
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296740)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296740)}")
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(root, 2131297114)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297114)}")
                // Id 2131297283 must be a LinearLayout in this layout. Its result is discarded.
                ViewBindings.findChildViewById<LinearLayout>(root, 2131297283)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297283)}")
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131297306)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297306)}")
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131297443)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297443)}")
                val fourthText = ViewBindings.findChildViewById<TextView>(root, 2131297444)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297444)}")
                // Three adjacent ids, 2131297505 to 2131297507, become fifthText to seventhText in
                // that order.
                val fifthText = ViewBindings.findChildViewById<TextView>(root, 2131297505)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297505)}")
                val sixthText = ViewBindings.findChildViewById<TextView>(root, 2131297506)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297506)}")
                val seventhText = ViewBindings.findChildViewById<TextView>(root, 2131297507)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297507)}")
                // PlayerView is the import alias for StyledPlayerView. Fragment kind 8 and the
                // fragment else branch look up the same id 2131297527.
                val playerView = ViewBindings.findChildViewById<PlayerView>(root, 2131297527)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297527)}")
                // Twelve arguments with the root, which is cast to ConstraintLayout only after all
                // thirteen lookups succeed.
                ActivityVideoTrim2gifBinding(
                    root as ConstraintLayout,
                    firstText,
                    secondText,
                    imageView,
                    relativeLayout,
                    linearLayout,
                    thirdText,
                    fourthText,
                    fifthText,
                    sixthText,
                    seventhText,
                    playerView
                )
            }
        }
    }

    /**
     * Each branch starts from fragment.requireView(), which throws IllegalStateException when the
     * fragment has no view. Call this only after onCreateView has returned a view and before
     * onDestroyView. Any kind without its own branch, kind 28 included, falls to the else branch
     * and expects the video-detail layout.
     */
    fun bindFragment(fragment: Fragment): ViewBinding {
        return when (kind) {
            // Kind 2 builds LayoutFileBrowserBinding from three lookups, two of them kept.
            2 -> {
                val root = fragment.requireView()
                val firstList = ViewBindings.findChildViewById<RecyclerView>(root, 2131296678)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296678)}")
                val secondList = ViewBindings.findChildViewById<RecyclerView>(root, 2131296693)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296693)}")
                // The CardView at 2131297067 is only checked; the binding gets the root and the
                // two lists.
                ViewBindings.findChildViewById<CardView>(root, 2131297067)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297067)}")
                LayoutFileBrowserBinding(root as ConstraintLayout, firstList, secondList)
            }
            // Kind 3 builds JalleRioDialogLayoutBinding. It shares the ids 2131296570, 2131297093
            // and 2131297445 with kinds 4 and 8.
            3 -> {
                val root = fragment.requireView()
                val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131296570)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296570)}")
                // GifPresentView here uses id 2131296710, which kind 24 also uses. The activity
                // branches use 2131296709 instead.
                val presentView = ViewBindings.findChildViewById<GifPresentView>(root, 2131296710)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296710)}")
                // Kinds 4 and 8 also check the RelativeLayout at 2131297093 and then drop it.
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131297093)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297093)}")
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131297445)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297445)}")
                JalleRioDialogLayoutBinding(root as ConstraintLayout, imageView, presentView, textView)
            }
            // Kind 4 builds ImagePreviewDialogLayoutBinding from five lookups, four of them kept.
            4 -> {
                val root = fragment.requireView()
                val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131296570)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296570)}")
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296895)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296895)}")
                // The same PhotoView id and LinearLayout id 2131296895 appear again in kind 26.
                val photoView = ViewBindings.findChildViewById<PhotoView>(root, 2131297073)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297073)}")
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131297093)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297093)}")
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131297445)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297445)}")
                ImagePreviewDialogLayoutBinding(root as ConstraintLayout, imageView, linearLayout, photoView, textView)
            }
            // Kind 5 builds LoadingLayoutBinding. All three lookups are presence checks, so the
            // children are still required even though the binding receives none of them.
            5 -> {
                val root = fragment.requireView()
                ViewBindings.findChildViewById<ProgressBar>(root, 2131296825)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296825)}")
                ViewBindings.findChildViewById<View>(root, 2131296826)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296826)}")
                ViewBindings.findChildViewById<YYTextView>(root, 2131296830)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296830)}")
                // Only the root is passed, cast to ConstraintLayout.
                LoadingLayoutBinding(root as ConstraintLayout)
            }
            // Kind 6 builds TypedContentSortDialogLayoutBinding from eighteen lookups. Four are
            // checks only and fourteen are kept, so the constructor takes fifteen arguments.
            6 -> {
                val root = fragment.requireView()
                val firstBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296470)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296470)}")
                val secondBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296471)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296471)}")
                // Checked only, while the next id, 2131296516, is kept as textView.
                ViewBindings.findChildViewById<TextView>(root, 2131296515)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296515)}")
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131296516)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296516)}")
                val button = ViewBindings.findChildViewById<Button>(root, 2131296526)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296526)}")
                // Four ImageViews at adjacent ids 2131296557 to 2131296560 fill four same-typed
                // slots. Swapping them would compile, so the lookup order sets their meaning.
                val firstImage = ViewBindings.findChildViewById<ImageView>(root, 2131296557)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296557)}")
                val secondImage = ViewBindings.findChildViewById<ImageView>(root, 2131296558)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296558)}")
                val thirdImage = ViewBindings.findChildViewById<ImageView>(root, 2131296559)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296559)}")
                val fourthImage = ViewBindings.findChildViewById<ImageView>(root, 2131296560)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296560)}")
                // Fetched as a YYLinearLayout, the same class as the root. Kind 12 expects a
                // FrameLayout under this id.
                val innerLayout = ViewBindings.findChildViewById<YYLinearLayout>(root, 2131296848)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296848)}")
                // Four LinearLayout rows at adjacent ids 2131296945 to 2131296948, passed in that
                // order.
                val firstRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296945)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296945)}")
                val secondRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296946)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296946)}")
                val thirdRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296947)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296947)}")
                val fourthRow = ViewBindings.findChildViewById<LinearLayout>(root, 2131296948)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296948)}")
                val yyView = ViewBindings.findChildViewById<YYView>(root, 2131297213)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297213)}")
                // Three trailing TextViews at 2131297489, 2131297490 and 2131297500 are checked
                // and dropped.
                ViewBindings.findChildViewById<TextView>(root, 2131297489)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297489)}")
                ViewBindings.findChildViewById<TextView>(root, 2131297490)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297490)}")
                ViewBindings.findChildViewById<TextView>(root, 2131297500)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297500)}")
                // The root is cast to YYLinearLayout, not a plain LinearLayout. A layout whose
                // root is any other class fails here even when every child was found.
                TypedContentSortDialogLayoutBinding(
                    root as YYLinearLayout,
                    firstBox,
                    secondBox,
                    textView,
                    button,
                    firstImage,
                    secondImage,
                    thirdImage,
                    fourthImage,
                    innerLayout,
                    firstRow,
                    secondRow,
                    thirdRow,
                    fourthRow,
                    yyView
                )
            }
            // Kind 7 builds LayoutTypedBrowserBinding. It also assembles a nested
            // ItemEmptyDirBinding from a view found inside the root.
            7 -> {
                val root = fragment.requireView()
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296532)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296532)}")
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, 2131296613)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296613)}")
                // This view is the root of an included empty-state layout; its own children are
                // searched next.
                val emptyRoot = ViewBindings.findChildViewById<View>(root, 2131296640)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296640)}")
                // The included empty-state layout reports its own missing children.
                ViewBindings.findChildViewById<ImageView>(emptyRoot, 2131296676)
                    ?: throw NullPointerException("Missing required view with ID: ${emptyRoot.resources.getResourceName(2131296676)}")
                // The cast sits between the two nested lookups. A root of the wrong class throws
                // ClassCastException before the TextView at 2131297046 is checked.
                val emptyLayout = emptyRoot as LinearLayout
                // The search starts at emptyRoot, so the TextView must be inside the included
                // layout; a view with this id elsewhere in the fragment does not count.
                val emptyText = ViewBindings.findChildViewById<TextView>(emptyRoot, 2131297046)
                    ?: throw NullPointerException("Missing required view with ID: ${emptyRoot.resources.getResourceName(2131297046)}")
                // The same LinearLayout is passed twice, once as the nested binding's root and
                // again as its second argument.
                val emptyBinding = ItemEmptyDirBinding(emptyLayout, emptyLayout, emptyText)
                // The remaining lookups go back to searching from the fragment's root.
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296831)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296831)}")
                val yyLayout = ViewBindings.findChildViewById<YYLinearLayout>(root, 2131296942)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296942)}")
                // The SpinKitView at 2131297127 is only checked.
                ViewBindings.findChildViewById<SpinKitView>(root, 2131297127)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297127)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297413)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297413)}")
                val yyText = ViewBindings.findChildViewById<YYTextView>(root, 2131297480)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297480)}")
                // The root is a FrameLayout here, and the nested emptyBinding takes the fourth
                // slot. Eight arguments in total.
                LayoutTypedBrowserBinding(
                    root as FrameLayout,
                    firstText,
                    recyclerView,
                    emptyBinding,
                    linearLayout,
                    yyLayout,
                    secondText,
                    yyText
                )
            }
            // Kind 8 builds VideoPreviewDialogLayoutBinding. It uses the same image, checked
            // RelativeLayout and TextView ids as kinds 3 and 4, plus a player.
            8 -> {
                val root = fragment.requireView()
                val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131296570)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296570)}")
                ViewBindings.findChildViewById<RelativeLayout>(root, 2131297093)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297093)}")
                val textView = ViewBindings.findChildViewById<TextView>(root, 2131297445)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297445)}")
                // StyledPlayerView under the alias PlayerView, at the id also used by the activity
                // else branch.
                val playerView = ViewBindings.findChildViewById<PlayerView>(root, 2131297527)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297527)}")
                VideoPreviewDialogLayoutBinding(root as ConstraintLayout, imageView, textView, playerView)
            }
            // Kind 11 builds GifFramesManageFrameTweakDialogBinding. All nineteen lookups are
            // kept, so the constructor takes twenty arguments.
            11 -> {
                val root = fragment.requireView()
                // Eight CheckBoxes at adjacent ids 2131296346 to 2131296353 fill eight same-typed
                // slots in this order; a ninth follows later.
                val firstBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296346)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296346)}")
                val secondBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296347)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296347)}")
                val thirdBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296348)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296348)}")
                val fourthBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296349)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296349)}")
                val fifthBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296350)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296350)}")
                val sixthBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296351)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296351)}")
                val seventhBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296352)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296352)}")
                val eighthBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296353)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296353)}")
                // Five TextViews follow the checkboxes and go to the constructor right after them.
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296384)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296384)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296393)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296393)}")
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131296498)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296498)}")
                val fourthText = ViewBindings.findChildViewById<TextView>(root, 2131296510)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296510)}")
                val fifthText = ViewBindings.findChildViewById<TextView>(root, 2131296511)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296511)}")
                // HorizontalColorPickRecyclerView at 2131296572 sits between the texts and the
                // ninth checkbox.
                val colorPicker = ViewBindings.findChildViewById<HorizontalColorPickRecyclerView>(root, 2131296572)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296572)}")
                // ninthBox is passed after colorPicker, following the id order, not grouped with
                // the other eight boxes.
                val ninthBox = ViewBindings.findChildViewById<CheckBox>(root, 2131296691)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296691)}")
                val photoView = ViewBindings.findChildViewById<PhotoView>(root, 2131296699)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296699)}")
                // DimensionSeekBar at 2131296703; the activity kinds 17 and 19 use it under other
                // ids.
                val seekBar = ViewBindings.findChildViewById<DimensionSeekBar>(root, 2131296703)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296703)}")
                val sixthText = ViewBindings.findChildViewById<TextView>(root, 2131297397)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297397)}")
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131297540)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297540)}")
                // The root must be a LinearLayout. With nine CheckBoxes and six TextViews, most
                // slots can be swapped without a compile error, so keep this order.
                GifFramesManageFrameTweakDialogBinding(
                    root as LinearLayout,
                    firstBox,
                    secondBox,
                    thirdBox,
                    fourthBox,
                    fifthBox,
                    sixthBox,
                    seventhBox,
                    eighthBox,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    fifthText,
                    colorPicker,
                    ninthBox,
                    photoView,
                    seekBar,
                    sixthText,
                    frameLayout
                )
            }
            // Kind 13 builds AdunlockDialogBinding from six lookups. Three are kept and three are
            // checked only.
            13 -> {
                val root = fragment.requireView()
                // Id 2131296393 opens kinds 16, 18 and 20's neighbour branches too: kinds 16 and
                // 18 keep it as their first TextView.
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296393)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296393)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296450)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296450)}")
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131296452)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296452)}")
                // Ids 2131297320, 2131297322 and 2131297341 are checked and dropped. Kind 18 keeps
                // 2131297320 instead.
                ViewBindings.findChildViewById<TextView>(root, 2131297320)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297320)}")
                ViewBindings.findChildViewById<TextView>(root, 2131297322)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297322)}")
                ViewBindings.findChildViewById<TextView>(root, 2131297341)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297341)}")
                // The root must be a YYDialogConstraintLayout, as in kind 18.
                AdunlockDialogBinding(root as YYDialogConstraintLayout, firstText, secondText, thirdText)
            }
            // Delegates to the generated static bind on ArtworkDeviceConflictDialogBinding instead
            // of listing lookups here. Any failure comes from that method.
            15 -> ArtworkDeviceConflictDialogBinding.bind(fragment.requireView())
            // Kind 16 builds GifProgressColorPickDialogBinding from three lookups, all kept.
            16 -> {
                val root = fragment.requireView()
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296393)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296393)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296478)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296478)}")
                // ColorPickerView at 2131296573, one id after kind 11's
                // HorizontalColorPickRecyclerView.
                val colorPicker = ViewBindings.findChildViewById<ColorPickerView>(root, 2131296573)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296573)}")
                // The root must be a LinearLayout.
                GifProgressColorPickDialogBinding(root as LinearLayout, firstText, secondText, colorPicker)
            }
            // Kind 18 builds PurchaseDialogBinding from four lookups, three of them kept.
            18 -> {
                val root = fragment.requireView()
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296393)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296393)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296450)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296450)}")
                // Kept here as thirdText, while kinds 13 and 20 only check id 2131297320.
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131297320)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297320)}")
                // Checked only, as in kinds 13 and 20.
                ViewBindings.findChildViewById<TextView>(root, 2131297322)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297322)}")
                PurchaseDialogBinding(root as YYDialogConstraintLayout, firstText, secondText, thirdText)
            }
            // Kind 20 builds DialogPrivacyUpdateBinding from five lookups, three of them kept.
            20 -> {
                val root = fragment.requireView()
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296379)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296379)}")
                ViewBindings.findChildViewById<TextView>(root, 2131297320)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297320)}")
                // The kept 2131297321 sits between the two checked ids 2131297320 and 2131297322,
                // so the kept and dropped lookups interleave.
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131297321)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297321)}")
                ViewBindings.findChildViewById<TextView>(root, 2131297322)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297322)}")
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131297404)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297404)}")
                // The root must be a plain ConstraintLayout, not the YYDialogConstraintLayout that
                // kinds 13 and 18 use.
                DialogPrivacyUpdateBinding(root as ConstraintLayout, firstText, secondText, thirdText)
            }
            // Kind 23 builds PurchaseSuccessDialogBinding from fifteen lookups. Five are checks
            // only and ten are kept, so the constructor takes eleven arguments.
            23 -> {
                val root = fragment.requireView()
                val firstText = ViewBindings.findChildViewById<TextView>(root, 2131296387)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296387)}")
                val secondText = ViewBindings.findChildViewById<TextView>(root, 2131296391)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296391)}")
                // The only AppCompatImageView in this branch; the other image lookups accept a
                // plain ImageView.
                val compatImage = ViewBindings.findChildViewById<AppCompatImageView>(root, 2131296400)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296400)}")
                // Two plain Views, at 2131296862 and 2131297078, are required and dropped.
                ViewBindings.findChildViewById<View>(root, 2131296862)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296862)}")
                ViewBindings.findChildViewById<View>(root, 2131297078)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297078)}")
                val firstImage = ViewBindings.findChildViewById<ImageView>(root, 2131297105)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297105)}")
                // The ImageView at 2131297106 and the ConstraintLayout at 2131297107 are only
                // checked. Kept images sit on both sides of them.
                ViewBindings.findChildViewById<ImageView>(root, 2131297106)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297106)}")
                ViewBindings.findChildViewById<ConstraintLayout>(root, 2131297107)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297107)}")
                // thirdText at 2131297108 falls between image ids, so the constructor gets
                // firstImage, thirdText and then secondImage, in lookup order, not by type.
                val thirdText = ViewBindings.findChildViewById<TextView>(root, 2131297108)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297108)}")
                val secondImage = ViewBindings.findChildViewById<ImageView>(root, 2131297109)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297109)}")
                val thirdImage = ViewBindings.findChildViewById<ImageView>(root, 2131297110)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297110)}")
                val fourthText = ViewBindings.findChildViewById<TextView>(root, 2131297342)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297342)}")
                val fifthText = ViewBindings.findChildViewById<TextView>(root, 2131297418)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297418)}")
                val sixthText = ViewBindings.findChildViewById<TextView>(root, 2131297419)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297419)}")
                // The last lookup, the TextView at 2131297457, is checked only.
                ViewBindings.findChildViewById<TextView>(root, 2131297457)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297457)}")
                // The root is cast to ConstraintLayout after all fifteen lookups succeed.
                PurchaseSuccessDialogBinding(
                    root as ConstraintLayout,
                    firstText,
                    secondText,
                    compatImage,
                    firstImage,
                    thirdText,
                    secondImage,
                    thirdImage,
                    fourthText,
                    fifthText,
                    sixthText
                )
            }
            // Kind 24 builds FragmentPreviewGifDetailBinding from a single lookup.
            24 -> {
                val root = fragment.requireView()
                val presentView = ViewBindings.findChildViewById<GifPresentView>(root, 2131296710)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296710)}")
                // The root must be a FixedDimensionFrameLayout, the same root class as the else
                // branch.
                FragmentPreviewGifDetailBinding(root as FixedDimensionFrameLayout, presentView)
            }
            // Kind 26 builds FragmentPreviewImageDetailBinding, with the same LinearLayout and
            // PhotoView ids as kind 4 but no image or text.
            26 -> {
                val root = fragment.requireView()
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131296895)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296895)}")
                val photoView = ViewBindings.findChildViewById<PhotoView>(root, 2131297073)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297073)}")
                // A plain FrameLayout root here, unlike kinds 24 and 28.
                FragmentPreviewImageDetailBinding(root as FrameLayout, linearLayout, photoView)
            }
            // Kind 27 builds FragmentPreviewPagerBinding, nesting a binding for an included
            // progress layout.
            27 -> {
                val root = fragment.requireView()
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, 2131297059)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297059)}")
                // Fetched as a plain View, since its only use is as the root passed to the nested
                // bind call.
                val progressRoot = ViewBindings.findChildViewById<View>(root, 2131297543)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297543)}")
                // The generated bind on HpLayoutProgressDialogBinding checks and wraps the
                // included view's children, so failures inside that layout come from that method.
                val progressBinding = HpLayoutProgressDialogBinding.bind(progressRoot)
                // Takes the FrameLayout root, the pager and the nested binding, in that order.
                FragmentPreviewPagerBinding(root as FrameLayout, viewPager, progressBinding)
            }
            else -> {
                // Reached by kind 28, and by any other kind without a branch above when
                // bindFragment is called directly.
                val root = fragment.requireView()
                val playerView = ViewBindings.findChildViewById<PlayerView>(root, 2131297527)
                    ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297527)}")
                // The root must be a FixedDimensionFrameLayout that holds the player at
                // 2131297527.
                FragmentPreviewVideoDetailBinding(root as FixedDimensionFrameLayout, playerView)
            }
        }
    }
}
