package app.ellavan

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.synonex.videoinspector.databinding.PostDevOverallMakePanelBinding
import com.synonex.videoinspector.view.YYLinearLayout

/*
 * Roles of the overall make panel's views, as OverallMakeController and showPurchaseOffer use them.
 * The binding names its fields after their view types only; these name each by what it shows.
 * optionLayout (the loop-count chooser, ClickAction 0) and confirmButton (generate, ClickAction 1)
 * keep their own names in ArtworkPostDevActivity.
 */

/** The purchase options block, made visible once bindPanel has filled it. */
val PostDevOverallMakePanelBinding.purchasePanel: LinearLayout get() = linearLayout3

/** Mark on the sample whose size matches the current export settings. */
val PostDevOverallMakePanelBinding.recommendMark: View get() = frameLayout

/** Button that saves, logs in or unlocks, by the sample and the login. */
val PostDevOverallMakePanelBinding.purchaseButton: YYLinearLayout get() = yyLinearLayout

/** "Tap to save" / "unlock to save" line. */
val PostDevOverallMakePanelBinding.saveTip: TextView get() = textView2

/** Line above the purchase button: higher resolution, unlock now, or the survey hint. */
val PostDevOverallMakePanelBinding.purchaseTip: TextView get() = textView3

/** Loop count chosen for the export; 0 shows as unlimited. */
val PostDevOverallMakePanelBinding.loopCountText: TextView get() = textView1

/** Single-purchase offer row, shown while the single purchase is unused. */
val PostDevOverallMakePanelBinding.singlePurchaseLayout: LinearLayout get() = linearLayout2

/**
 * Button of the single-purchase offer, in the app font: a TextView, as the offer row's tap
 * (ClickHandlerLambda kind 8) performs its click through that type.
 */
val PostDevOverallMakePanelBinding.singlePurchaseButton: TextView get() = textView4

/** Label of the single-purchase offer, set in the app font: the button's own text. */
val PostDevOverallMakePanelBinding.singlePurchaseLabel: TextView get() = textView4
