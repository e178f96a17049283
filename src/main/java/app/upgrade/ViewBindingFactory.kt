/*
 * Turns an integer kind into the view binding for a screen that is already inflated. invoke sends
 * the argument to bindActivity for the activity kinds and to bindFragment for the rest, and each
 * of those picks one layout's binding class from the same kind. Every branch starts from a root
 * view and looks up each required child ID in a fixed order. It throws NullPointerException at the
 * first ID that is missing, then passes the root and the found views to the binding's constructor.
 * The kind, fixed at construction, is the only state, so one instance always binds the same layout
 * and can be called repeatedly.
 */
package app.upgrade

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import kotlin.jvm.internal.Lambda

import binding.callback.ActivityViews

import com.synonex.videoinspector.ads.base.AdFrameLayout
import com.synonex.videoinspector.artwork.ArtworkPlayView
import com.synonex.videoinspector.artwork.PlaySpeedSeekBar
import com.synonex.videoinspector.artwork.PlayView
import com.synonex.videoinspector.artwork.aspectratio.AspectRatioRecyclerView
import com.synonex.videoinspector.artwork.aspectratio.cropper.CropView
import com.synonex.videoinspector.artwork.fentador.AnimatableFrameView
import com.synonex.videoinspector.artwork.fentador.DisplaySettledPhotoView
import com.synonex.videoinspector.artwork.ellavan.ArtworkSampleRecyclerView
import com.synonex.videoinspector.artwork.ellavan.DimensionSeekBar
import com.synonex.videoinspector.artwork.ellavan.product.ProductGifPresentView
import com.synonex.videoinspector.compress.GifPresentViewForCompress
import com.synonex.videoinspector.compress.MostHeightTextView
import com.synonex.videoinspector.databinding.ActivityAboutusBinding
import com.synonex.videoinspector.databinding.ActivityArtworkPostDevBinding
import com.synonex.videoinspector.databinding.ActivityFentaDorBinding
import com.synonex.videoinspector.databinding.ActivityMainAlarmsBinding
import com.synonex.videoinspector.databinding.ActivityMainBinding
import com.synonex.videoinspector.databinding.ActivityMainFeaturesBinding
import com.synonex.videoinspector.databinding.ActivityMainSideMembershipBinding
import com.synonex.videoinspector.databinding.ActivityMainSideMenuBinding
import com.synonex.videoinspector.databinding.ActivityPlayBoardBinding
import com.synonex.videoinspector.databinding.ActivityProductUnveilBinding
import com.synonex.videoinspector.databinding.ActivitySplashBinding
import com.synonex.videoinspector.databinding.ActivityWebviewBinding
import com.synonex.videoinspector.databinding.ArtWorkCropBinding
import com.synonex.videoinspector.databinding.ArtWorkMainPanelBinding
import com.synonex.videoinspector.databinding.ArtWorkTitleBarBinding
import com.synonex.videoinspector.databinding.ArtworkDeviceConflictDialogBinding
import com.synonex.videoinspector.databinding.ArtworkPostdevNosampleDialogBinding
import com.synonex.videoinspector.databinding.ArtworkPostdevProcessingDialogBinding
import com.synonex.videoinspector.databinding.ArtworkSampleProcessingDialogBinding
import com.synonex.videoinspector.databinding.FragmentFramePreviewBinding
import com.synonex.videoinspector.databinding.CyleRaBinding
import com.synonex.videoinspector.databinding.CyleRaSampleNotAlignBinding
import com.synonex.videoinspector.databinding.LayoutUpgradeDialogBinding
import com.synonex.videoinspector.databinding.PostDevLargeFinalSizeTipsBinding
import com.synonex.videoinspector.databinding.PostDevMakePanelBinding
import com.synonex.videoinspector.databinding.PostDevOverallMakePanelBinding
import com.synonex.videoinspector.databinding.PostDevSampleTweakPanelBinding
import com.synonex.videoinspector.databinding.PostDevSummaryPanelBinding
import com.synonex.videoinspector.databinding.QqShareRemindBinding
import com.synonex.videoinspector.databinding.WechatShareRemindBinding
import com.synonex.videoinspector.view.AutoResizeTextView
import com.synonex.videoinspector.view.BounceScrollView
import com.synonex.videoinspector.view.BouncyHScrollView
import com.synonex.videoinspector.view.RoundCornerProgressBar
import com.synonex.videoinspector.view.SealDragSeekBar
import com.synonex.videoinspector.view.SimpleTitleBar
import com.synonex.videoinspector.view.SwitchButton
import com.synonex.videoinspector.view.YYImageView
import com.synonex.videoinspector.view.YYLinearLayout
import com.synonex.videoinspector.view.YYRelativeLayout
import com.synonex.videoinspector.view.YYTextView
import com.synonex.videoinspector.view.YYView
import com.synonex.videoinspector.view.shimmer.ShimmerFrameLayout
import com.synonex.videoinspector.view.spinkit.SpinKitView

/**
 * 按 kind 为 Activity 或 Fragment 绑定对应的布局；
 * 缺少必需的子 View 时抛出 NullPointerException。
 */
class ViewBindingFactory(@JvmField val kind: Int) : Lambda<Any>(1), Function1<Any?, Any> {

    /**
     * This is the entry point reached through the Function1 interface, so callers can hold the
     * object as a plain (Any?) -> Any and get the ViewBinding back typed as Any. The cast of p
     * happens before any lookup. A null argument, or an object of the other sort (a Fragment when
     * kind is 8, or an activity when kind is 10), fails at the cast and no view is searched.
     * Example: kind 15 casts p to Fragment, enters bindFragment and ends in
     * FragmentFramePreviewBinding.
     */
    override fun invoke(p: Any?): Any {
        // 每个 kind 固定对应 Activity 布局或 Fragment 布局
        return when (kind) {
            // Every Fragment kind listed here has its own case in bindFragment. Any kind outside 0
            // to 28, such as 29 or -1, falls to the else branch below and is treated as a Fragment
            // kind. It then misses every numbered case in bindFragment and binds
            // CyleRaSampleNotAlignBinding.
            1, 10, 11, 12, 13, 15, 16, 23, 24, 26, 27 -> bindFragment(p as Fragment)
            // Kind 28 has no case of its own in bindActivity, so it falls into that method's else
            // branch and builds CyleRaBinding. A kind added to this list without a matching
            // case in bindActivity would bind that same layout with no error until a required view
            // is missing. The `when` takes the first matching branch, so a kind listed both here
            // and in the Fragment list above would always go the Fragment way.
            0, 2, 3, 4, 5, 6, 7, 8, 9, 14, 17, 18, 19, 20, 21, 22, 25, 28 -> bindActivity(p as ComponentActivity)
            else -> bindFragment(p as Fragment)
        }
    }

