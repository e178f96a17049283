/*
 * A RecyclerView adapter over the activity's pictures2 list that creates a PictureViewHolder for
 * each row from an inflated item layout. onCreateViewHolder finds the layout's image view and
 * PictureDisplayView by id and throws a NullPointerException naming the first id it cannot find.
 * Every position reports the same viewType, which starts at 1 and can be changed through the
 * field.
 */
package com.synonex.videoinspector.quateto;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.databinding.ItemPictureBinding;
import com.synonex.videoinspector.view.CommonAdapter;

public final class PictureAdapter extends CommonAdapter {
   public final QuateToActivity activity;
   /**
    * The color is read from the activity once, at construction.
    */
   public final int placeholderColor;
   public int viewType = 1;

   public PictureAdapter(QuateToActivity activity) {
      super(activity.pictures2);
      this.activity = activity;
      this.placeholderColor = activity.getColor(2131099687);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
      View view = LayoutInflater.from(this.activity).inflate(2131493027, parent, false);
      // Holds the id of the lookup in progress, so the error names the view that was missing.
      int missingId = 2131296468;
      AppCompatImageView imageView = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131296468);
      if (imageView != null) {
         missingId = 2131297075;
         PictureDisplayView displayView = (PictureDisplayView)ViewBindings.findChildViewById(view, 2131297075);
         if (displayView != null) {
            RelativeLayout root = (RelativeLayout)view;
            ItemPictureBinding binding = new ItemPictureBinding(root, imageView, displayView);
            return new PictureViewHolder(binding, this);
         }
      }

      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      // Reached when either child view is absent.
      throw new NullPointerException(message);
   }

   @Override
   public int getItemViewType(int position) {
      // The position is ignored.
      return this.viewType;
   }
}
