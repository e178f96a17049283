package app.artwork

import android.widget.LinearLayout
import android.widget.TextView
import com.synonex.videoinspector.databinding.ActivityArtworkPostDevBinding
import com.synonex.videoinspector.databinding.ActivityVideoRangePickBinding

/*
 * Roles of the page views ArtworkAnimatorAdapter wires up, by the names it uses. The bindings name
 * these fields after view types and layout order only; each property says which view plays the
 * role (the only views of those pages no other code uses).
 */

// activity_video_range_pick, recovery tip (flag 6): the tip banner is the page's one YYLinearLayout
// (TaskRunnable slides it in); its two text buttons hide the tip, or hide it and extract again.
/** The tip's dismiss button (PickerClickListener kind 0). */
val ActivityVideoRangePickBinding.primaryButton: TextView get() = textView
/** The tip's re-extract button (PickerClickListener kind 1). */
val ActivityVideoRangePickBinding.secondaryButton: TextView get() = textView2

// activity_artwork_post_dev (flag 1): the sample row clicked once to alert for the first sample.
val ActivityArtworkPostDevBinding.sampleBar: LinearLayout get() = linearLayout