    /**
     * Builds the binding for an activity layout, using the view that ActivityViews.findRootView
     * returns for the activity as the root. The method is public, so a caller can skip invoke's
     * routing. Called directly, any kind without its own case here, such as fragment kinds 1 or
     * 10, reaches the else branch and is bound as CyleRaBinding. Each branch stops at the first
     * null lookup, so the exception names only the first missing ID in code order, never all of
     * them.
     */
    fun bindActivity(activity: ComponentActivity): ViewBinding {
        // Kinds are matched by plain equality. Each case ends with its own return, so the value of
        // the `when` is never used on those paths. A wrong kind does not fail by itself: it picks
        // another layout, and an error appears only if a required ID is absent or a root cast does
        // not hold.
        return when (kind) {
            // Kind 0 builds ActivityAboutusBinding. It stores four child views under a
            // LinearLayout root and also requires 2131297283, which it does not keep.
            0 -> {
                // Every lookup below searches under this root. ViewBindings.findChildViewById
                // walks the root's children and their subtrees but does not test the root itself,
                // and it returns null when the root is not a ViewGroup. With a non-ViewGroup root,
                // every branch fails on its first lookup.
                val rootView = ActivityViews.findRootView(activity)
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296394)
                // The message is built only on failure. getResourceName turns the number into its
                // resource name, in package:type/entry form, so the exception text shows a
                // readable name rather than the integer. That call needs the ID to exist in the
                // app's resources.
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296394)))
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296750)
                if (imageView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296750)))
                // 2131297283 is required but not kept, so the binding exposes no field for it. The
                // same ID is looked up as SimpleTitleBar in kinds 7 and 9, as ConstraintLayout in
                // kinds 12 and 14, and as RelativeLayout here and in kind 10. Each of those
                // layouts declares its own view under that ID.
                if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131297283) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297283)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297363)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297363)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297504)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297504)))
                // The root is cast to LinearLayout only after every lookup has succeeded. A
                // missing child is therefore reported before a wrong root class, and a root of
                // another class throws ClassCastException here. The arguments follow the lookup
                // order: root, textView1, imageView, textView2, textView3.
                return ActivityAboutusBinding((rootView as LinearLayout), textView1, imageView, textView2, textView3)
            }
            // Kind 2 builds ActivityMainBinding. Its root must be a DrawerLayout, and the three
            // IDs 2131296369, 2131296720 and 2131296726 are checked but not stored.
            2 -> {
                val rootView = ActivityViews.findRootView(activity)
                // 2131296369 is also required as a plain View by kind 1 in bindFragment. Here, as
                // there, only its presence matters.
                if (ViewBindings.findChildViewById<View>(rootView, 2131296369) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296369)))
                // This is the only AdFrameLayout lookup in the factory. It is stored as the
                // binding's second argument.
                val adLayout = ViewBindings.findChildViewById<AdFrameLayout>(rootView, 2131296674)
                if (adLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296674)))
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296720) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296720)))
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296726) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296726)))
                // The cast sits between lookups. If the root is not a DrawerLayout,
                // ClassCastException comes only after 2131296369, 2131296674, 2131296720 and
                // 2131296726 were all found. A missing 2131296764 or 2131297229 is then never
                // reported.
                val drawerLayout = rootView as DrawerLayout
                val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131296764)
                if (imageView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296764)))
                // Checked as a plain View, so any view class with this ID satisfies the lookup.
                // The same ID is required as a View in kind 17 and in the CyleRaBinding
                // branch.
                val view = ViewBindings.findChildViewById<View>(rootView, 2131297229)
                if (view == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297229)))
                // drawerLayout is passed twice, once as the binding's root and once as a stored
                // view. Both slots refer to the same object, so changes made through either are
                // seen by the other.
                return ActivityMainBinding(drawerLayout, adLayout, drawerLayout, imageView, view)
            }
            // Kind 3 builds ActivityMainAlarmsBinding. Thirteen IDs are looked up, 2131296731 and
            // 2131297437 are only presence checks, and eleven child views go to the constructor
            // after the root.
            3 -> {
                // Unlike kinds 0, 8 and 9, this branch passes rootView to the constructor as
                // findRootView returned it, with no cast here.
                val rootView = ActivityViews.findRootView(activity)
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296398)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296398)))
                // 2131296453, 2131296454 and 2131296455 are consecutive IDs bound in order as
                // textView2 to textView4. The constructor takes them in that order, so swapping
                // the locals would swap which field holds which view without any error.
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131296453)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296453)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131296454)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296454)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131296455)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296455)))
                // 2131296731 is only checked for presence. The AppCompatImageView passed on is the
                // one at 2131296753.
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296731) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296731)))
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296753)
                if (imageView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296753)))
                val yyLinearLayout = ViewBindings.findChildViewById<YYLinearLayout>(rootView, 2131296840)
                if (yyLinearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296840)))
                val constraintLayout1 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296909)
                if (constraintLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296909)))
                val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296958)
                if (constraintLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296958)))
                // AutoResizeTextView is looked up only in this branch. It sits in the constructor
                // between the two ConstraintLayouts and the last two TextViews.
                val autoResizeTextView = ViewBindings.findChildViewById<AutoResizeTextView>(rootView, 2131297421)
                if (autoResizeTextView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297421)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297437) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297437)))
                val textView5 = ViewBindings.findChildViewById<TextView>(rootView, 2131297458)
                if (textView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297458)))
                val textView6 = ViewBindings.findChildViewById<TextView>(rootView, 2131297502)
                if (textView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297502)))
                // Argument order is the root, four TextViews, the AppCompatImageView, the
                // YYLinearLayout, two ConstraintLayouts, the AutoResizeTextView and two TextViews.
                // That is eleven views after the root, in lookup order.
                return ActivityMainAlarmsBinding(
                    rootView, textView1, textView2, textView3, textView4,
                    imageView,
                    yyLinearLayout,
                    constraintLayout1,
                    constraintLayout2,
                    autoResizeTextView,
                    textView5,
                    textView6
                )
            }
            // Kind 4 builds ActivityMainFeaturesBinding and stores every view it looks up: 22
            // CardViews, three LinearLayouts, a SpinKitView and a TextView, 27 in all.
            4 -> {
                val rootView = ActivityViews.findRootView(activity)
                val cardView1 = ViewBindings.findChildViewById<CardView>(rootView, 2131296392)
                if (cardView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296392)))
                // 2131296430 to 2131296446 is a run of 17 consecutive IDs, all CardViews, bound to
                // cardView2 through cardView18 in ascending order. For example, 2131296430 + 16 =
                // 2131296446 is cardView18.
                val cardView2 = ViewBindings.findChildViewById<CardView>(rootView, 2131296430)
                if (cardView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296430)))
                val cardView3 = ViewBindings.findChildViewById<CardView>(rootView, 2131296431)
                if (cardView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296431)))
                val cardView4 = ViewBindings.findChildViewById<CardView>(rootView, 2131296432)
                if (cardView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296432)))
                val cardView5 = ViewBindings.findChildViewById<CardView>(rootView, 2131296433)
                if (cardView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296433)))
                val cardView6 = ViewBindings.findChildViewById<CardView>(rootView, 2131296434)
                if (cardView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296434)))
                val cardView7 = ViewBindings.findChildViewById<CardView>(rootView, 2131296435)
                if (cardView7 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296435)))
                val cardView8 = ViewBindings.findChildViewById<CardView>(rootView, 2131296436)
                if (cardView8 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296436)))
                val cardView9 = ViewBindings.findChildViewById<CardView>(rootView, 2131296437)
                if (cardView9 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296437)))
                val cardView10 = ViewBindings.findChildViewById<CardView>(rootView, 2131296438)
                if (cardView10 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296438)))
                val cardView11 = ViewBindings.findChildViewById<CardView>(rootView, 2131296439)
                if (cardView11 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296439)))
                val cardView12 = ViewBindings.findChildViewById<CardView>(rootView, 2131296440)
                if (cardView12 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296440)))
                val cardView13 = ViewBindings.findChildViewById<CardView>(rootView, 2131296441)
                if (cardView13 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296441)))
                val cardView14 = ViewBindings.findChildViewById<CardView>(rootView, 2131296442)
                if (cardView14 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296442)))
                val cardView15 = ViewBindings.findChildViewById<CardView>(rootView, 2131296443)
                if (cardView15 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296443)))
                val cardView16 = ViewBindings.findChildViewById<CardView>(rootView, 2131296444)
                if (cardView16 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296444)))
                val cardView17 = ViewBindings.findChildViewById<CardView>(rootView, 2131296445)
                if (cardView17 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296445)))
                val cardView18 = ViewBindings.findChildViewById<CardView>(rootView, 2131296446)
                if (cardView18 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296446)))
                // cardView19 and cardView20 leave the consecutive run. Their IDs are 2131296479
                // and 2131296512.
                val cardView19 = ViewBindings.findChildViewById<CardView>(rootView, 2131296479)
                if (cardView19 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296479)))
                val cardView20 = ViewBindings.findChildViewById<CardView>(rootView, 2131296512)
                if (cardView20 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296512)))
                val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296838)
                if (linearLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296838)))
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296929)
                if (linearLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296929)))
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296943)
                if (linearLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296943)))
                // SpinKitView is also looked up in kinds 8 and 25, each time under a different ID.
                val spinKitView = ViewBindings.findChildViewById<SpinKitView>(rootView, 2131297120)
                if (spinKitView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297120)))
                val textView = ViewBindings.findChildViewById<TextView>(rootView, 2131297460)
                if (textView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297460)))
                // cardView21 and cardView22 are looked up after the layouts, the spinner and the
                // text view. The constructor also takes them last, after textView, so the card
                // arguments are not all grouped together.
                val cardView21 = ViewBindings.findChildViewById<CardView>(rootView, 2131297544)
                if (cardView21 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297544)))
                val cardView22 = ViewBindings.findChildViewById<CardView>(rootView, 2131297557)
                if (cardView22 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297557)))
                // The constructor takes 28 arguments: the root, cardView1 to cardView20, the three
                // LinearLayouts, spinKitView, textView, then cardView21 and cardView22. Adding a
                // card means inserting it at the matching position on both sides.
                return ActivityMainFeaturesBinding(
                    rootView,
                    cardView1,
                    cardView2,
                    cardView3,
                    cardView4,
                    cardView5,
                    cardView6,
                    cardView7,
                    cardView8,
                    cardView9,
                    cardView10,
                    cardView11,
                    cardView12,
                    cardView13,
                    cardView14,
                    cardView15,
                    cardView16,
                    cardView17,
                    cardView18,
                    cardView19,
                    cardView20,
                    linearLayout1,
                    linearLayout2,
                    linearLayout3,
                    spinKitView,
                    textView,
                    cardView21,
                    cardView22
                )
            }
            // Kind 5 builds ActivityMainSideMenuBinding. 2131296767 (ImageView) and 2131297438
            // (TextView) must exist but are not stored, which leaves fourteen child views for the
            // constructor.
            5 -> {
                val rootView = ActivityViews.findRootView(activity)
                val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296728)
                if (linearLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296728)))
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296767) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296767)))
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296833)
                if (linearLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296833)))
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296841)
                if (linearLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296841)))
                // 2131296842 is the only ConstraintLayout among nine LinearLayouts here. Its
                // constructor slot is fourth, between linearLayout3 and linearLayout4, so it
                // cannot be folded into the LinearLayout run.
                val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296842)
                if (constraintLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296842)))
                val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296846)
                if (linearLayout4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296846)))
                val linearLayout5 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296868)
                if (linearLayout5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296868)))
                val linearLayout6 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296893)
                if (linearLayout6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296893)))
                val linearLayout7 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296898)
                if (linearLayout7 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296898)))
                val linearLayout8 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296920)
                if (linearLayout8 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296920)))
                val linearLayout9 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296960)
                if (linearLayout9 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296960)))
                // SwitchButton is looked up only in this branch. It comes after the nine layouts
                // and before the three TextViews.
                val switchButton = ViewBindings.findChildViewById<SwitchButton>(rootView, 2131297236)
                if (switchButton == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297236)))
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131297357)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297357)))
                // 2131297438 sits between two stored neighbours, 2131297357 and 2131297439, yet
                // only its presence is checked.
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297438) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297438)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297439)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297439)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297440)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297440)))
                // The constructor takes the root and fourteen views in lookup order, with the
                // ConstraintLayout in fifth position counting the root.
                return ActivityMainSideMenuBinding(
                    rootView, linearLayout1, linearLayout2, linearLayout3, constraintLayout,
                    linearLayout4,
                    linearLayout5,
                    linearLayout6,
                    linearLayout7,
                    linearLayout8,
                    linearLayout9,
                    switchButton,
                    textView1,
                    textView2,
                    textView3
                )
            }
            // Kind 6 builds ActivityMainSideMembershipBinding. 2131296905 is its only presence
            // check, and the other ten views are passed in lookup order after an uncast root.
            6 -> {
                val rootView = ActivityViews.findRootView(activity)
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296466)
                if (linearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296466)))
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296513)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296513)))
                val imageView1 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296760)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296760)))
                val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296763)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296763)))
                val imageView3 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296780)
                if (imageView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296780)))
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296897)
                if (relativeLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296897)))
                // ShimmerFrameLayout appears only in this branch. It is stored between the
                // RelativeLayout and the plain View.
                val shimmerLayout = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, 2131296899)
                if (shimmerLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296899)))
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296905) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296905)))
                // 2131297200 is typed as View, so it accepts any view class with that ID.
                val view = ViewBindings.findChildViewById<View>(rootView, 2131297200)
                if (view == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297200)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297503)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297503)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297511)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297511)))
                // The root goes first, then the ten views: one LinearLayout, a TextView, three
                // ImageViews, the RelativeLayout, the shimmer layout, the View and two TextViews.
                return ActivityMainSideMembershipBinding(
                    rootView,
                    linearLayout,
                    textView1,
                    imageView1,
                    imageView2,
                    imageView3,
                    relativeLayout,
                    shimmerLayout,
                    view,
                    textView2,
                    textView3
                )
            }
            // Kind 7 builds ActivityPlayBoardBinding from the root alone. All six lookups are
            // presence checks: five Buttons with consecutive IDs 2131297252 to 2131297256, and a
            // SimpleTitleBar at 2131297283. The binding exposes none of them.
            7 -> {
                val rootView = ActivityViews.findRootView(activity)
                if (ViewBindings.findChildViewById<Button>(rootView, 2131297252) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297252)))
                if (ViewBindings.findChildViewById<Button>(rootView, 2131297253) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297253)))
                if (ViewBindings.findChildViewById<Button>(rootView, 2131297254) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297254)))
                if (ViewBindings.findChildViewById<Button>(rootView, 2131297255) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297255)))
                if (ViewBindings.findChildViewById<Button>(rootView, 2131297256) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297256)))
                // 2131297283 is a SimpleTitleBar here. Kind 9 stores the same ID with the same
                // class as titleBar.
                if (ViewBindings.findChildViewById<SimpleTitleBar>(rootView, 2131297283) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297283)))
                // The cast to LinearLayout runs only after all six checks pass, so a missing
                // button is reported before a wrong root class.
                return ActivityPlayBoardBinding((rootView as LinearLayout))
            }
            // Kind 8 builds ActivitySplashBinding: a FrameLayout at 2131296327 and a SpinKitView
            // at 2131297211, both stored, under a LinearLayout root.
            8 -> {
                val rootView = ActivityViews.findRootView(activity)
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131296327)
                if (frameLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296327)))
                val loadingBar = ViewBindings.findChildViewById<SpinKitView>(rootView, 2131297211)
                if (loadingBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297211)))
                // The root is cast after both lookups, and the constructor takes the root, the
                // frame and the spinner in that order.
                return ActivitySplashBinding((rootView as LinearLayout), frameLayout, loadingBar)
            }
            // Kind 9 builds ActivityWebviewBinding: a SimpleTitleBar and a WebView under a
            // ConstraintLayout root.
            9 -> {
                val rootView = ActivityViews.findRootView(activity)
                val titleBar = ViewBindings.findChildViewById<SimpleTitleBar>(rootView, 2131297283)
                if (titleBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297283)))
                // 2131297562 is the only WebView lookup in the factory.
                val webView = ViewBindings.findChildViewById<WebView>(rootView, 2131297562)
                if (webView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297562)))
                // Here the root is cast to ConstraintLayout, whereas kinds 0, 7 and 8 cast it to
                // LinearLayout. A layout whose root class changes has to change the cast as well.
                return ActivityWebviewBinding((rootView as ConstraintLayout), titleBar, webView)
            }
            // Kind 14 builds ActivityFentaDorBinding with a RelativeLayout root. 2131297283 is
            // checked as a ConstraintLayout but not stored, and the other fourteen views are
            // passed.
            14 -> {
                val rootView = ActivityViews.findRootView(activity)
                // A YYRelativeLayout at 2131296376 is stored as container and is the first
                // argument after the root.
                val container = ViewBindings.findChildViewById<YYRelativeLayout>(rootView, 2131296376)
                if (container == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296376)))
                val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296533)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296533)))
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296534)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296534)))
                // The CheckBox at 2131296698 is looked up before the RecyclerView at 2131296697,
                // so when both are missing the exception names 2131296698. The constructor also
                // takes checkBox before recyclerView.
                val checkBox = ViewBindings.findChildViewById<CheckBox>(rootView, 2131296698)
                if (checkBox == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296698)))
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131296697)
                if (recyclerView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296697)))
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, 2131296701)
                if (viewPager == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296701)))
                // 2131296739 and 2131296740 are AppCompatImageViews here and in kind 10, where
                // they are named forwardFrame and nextFrame.
                val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296739)
                if (imageView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296739)))
                val imageView4 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296740)
                if (imageView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296740)))
                // AnimatableFrameView is looked up only here. It is followed by a plain View at
                // 2131297095 that accepts any view class.
                val frameView = ViewBindings.findChildViewById<AnimatableFrameView>(rootView, 2131296748)
                if (frameView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296748)))
                val view = ViewBindings.findChildViewById<View>(rootView, 2131297095)
                if (view == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297095)))
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297283) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297283)))
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131297377)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297377)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297478)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297478)))
                val yyTextView = ViewBindings.findChildViewById<YYTextView>(rootView, 2131297482)
                if (yyTextView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297482)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297500)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297500)))
                // `rootView as RelativeLayout` is evaluated as the first argument, after every
                // lookup. A root of another class therefore fails only after all fifteen lookups
                // pass.
                return ActivityFentaDorBinding(
                    rootView as RelativeLayout,
                    container,
                    imageView1,
                    imageView2,
                    checkBox,
                    recyclerView,
                    viewPager,
                    imageView3,
                    imageView4,
                    frameView,
                    view,
                    textView1,
                    textView2,
                    yyTextView,
                    textView3
                )
            }
            // Kind 17 builds ActivityArtworkPostDevBinding. Nine lookups are made, one of which is
            // a presence check, and the root must be a BounceScrollView.
            17 -> {
                val rootView = ActivityViews.findRootView(activity)
                // 2131296380 and 2131296381 are the same IDs, with the same AppCompatImageButton
                // type, as leftBtn and rightBtn in the CyleRaBinding branch.
                val leftBtn = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, 2131296380)
                if (leftBtn == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296380)))
                val rightBtn = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, 2131296381)
                if (rightBtn == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296381)))
                // 2131296608 is required but not stored, here and in the CyleRaBinding
                // branch.
                if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296608) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296608)))
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296750)
                if (imageView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296750)))
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296831)
                if (linearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296831)))
                val textView = ViewBindings.findChildViewById<TextView>(rootView, 2131296866)
                if (textView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296866)))
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296954)
                if (relativeLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296954)))
                // ArtworkSampleRecyclerView at 2131297142 appears only in this branch.
                val recyclerView = ViewBindings.findChildViewById<ArtworkSampleRecyclerView>(rootView, 2131297142)
                if (recyclerView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297142)))
                val view = ViewBindings.findChildViewById<View>(rootView, 2131297229)
                if (view == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297229)))
                // The cast runs after all nine lookups. scrollView is then passed both as the root
                // and as the last stored field, so both slots hold the same BounceScrollView.
                val scrollView = rootView as BounceScrollView
                return ActivityArtworkPostDevBinding(
                    scrollView,
                    leftBtn,
                    rightBtn,
                    imageView,
                    linearLayout,
                    textView,
                    relativeLayout,
                    recyclerView,
                    view,
                    scrollView
                )
            }
            // Kind 18 builds PostDevSummaryPanelBinding. All seventeen of its lookups are stored,
            // and rootView is passed uncast.
            18 -> {
                val rootView = ActivityViews.findRootView(activity)
                // Several IDs in this branch also appear in the CyleRaBinding branch:
                // 2131296774, 2131296775, 2131296936, 2131296953, 2131297143, 2131297360,
                // 2131297383 and 2131297471. Two of them are bound there with a different class,
                // so the lookups cannot be shared blindly.
                val imageView1 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296774)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296774)))
                val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296775)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296775)))
                val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296870)
                if (linearLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296870)))
                // 2131296935 to 2131296938 are consecutive IDs of three classes: a YYLinearLayout,
                // a ViewSwitcher, then two LinearLayouts.
                val yyLinearLayout = ViewBindings.findChildViewById<YYLinearLayout>(rootView, 2131296935)
                if (yyLinearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296935)))
                val switcher = ViewBindings.findChildViewById<ViewSwitcher>(rootView, 2131296936)
                if (switcher == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296936)))
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296937)
                if (linearLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296937)))
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296938)
                if (linearLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296938)))
                // 2131296953 is a LinearLayout here but a YYLinearLayout in the CyleRaBinding
                // branch. Code shared between the two would need the common class.
                val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296953)
                if (linearLayout4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296953)))
                // 2131297143 is a SealDragSeekBar here and in the CyleRaBinding branch.
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(rootView, 2131297143)
                if (sealDragSeekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297143)))
                // 2131297360 is a plain TextView here but a MostHeightTextView in the
                // CyleRaBinding branch.
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131297360)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297360)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297361)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297361)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297369)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297369)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297373)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297373)))
                val textView5 = ViewBindings.findChildViewById<TextView>(rootView, 2131297383)
                if (textView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297383)))
                val textView6 = ViewBindings.findChildViewById<TextView>(rootView, 2131297471)
                if (textView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297471)))
                // 2131297474 and 2131297475 are consecutive YYTextViews and close the
                // constructor's argument list.
                val yyTextView1 = ViewBindings.findChildViewById<YYTextView>(rootView, 2131297474)
                if (yyTextView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297474)))
                val yyTextView2 = ViewBindings.findChildViewById<YYTextView>(rootView, 2131297475)
                if (yyTextView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297475)))
                // The arguments follow lookup order: the root, two ImageViews, four layouts with
                // the switcher in the middle, the seek bar, six TextViews and two YYTextViews.
                return PostDevSummaryPanelBinding(
                    rootView,
                    imageView1,
                    imageView2,
                    linearLayout1,
                    yyLinearLayout,
                    switcher,
                    linearLayout2,
                    linearLayout3,
                    linearLayout4,
                    sealDragSeekBar,
                    textView1,
                    textView2,
                    textView3,
                    textView4,
                    textView5,
                    textView6,
                    yyTextView1,
                    yyTextView2
                )
            }
            // Kind 19 builds PostDevLargeFinalSizeTipsBinding with only the RelativeLayout at
            // 2131296805 stored. The ImageView at 2131296803 and the TextView at 2131296804 are
            // presence checks.
            19 -> {
                val rootView = ActivityViews.findRootView(activity)
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296803) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296803)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131296804) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296804)))
                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296805)
                if (relativeLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296805)))
                // rootView is passed uncast, together with the single stored layout.
                return PostDevLargeFinalSizeTipsBinding(rootView, relativeLayout)
            }
            // Kind 20 builds PostDevMakePanelBinding. Of nine lookups, eight are stored, and
            // rootView is passed uncast.
            20 -> {
                val rootView = ActivityViews.findRootView(activity)
                // 2131296429 is a TextView here and in the CyleRaBinding branch.
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296429)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296429)))
                // 2131296584 is required but not stored, here and in the CyleRaBinding
                // branch.
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296584) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296584)))
                // 2131296854 to 2131296856 are consecutive LinearLayouts, passed in that order as
                // the second to fourth stored views.
                val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296854)
                if (linearLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296854)))
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296855)
                if (linearLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296855)))
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296856)
                if (linearLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296856)))
                // 2131297043 is typed as View and accepts any view class.
                val view = ViewBindings.findChildViewById<View>(rootView, 2131297043)
                if (view == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297043)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297351)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297351)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297353)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297353)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297472)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297472)))
                // The constructor takes the root, the TextView at 2131296429, three LinearLayouts,
                // the View and three TextViews.
                return PostDevMakePanelBinding(
                    rootView,
                    textView1,
                    linearLayout1,
                    linearLayout2,
                    linearLayout3,
                    view,
                    textView2,
                    textView3,
                    textView4
                )
            }
            // Kind 21 builds PostDevOverallMakePanelBinding. All eleven lookups are stored, and
            // rootView is passed uncast.
            21 -> {
                val rootView = ActivityViews.findRootView(activity)
                // 2131296428 is a LinearLayout here but a TextView in the CyleRaBinding
                // branch.
                val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296428)
                if (linearLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296428)))
                // 2131296503, 2131296504 and 2131296505 are consecutive IDs of three classes: a
                // FrameLayout, a YYTextView and a TextView.
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131296503)
                if (frameLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296503)))
                val yyTextView = ViewBindings.findChildViewById<YYTextView>(rootView, 2131296504)
                if (yyTextView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296504)))
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296505)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296505)))
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296857)
                if (linearLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296857)))
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296900)
                if (linearLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296900)))
                val linearLayout4 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296965)
                if (linearLayout4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296965)))
                // A YYLinearLayout at 2131297057 sits between the plain LinearLayouts and the
                // closing TextViews.
                val yyLinearLayout = ViewBindings.findChildViewById<YYLinearLayout>(rootView, 2131297057)
                if (yyLinearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297057)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297398)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297398)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297399)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297399)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297473)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297473)))
                // The arguments follow lookup order. linearLayout1 at 2131296428 comes first after
                // the root, and textView4 at 2131297473 comes last.
                return PostDevOverallMakePanelBinding(
                    rootView,
                    linearLayout1,
                    frameLayout,
                    yyTextView,
                    textView1,
                    linearLayout2,
                    linearLayout3,
                    linearLayout4,
                    yyLinearLayout,
                    textView2,
                    textView3,
                    textView4
                )
            }
            // Kind 22 builds PostDevSampleTweakPanelBinding. It makes fourteen lookups and stores
            // nine of them. The unstored checks are the LinearLayouts 2131296940, 2131296941 and
            // 2131296950 and the TextViews 2131297479 and 2131297491.
            22 -> {
                val rootView = ActivityViews.findRootView(activity)
                val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296403)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296403)))
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296404)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296404)))
                // Three AppCompatButtons are stored: 2131296422 and 2131296423, then 2131296472.
                val button1 = ViewBindings.findChildViewById<AppCompatButton>(rootView, 2131296422)
                if (button1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296422)))
                val button2 = ViewBindings.findChildViewById<AppCompatButton>(rootView, 2131296423)
                if (button2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296423)))
                val button3 = ViewBindings.findChildViewById<AppCompatButton>(rootView, 2131296472)
                if (button3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296472)))
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296940) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296940)))
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296941) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296941)))
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296950) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296950)))
                val constraintLayout1 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297144)
                if (constraintLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297144)))
                val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297145)
                if (constraintLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297145)))
                // DimensionSeekBar and PlaySpeedSeekBar sit at consecutive IDs 2131297175 and
                // 2131297176. Kind 11 looks up its PlaySpeedSeekBar at a different ID, 2131297081.
                val dimensionSeekBar = ViewBindings.findChildViewById<DimensionSeekBar>(rootView, 2131297175)
                if (dimensionSeekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297175)))
                val speedSeekBar = ViewBindings.findChildViewById<PlaySpeedSeekBar>(rootView, 2131297176)
                if (speedSeekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297176)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297479) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297479)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297491) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297491)))
                // The constructor takes the root and nine views. None of the five presence checks
                // has a slot.
                return PostDevSampleTweakPanelBinding(
                    rootView,
                    imageView1,
                    imageView2,
                    button1,
                    button2,
                    button3,
                    constraintLayout1,
                    constraintLayout2,
                    dimensionSeekBar,
                    speedSeekBar
                )
            }
            // Kind 25 builds ActivityProductUnveilBinding from a NestedScrollView root. Of 27
            // lookups, five are presence checks (2131296882, 2131296944, 2131296959, 2131297356
            // and 2131297378), and 22 views go to the constructor.
            25 -> {
                val rootView = ActivityViews.findRootView(activity)
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296389)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296389)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131296396)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296396)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131296397)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296397)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131296413)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296413)))
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131296508)
                if (frameLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296508)))
                // Five AppCompatImageViews are stored in lookup order, from 2131296749 to
                // 2131296783.
                val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296749)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296749)))
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296771)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296771)))
                val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296772)
                if (imageView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296772)))
                val imageView4 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296777)
                if (imageView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296777)))
                val imageView5 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296783)
                if (imageView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296783)))
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296880)
                if (linearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296880)))
                // The BouncyHScrollView at 2131296882 must exist but is not stored.
                if (ViewBindings.findChildViewById<BouncyHScrollView>(rootView, 2131296882) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296882)))
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131296944) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296944)))
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296959) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296959)))
                // 2131297099 is a SealDragSeekBar named resultSizeSeekBar. The other
                // SealDragSeekBar lookups use 2131297079 in kind 11 and 2131297143 in kind 18 and
                // the CyleRaBinding branch.
                val resultSizeSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(rootView, 2131297099)
                if (resultSizeSeekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297099)))
                // ProductGifPresentView at 2131297100 is looked up only here. The CyleRaBinding
                // branch uses GifPresentViewForCompress at another ID.
                val gifPresentView = ViewBindings.findChildViewById<ProductGifPresentView>(rootView, 2131297100)
                if (gifPresentView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297100)))
                val spinKitView = ViewBindings.findChildViewById<SpinKitView>(rootView, 2131297146)
                if (spinKitView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297146)))
                val textView5 = ViewBindings.findChildViewById<TextView>(rootView, 2131297346)
                if (textView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297346)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297356) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297356)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297378) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297378)))
                // 2131297388, 2131297389 and 2131297390 are consecutive TextViews stored as
                // textView6 to textView8.
                val textView6 = ViewBindings.findChildViewById<TextView>(rootView, 2131297388)
                if (textView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297388)))
                val textView7 = ViewBindings.findChildViewById<TextView>(rootView, 2131297389)
                if (textView7 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297389)))
                val textView8 = ViewBindings.findChildViewById<TextView>(rootView, 2131297390)
                if (textView8 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297390)))
                val textView9 = ViewBindings.findChildViewById<TextView>(rootView, 2131297407)
                if (textView9 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297407)))
                val textView10 = ViewBindings.findChildViewById<TextView>(rootView, 2131297456)
                if (textView10 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297456)))
                val textView11 = ViewBindings.findChildViewById<TextView>(rootView, 2131297476)
                if (textView11 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297476)))
                val textView12 = ViewBindings.findChildViewById<TextView>(rootView, 2131297477)
                if (textView12 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297477)))
                // The NestedScrollView cast is the first argument, evaluated after all 27 lookups.
                // It is followed by the 22 stored views, for 23 arguments in all.
                return ActivityProductUnveilBinding(
                    (rootView as NestedScrollView),
                    textView1,
                    textView2,
                    textView3,
                    textView4,
                    frameLayout,
                    imageView1,
                    imageView2,
                    imageView3,
                    imageView4,
                    imageView5,
                    linearLayout,
                    resultSizeSeekBar,
                    gifPresentView,
                    spinKitView,
                    textView5,
                    textView6,
                    textView7,
                    textView8,
                    textView9,
                    textView10,
                    textView11,
                    textView12
                )
            }
            else -> {
                // Reached from invoke by kind 28, and by any kind without a case above when
                // bindActivity is called directly. It builds CyleRaBinding from a ScrollView root:
                // 39 lookups, two of them presence checks (2131296584 and 2131296608), and 37
                // stored views.
                val rootView = ActivityViews.findRootView(activity)
                val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296408)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296408)))
                // The LinearLayout at 2131296410 is stored as container, the second view after the
                // root.
                val container = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296410)
                if (container == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296410)))
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296428)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296428)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131296429)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296429)))
                val imageView2 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296457)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296457)))
                // leftBtn (2131296380) is looked up after 2131296457 although its ID is lower, and
                // rightBtn (2131296381) after linearLayout1. Lookup order, not ID order, decides
                // which missing view the exception names, and the constructor follows the same
                // order.
                val leftBtn = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, 2131296380)
                if (leftBtn == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296380)))
                val linearLayout1 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296473)
                if (linearLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296473)))
                val rightBtn = ViewBindings.findChildViewById<AppCompatImageButton>(rootView, 2131296381)
                if (rightBtn == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296381)))
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296584) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296584)))
                if (ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296608) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296608)))
                // YYView is used twice in this branch, at 2131296623 and, as the last argument, at
                // 2131297536.
                val yyView1 = ViewBindings.findChildViewById<YYView>(rootView, 2131296623)
                if (yyView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296623)))
                // GifPresentViewForCompress at 2131296708 is looked up only here.
                val gifPresentView = ViewBindings.findChildViewById<GifPresentViewForCompress>(rootView, 2131296708)
                if (gifPresentView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296708)))
                val imageView3 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296750)
                if (imageView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296750)))
                // 2131296774 and 2131296775 are ImageViews here and in kind 18.
                val imageView4 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296774)
                if (imageView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296774)))
                val imageView5 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296775)
                if (imageView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296775)))
                val relativeLayout1 = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296843)
                if (relativeLayout1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296843)))
                val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131296844)
                if (relativeLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296844)))
                val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296858)
                if (linearLayout2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296858)))
                val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131296902)
                if (linearLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296902)))
                val switcher = ViewBindings.findChildViewById<ViewSwitcher>(rootView, 2131296936)
                if (switcher == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296936)))
                val yyLinearLayout = ViewBindings.findChildViewById<YYLinearLayout>(rootView, 2131296953)
                if (yyLinearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296953)))
                // 2131297139 is a third RelativeLayout, looked up after the ViewSwitcher and the
                // YYLinearLayout.
                val relativeLayout3 = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131297139)
                if (relativeLayout3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297139)))
                val sealDragSeekBar = ViewBindings.findChildViewById<SealDragSeekBar>(rootView, 2131297143)
                if (sealDragSeekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297143)))
                // Three DimensionSeekBars are stored in order from 2131297167, 2131297168 and
                // 2131297171. Kind 22 has one more at 2131297175.
                val dimensionSeekBar1 = ViewBindings.findChildViewById<DimensionSeekBar>(rootView, 2131297167)
                if (dimensionSeekBar1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297167)))
                val dimensionSeekBar2 = ViewBindings.findChildViewById<DimensionSeekBar>(rootView, 2131297168)
                if (dimensionSeekBar2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297168)))
                val dimensionSeekBar3 = ViewBindings.findChildViewById<DimensionSeekBar>(rootView, 2131297171)
                if (dimensionSeekBar3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297171)))
                val view = ViewBindings.findChildViewById<View>(rootView, 2131297229)
                if (view == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297229)))
                // The ScrollView cast sits in the middle: it runs after 27 lookups and before the
                // remaining 12. A non-ScrollView root with all earlier views present throws
                // ClassCastException, and the later IDs are never checked.
                val scrollView = rootView as ScrollView
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297359)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297359)))
                // 2131297469 is the second MostHeightTextView in this branch and is stored as
                // mostHeightTextView2.
                val mostHeightTextView1 = ViewBindings.findChildViewById<MostHeightTextView>(rootView, 2131297360)
                if (mostHeightTextView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297360)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297364)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297364)))
                val textView5 = ViewBindings.findChildViewById<TextView>(rootView, 2131297374)
                if (textView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297374)))
                val textView6 = ViewBindings.findChildViewById<TextView>(rootView, 2131297375)
                if (textView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297375)))
                // 2131297383 and 2131297471 are TextViews here and in kind 18.
                val textView7 = ViewBindings.findChildViewById<TextView>(rootView, 2131297383)
                if (textView7 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297383)))
                val textView8 = ViewBindings.findChildViewById<TextView>(rootView, 2131297432)
                if (textView8 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297432)))
                val textView9 = ViewBindings.findChildViewById<TextView>(rootView, 2131297435)
                if (textView9 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297435)))
                val mostHeightTextView2 = ViewBindings.findChildViewById<MostHeightTextView>(rootView, 2131297469)
                if (mostHeightTextView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297469)))
                val textView10 = ViewBindings.findChildViewById<TextView>(rootView, 2131297470)
                if (textView10 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297470)))
                val textView11 = ViewBindings.findChildViewById<TextView>(rootView, 2131297471)
                if (textView11 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297471)))
                val yyView2 = ViewBindings.findChildViewById<YYView>(rootView, 2131297536)
                if (yyView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297536)))
                // The constructor takes 38 arguments in lookup order: the ScrollView root first,
                // then the 37 stored views. The checks on 2131296584 and 2131296608 have no slot.
                return CyleRaBinding(
                    scrollView,
                    imageView1,
                    container,
                    textView1,
                    textView2,
                    imageView2,
                    leftBtn,
                    linearLayout1,
                    rightBtn,
                    yyView1,
                    gifPresentView,
                    imageView3,
                    imageView4,
                    imageView5,
                    relativeLayout1,
                    relativeLayout2,
                    linearLayout2,
                    linearLayout3,
                    switcher,
                    yyLinearLayout,
                    relativeLayout3,
                    sealDragSeekBar,
                    dimensionSeekBar1,
                    dimensionSeekBar2,
                    dimensionSeekBar3,
                    view,
                    textView3,
                    mostHeightTextView1,
                    textView4,
                    textView5,
                    textView6,
                    textView7,
                    textView8,
                    textView9,
                    mostHeightTextView2,
                    textView10,
                    textView11,
                    yyView2
                )
            }
        }
    }

    /**
     * Builds the binding for a fragment layout from fragment.requireView(). requireView throws
     * IllegalStateException while the fragment has no view, so calls belong between the view's
     * creation and its destruction. Like bindActivity, the method is public. Called directly with
     * an activity kind such as 0 or 28, it reaches the else branch and binds
     * CyleRaSampleNotAlignBinding.
     */
    fun bindFragment(fragment: Fragment): ViewBinding {
        return when (kind) {
            // Kind 1 builds LayoutUpgradeDialogBinding under a ConstraintLayout root. 2131296369,
            // 2131296581 and 2131296797 are presence checks, which leaves six stored views.
            1 -> {
                // Each fragment branch fetches the view once and reuses it for every lookup. The
                // searches cover only its descendants, as in bindActivity.
                val rootView = fragment.requireView()
                if (ViewBindings.findChildViewById<View>(rootView, 2131296369) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296369)))
                // 2131296400 is an ImageView here and an AppCompatImageView named cover in this
                // method's else branch.
                val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131296400)
                if (imageView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296400)))
                // The Button at 2131296527 is the only Button stored by a fragment kind. Kind 7's
                // Buttons are presence checks only.
                val button = ViewBindings.findChildViewById<Button>(rootView, 2131296527)
                if (button == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296527)))
                if (ViewBindings.findChildViewById<View>(rootView, 2131296581) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296581)))
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296797) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296797)))
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131297358)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297358)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297379)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297379)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297420)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297420)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297447)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297447)))
                // The root is cast to ConstraintLayout after all nine lookups. The constructor
                // takes the ImageView, the Button and four TextViews.
                return LayoutUpgradeDialogBinding(
                    (rootView as ConstraintLayout),
                    imageView,
                    button,
                    textView1,
                    textView2,
                    textView3,
                    textView4
                )
            }
            // Kind 10 builds ArtWorkCropBinding. Of nine lookups, eight are stored, and 2131297405
            // is a presence check.
            10 -> {
                val rootView = fragment.requireView()
                // CropView at 2131296590 is looked up only here and becomes the first stored view.
                val editCropView = ViewBindings.findChildViewById<CropView>(rootView, 2131296590)
                if (editCropView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296590)))
                // 2131296700 is bound as PlayView here and as ArtworkPlayView in kind 11, both
                // named scanPlayView.
                val scanPlayView = ViewBindings.findChildViewById<PlayView>(rootView, 2131296700)
                if (scanPlayView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296700)))
                val forwardFrame = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296739)
                if (forwardFrame == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296739)))
                val nextFrame = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296740)
                if (nextFrame == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296740)))
                // 2131297082 is typed as View and stored as nextStep. Kind 11 stores the same ID
                // as view1.
                val nextStep = ViewBindings.findChildViewById<View>(rootView, 2131297082)
                if (nextStep == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297082)))
                val resetRatioControl = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131297083)
                if (resetRatioControl == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297083)))
                // AspectRatioRecyclerView at 2131297124 is looked up only in this branch.
                val ratioRecyclerView = ViewBindings.findChildViewById<AspectRatioRecyclerView>(rootView, 2131297124)
                if (ratioRecyclerView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297124)))
                // 2131297283 is a RelativeLayout stored as titleBar, the last argument.
                val titleBar = ViewBindings.findChildViewById<RelativeLayout>(rootView, 2131297283)
                if (titleBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297283)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297405) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297405)))
                return ArtWorkCropBinding(
                    (rootView as LinearLayout),
                    editCropView,
                    scanPlayView,
                    forwardFrame,
                    nextFrame,
                    nextStep,
                    resetRatioControl,
                    ratioRecyclerView,
                    titleBar
                )
            }
            // Kind 11 builds ArtWorkMainPanelBinding with 21 lookups. 2131297080 and 2131297542
            // are presence checks, and the other 19 views follow the LinearLayout root in the
            // constructor.
            11 -> {
                val rootView = fragment.requireView()
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296407)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296407)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131296424)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296424)))
                val imageView1 = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296427)
                if (imageView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296427)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131296482)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296482)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131296484)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296484)))
                val textView5 = ViewBindings.findChildViewById<TextView>(rootView, 2131296486)
                if (textView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296486)))
                val textView6 = ViewBindings.findChildViewById<TextView>(rootView, 2131296507)
                if (textView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296507)))
                // AppCompatTextView at 2131296619 is the only lookup of that class in the factory.
                val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(rootView, 2131296619)
                if (appCompatTextView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296619)))
                val yyLinearLayout = ViewBindings.findChildViewById<YYLinearLayout>(rootView, 2131296621)
                if (yyLinearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296621)))
                val scanPlayView = ViewBindings.findChildViewById<ArtworkPlayView>(rootView, 2131296700)
                if (scanPlayView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296700)))
                val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, 2131296732)
                if (imageView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296732)))
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131297054)
                if (linearLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297054)))
                // 2131297079, 2131297080 and 2131297081 are consecutive IDs: a SealDragSeekBar, an
                // unstored LinearLayout and a PlaySpeedSeekBar.
                val seekBar = ViewBindings.findChildViewById<SealDragSeekBar>(rootView, 2131297079)
                if (seekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297079)))
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131297080) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297080)))
                val speedSeekBar = ViewBindings.findChildViewById<PlaySpeedSeekBar>(rootView, 2131297081)
                if (speedSeekBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297081)))
                val view1 = ViewBindings.findChildViewById<View>(rootView, 2131297082)
                if (view1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297082)))
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131297092)
                if (frameLayout == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297092)))
                val view2 = ViewBindings.findChildViewById<View>(rootView, 2131297116)
                if (view2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297116)))
                // The LinearLayout cast runs after 18 lookups and before the last three. A wrong
                // root class therefore hides whether 2131297292, 2131297376 or 2131297542 is
                // missing.
                val rootLayout = rootView as LinearLayout
                // Here the BounceScrollView is a child at 2131297292, unlike kind 17, where the
                // root itself is a BounceScrollView.
                val scrollView = ViewBindings.findChildViewById<BounceScrollView>(rootView, 2131297292)
                if (scrollView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297292)))
                val textView7 = ViewBindings.findChildViewById<TextView>(rootView, 2131297376)
                if (textView7 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297376)))
                if (ViewBindings.findChildViewById<View>(rootView, 2131297542) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297542)))
                // rootLayout is the cast root, and the 19 stored views follow in lookup order,
                // with scrollView and textView7 last.
                return ArtWorkMainPanelBinding(
                    rootLayout,
                    textView1,
                    textView2,
                    imageView1,
                    textView3,
                    textView4,
                    textView5,
                    textView6,
                    appCompatTextView,
                    yyLinearLayout,
                    scanPlayView,
                    imageView2,
                    linearLayout,
                    seekBar,
                    speedSeekBar,
                    view1,
                    frameLayout,
                    view2,
                    scrollView,
                    textView7
                )
            }
            // Kind 12 builds ArtWorkTitleBarBinding with rootView uncast. 2131297283
            // (ConstraintLayout) and 2131297498 are presence checks, and five views are stored.
            12 -> {
                val rootView = fragment.requireView()
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296522)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296522)))
                // 2131296750 is a YYImageView here but an AppCompatImageView in kinds 0 and 17 and
                // in the CyleRaBinding branch.
                val imageView = ViewBindings.findChildViewById<YYImageView>(rootView, 2131296750)
                if (imageView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296750)))
                if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131297283) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297283)))
                // 2131297496, 2131297497 and 2131297498 are consecutive TextViews. Only the first
                // two are kept, and 2131297500 is kept as the last view.
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297496)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297496)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297497)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297497)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297498) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297498)))
                // 2131297500 is also a TextView in kind 14 and in this method's else branch.
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297500)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297500)))
                return ArtWorkTitleBarBinding(rootView, textView1, imageView, textView2, textView3, textView4)
            }
            // Kind 13 builds ArtworkSampleProcessingDialogBinding. Its three IDs, 2131297349,
            // 2131297454 and 2131297548, are looked up with the same classes in kind 24, which
            // adds three TextViews.
            13 -> {
                val rootView = fragment.requireView()
                val yyTextView = ViewBindings.findChildViewById<YYTextView>(rootView, 2131297349)
                if (yyTextView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297349)))
                val textView = ViewBindings.findChildViewById<TextView>(rootView, 2131297454)
                if (textView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297454)))
                val progressBar = ViewBindings.findChildViewById<RoundCornerProgressBar>(rootView, 2131297548)
                if (progressBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297548)))
                // The root is cast to FrameLayout after the three lookups, and all three views are
                // stored.
                return ArtworkSampleProcessingDialogBinding((rootView as FrameLayout), yyTextView, textView, progressBar)
            }
            // Kind 15 builds FragmentFramePreviewBinding: a FrameLayout root with one
            // DisplaySettledPhotoView at 2131297073.
            15 -> {
                val rootView = fragment.requireView()
                val photoView = ViewBindings.findChildViewById<DisplaySettledPhotoView>(rootView, 2131297073)
                if (photoView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297073)))
                return FragmentFramePreviewBinding((rootView as FrameLayout), photoView)
            }
            // Kind 16 makes no lookups in this file. It hands the fragment's view to the binding
            // class's own bind method, so that class decides which IDs are required and what it
            // throws. requireView still runs first.
            16 -> {
                return ArtworkDeviceConflictDialogBinding.bind(fragment.requireView())
            }
            // Kind 23 builds ArtworkPostdevNosampleDialogBinding with six stored TextViews under a
            // FrameLayout root.
            23 -> {
                val rootView = fragment.requireView()
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296464)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296464)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131296495)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296495)))
                // 2131297427 with 2131297428 and 2131297483 with 2131297484 are consecutive pairs,
                // stored as textView3 to textView6 in that order.
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297427)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297427)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297428)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297428)))
                val textView5 = ViewBindings.findChildViewById<TextView>(rootView, 2131297483)
                if (textView5 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297483)))
                val textView6 = ViewBindings.findChildViewById<TextView>(rootView, 2131297484)
                if (textView6 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297484)))
                return ArtworkPostdevNosampleDialogBinding(
                    (rootView as FrameLayout),
                    textView1,
                    textView2,
                    textView3,
                    textView4,
                    textView5,
                    textView6
                )
            }
            // Kind 24 builds ArtworkPostdevProcessingDialogBinding. The lookups run in ascending
            // ID order, so a missing 2131297349 is reported before any other.
            24 -> {
                val rootView = fragment.requireView()
                val yyTextView = ViewBindings.findChildViewById<YYTextView>(rootView, 2131297349)
                if (yyTextView == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297349)))
                // 2131297361 is also a TextView in kind 18.
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131297361)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297361)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131297454)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297454)))
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297455)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297455)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297481)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297481)))
                val progressBar = ViewBindings.findChildViewById<RoundCornerProgressBar>(rootView, 2131297548)
                if (progressBar == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297548)))
                // The FrameLayout cast comes after all six lookups. The progress bar is the last
                // argument, as in kind 13.
                return ArtworkPostdevProcessingDialogBinding(
                    (rootView as FrameLayout),
                    yyTextView,
                    textView1,
                    textView2,
                    textView3,
                    textView4,
                    progressBar
                )
            }
            // Kinds 26 and 27 differ in one lookup. Both store only the AppCompatImageView at
            // 2131296402, as shareIc, and both require 2131297125 and 2131297463. Kind 26 requires
            // an ImageView at 2131296770 and kind 27 one at 2131296782.
            26 -> {
                val rootView = fragment.requireView()
                val shareIc = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296402)
                if (shareIc == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296402)))
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296770) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296770)))
                if (ViewBindings.findChildViewById<View>(rootView, 2131297125) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297125)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297463) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297463)))
                // The root is cast to ConstraintLayout after the four lookups, and only shareIc is
                // stored.
                return QqShareRemindBinding((rootView as ConstraintLayout), shareIc)
            }
            // Kind 27 builds WechatShareRemindBinding with the same structure as kind 26.
            27 -> {
                val rootView = fragment.requireView()
                val shareIc = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296402)
                if (shareIc == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296402)))
                if (ViewBindings.findChildViewById<ImageView>(rootView, 2131296782) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296782)))
                if (ViewBindings.findChildViewById<View>(rootView, 2131297125) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297125)))
                if (ViewBindings.findChildViewById<TextView>(rootView, 2131297463) == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297463)))
                // The ConstraintLayout cast runs after all four checks, as in kind 26.
                return WechatShareRemindBinding((rootView as ConstraintLayout), shareIc)
            }
            else -> {
                // Besides the kinds routed here by invoke, this branch is reached when
                // bindFragment is called directly with any kind lacking a case above, including
                // every activity kind. It stores five views under a FrameLayout root.
                val rootView = fragment.requireView()
                // cover at 2131296400 is the same ID that kind 1 requires as an ImageView.
                val cover = ViewBindings.findChildViewById<AppCompatImageView>(rootView, 2131296400)
                if (cover == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296400)))
                // 2131296496 and 2131296497 are consecutive TextViews, stored as textView1 and
                // textView2.
                val textView1 = ViewBindings.findChildViewById<TextView>(rootView, 2131296496)
                if (textView1 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296496)))
                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, 2131296497)
                if (textView2 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131296497)))
                // 2131297499 and 2131297500 are consecutive TextViews. Kind 12 uses 2131297496 to
                // 2131297498 and 2131297500 as well.
                val textView3 = ViewBindings.findChildViewById<TextView>(rootView, 2131297499)
                if (textView3 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297499)))
                val textView4 = ViewBindings.findChildViewById<TextView>(rootView, 2131297500)
                if (textView4 == null) throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(2131297500)))
                // The root is cast to FrameLayout after all five lookups, and the arguments follow
                // lookup order: cover and then four TextViews.
                return CyleRaSampleNotAlignBinding(
                    (rootView as FrameLayout),
                    cover,
                    textView1,
                    textView2,
                    textView3,
                    textView4
                )
            }
        }
    }
}
