/*
 * Adapter for the snippet-repeat list that turns each Snippet's snippetId into a view type and
 * inflates one of three row kinds for it: a tips row, an add row or a full editable snippet row.
 * Row views are bound by hand: each required child is looked up by id, and a missing one aborts
 * with a NullPointerException naming that id's resource. The add and snippet holders get the
 * activity and this adapter so their listeners can reach both.
 */
package com.synonex.videoinspector.snippet.repeat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.databinding.GifSnippetRepeatAddBinding;
import com.synonex.videoinspector.databinding.GifSnippetRepeatItemBinding;
import com.synonex.videoinspector.view.CommonAdapter;

import app.gif.repeat.Snippet;

/**
 * Rows come straight from activity.pendingOps, so the activity's list is the only source of items.
 */
public final class SnippetAdapter extends CommonAdapter {
   /**
    * Used as the inflation context and passed to the add and snippet holders.
    */
   public final GifSnippetRepeatActivity activity;

   public SnippetAdapter(GifSnippetRepeatActivity activity) {
      super(activity.getPendingOps());
      this.activity = activity;
   }

   @Override
   public final int getItemViewType(int position) {
      // The snippetId doubles as the view type, so 111 gives a tips row, 222 an add row and any
      // other value a snippet row; RecyclerView pools recycled holders per view type, so each
      // distinct snippetId gets its own pool.
      return ((Snippet)this.items.get(position)).snippetId;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      GifSnippetRepeatActivity activity = this.activity;
      switch(viewType) {
      case 111: {
         // operation tips row, no binding needed
         View tipsView = LayoutInflater.from(activity).inflate(2131492999, parent, false);
         return new SnippetOpTipsViewHolder(tipsView);
      }
      case 222: {
         View addView = LayoutInflater.from(activity).inflate(2131492997, parent, false);
         // Only this one child is checked for the add row; if it is absent, the exception is
         // thrown before any binding or holder is built.
         LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(addView, 2131296383);
         if (secondLayout == null) {
            String message = "Missing required view with ID: ".concat(addView.getResources().getResourceName(2131296383));
            throw new NullPointerException(message);
         }
         GifSnippetRepeatAddBinding view = new GifSnippetRepeatAddBinding((LinearLayout) addView, secondLayout);
         return new SnippetAddViewHolder(activity, view, this);
      }
      default: {
         // Inflated like the other rows, but its seventeen children are all required and are
         // checked below in a fixed order.
         View itemView = LayoutInflater.from(activity).inflate(2131492998, parent, false);
         // id of the first child view that could not be found
         int missingId;
         // Before each lookup, missingId is set to the id about to be tried, so breaking out of
         // the labeled block leaves it naming the first child not found; if several are missing,
         // only the earliest in this order is reported.
         lookup: {
            missingId = 2131296408;
            AppCompatImageView repeatTimesDecreaseButton = (AppCompatImageView) ViewBindings.findChildViewById(itemView, 2131296408);
            if (repeatTimesDecreaseButton == null) break lookup;
            missingId = 2131296411;
            LinearLayout secondaryActionLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, 2131296411);
            if (secondaryActionLayout == null) break lookup;
            missingId = 2131296417;
            CheckBox enableCheckBox = (CheckBox) ViewBindings.findChildViewById(itemView, 2131296417);
            if (enableCheckBox == null) break lookup;
            missingId = 2131296418;
            TextView endDecreaseButton = (TextView) ViewBindings.findChildViewById(itemView, 2131296418);
            if (endDecreaseButton == null) break lookup;
            missingId = 2131296419;
            TextView endIncreaseButton = (TextView) ViewBindings.findChildViewById(itemView, 2131296419);
            if (endIncreaseButton == null) break lookup;
            missingId = 2131296457;
            AppCompatImageView repeatTimesIncreaseButton = (AppCompatImageView) ViewBindings.findChildViewById(itemView, 2131296457);
            if (repeatTimesIncreaseButton == null) break lookup;
            missingId = 2131296524;
            TextView headDecreaseButton = (TextView) ViewBindings.findChildViewById(itemView, 2131296524);
            if (headDecreaseButton == null) break lookup;
            missingId = 2131296525;
            TextView headIncreaseButton = (TextView) ViewBindings.findChildViewById(itemView, 2131296525);
            if (headIncreaseButton == null) break lookup;
            missingId = 2131296914;
            LinearLayout playOrderLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, 2131296914);
            if (playOrderLayout == null) break lookup;
            missingId = 2131296930;
            LinearLayout primaryActionLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, 2131296930);
            if (primaryActionLayout == null) break lookup;
            missingId = 2131297206;
            // The cast requires the layout to declare this package's PreviewableRangeSeekBar
            // subclass rather than its parent class; the same holds for PlaySpeedSeekBarOnRecv
            // below.
            PreviewableRangeSeekBar rangeSeekBar = (PreviewableRangeSeekBar) ViewBindings.findChildViewById(itemView, 2131297206);
            if (rangeSeekBar == null) break lookup;
            missingId = 2131297207;
            PlaySpeedSeekBarOnRecv speedSeekBar = (PlaySpeedSeekBarOnRecv) ViewBindings.findChildViewById(itemView, 2131297207);
            if (speedSeekBar == null) break lookup;
            missingId = 2131297449;
            TextView playOrderText = (TextView) ViewBindings.findChildViewById(itemView, 2131297449);
            if (playOrderText == null) break lookup;
            missingId = 2131297464;
            TextView repeatTimesText = (TextView) ViewBindings.findChildViewById(itemView, 2131297464);
            if (repeatTimesText == null) break lookup;
            missingId = 2131297465;
            TextView loopModeText = (TextView) ViewBindings.findChildViewById(itemView, 2131297465);
            if (loopModeText == null) break lookup;
            missingId = 2131297486;
            TextView durationText = (TextView) ViewBindings.findChildViewById(itemView, 2131297486);
            if (durationText == null) break lookup;
            missingId = 2131297487;
            TextView frameCountText = (TextView) ViewBindings.findChildViewById(itemView, 2131297487);
            if (frameCountText == null) break lookup;
            // Reached only when every lookup succeeded, so the binding holds no null view.
            GifSnippetRepeatItemBinding view0 = new GifSnippetRepeatItemBinding((LinearLayout) itemView,
                  repeatTimesDecreaseButton, secondaryActionLayout, enableCheckBox, endDecreaseButton, endIncreaseButton,
                  repeatTimesIncreaseButton, headDecreaseButton, headIncreaseButton, playOrderLayout, primaryActionLayout,
                  rangeSeekBar, speedSeekBar, playOrderText, repeatTimesText, loopModeText, durationText,
                  frameCountText);
            return new SnippetViewHolder(activity, view0, this);
         }
         // Reached only through a break from the lookup block; getResourceName turns missingId
         // into its resource name for the message, as in the add-row branch.
         String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }
      }
   }
}
