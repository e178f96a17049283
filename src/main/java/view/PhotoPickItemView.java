/*
 * Row view for the photo picker. It inflates photo_item into itself and keeps its title, subtitle
 * and icon views. Inside a FragmentActivity it also observes the activity-scoped view model's
 * media state.
 */
package view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.photopick.internal.vm.YImageMainViewModel;

import app.artwork.ObserverCallbackAdapter;
import app.norlavo.convert.ViewEventHandler;
import font.FontLoader;
import activityresult.AppContext;
import androidx.lifecycle.ViewModelProvider;

public final class PhotoPickItemView extends LinearLayout {
    public static final int DEFAULT = 0;

    public final TextView titleView;

    public final TextView subtitleView;

    public final ImageView iconView;

    public PhotoPickItemView(Context context) {
        super(context, null);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // lookups search through it.
        View photoItem = LayoutInflater.from(context).inflate(R.layout.photo_item, this, true);
        this.titleView = (TextView) photoItem.findViewById(R.id.title);
        this.subtitleView = (TextView) photoItem.findViewById(R.id.subtitle);
        this.iconView = (ImageView) photoItem.findViewById(R.id.icon);
        // Right padding of 10 dp, converted with the app context's density and truncated; density
        // 2.75 gives 27 px.
        setPadding(0, 0, (int) (AppContext.INSTANCE.context.getResources().getDisplayMetrics().density * 10.0f), 0);
        // Only a FragmentActivity context gets the subscription, and its view model instance is
        // shared with everything else scoped to that activity.
        if (context instanceof FragmentActivity) {
            new ViewModelProvider((FragmentActivity) context).get(YImageMainViewModel.class).mediaState.observe((LifecycleOwner) context, new ObserverCallbackAdapter(9, new ViewEventHandler(14, this)));
        }
        FontLoader.apply(this.subtitleView);
    }
}
