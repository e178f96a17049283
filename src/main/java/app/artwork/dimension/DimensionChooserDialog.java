/*
 * Shows a dialog listing the dimension items that the activity's make controller builds, in a
 * vertical RecyclerView whose adapter edits copies of those items. The constructor binds four
 * child views by ID, builds the items and their copies, sets the content view and wires listeners.
 * Any exception during that wiring sets failed, so show() then does nothing. show() animates the
 * content in, styles the system bar through DialogBuilder and pauses sample updates. dismiss()
 * starts a hide animation instead, while dismissSafely() closes the window and resumes sample
 * updates.
 */
package app.artwork.dimension;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.artwork.ellavan.ArtworkPostDevActivity;
import com.synonex.videoinspector.artwork.ellavan.dimension.DimensionAdapter;
import com.synonex.videoinspector.databinding.PostDevDimensionChooseDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

import activityresult.AppContext;
import kotlin.jvm.functions.Function0;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;
import app.util2.AppUtils;

import java.util.ArrayList;

public final class DimensionChooserDialog extends Dialog {
    public static final int DEFAULT_ATTENUATION;
    public final ArtworkPostDevActivity activity;
    public final Function0 callback;
    public final PostDevDimensionChooseDialogBinding binding;
    /**
     * Set only when setupViews or window setup throws in the constructor.
     */
    public boolean failed;
    /**
     * The list built by the make controller, left untouched by the adapter.
     */
    public final ArrayList<DimensionItem> items;
    /**
     * One copy per item of items, in the same order; this is the list the adapter receives, so
     * edits made in the dialog land here.
     */
    public final ArrayList<DimensionItem> editableItems;

    public DimensionChooserDialog(ArtworkPostDevActivity activity, Function0 callback) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.callback = callback;
        View view = LayoutInflater.from(getContext()).inflate(2131493120, null, false);
        // missingId is advanced before each lookup, so a null lookup falls through to the throw at
        // the end naming that view. For example, if cancel is found but confirm is null, missingId
        // still holds the confirm ID.
        int missingId = 2131296393;
        Button cancelButton = (Button) ViewBindings.findChildViewById(view, 2131296393);
        if (cancelButton != null) {
            missingId = 2131296395;
            Button confirmButton = (Button) ViewBindings.findChildViewById(view, 2131296395);
            if (confirmButton != null) {
                missingId = 2131296580;
                BottomShowRoundAngleLinearLayout contentLayout = (BottomShowRoundAngleLinearLayout) ViewBindings.findChildViewById(view,
                        2131296580);
                if (contentLayout != null) {
                    missingId = 2131296861;
                    RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296861);
                    if (listView != null) {
                        this.binding = new PostDevDimensionChooseDialogBinding((FrameLayout) view, cancelButton,
                                confirmButton, contentLayout, listView);

                        this.items = activity.getMakeController().buildDimensions();

                        // edit copies so the original items stay untouched until confirmed
                        ArrayList list = new ArrayList(this.items.size());
                        for (Object obj : this.items) {
                            DimensionItem item = (DimensionItem) obj;
                            DimensionItem copy = new DimensionItem();
                            copy.type = item.type;
                            copy.width = item.width;
                            copy.height = item.height;
                            copy.percent = item.percent;
                            copy.chosen = item.chosen;
                            copy.description = item.description;
                            // Only type 1 items have their extra fields copied; copies of other
                            // types keep those fields at their defaults, false and 0.
                            if (item.type == 1) {
                                copy.landscape = item.landscape;
                                copy.minScale = item.minScale;
                                copy.maxScale = item.maxScale;
                                copy.aspect = item.aspect;
                                copy.widthRatio = item.widthRatio;
                                copy.heightRatio = item.heightRatio;
                                copy.maxWidth = item.maxWidth;
                                copy.maxHeight = item.maxHeight;
                                copy.minWidth = item.minWidth;
                                copy.minHeight = item.minHeight;
                            }
                            list.add(copy);
                        }
                        this.editableItems = list;

                        app.solbevel.Logger logger = Logger.logger;
                        AppUtils.logInfo("DimensionChooser", "init");
                        setContentView(this.binding.rootView);
                        // Only view setup and window setup are guarded here; a missing view above
                        // throws out of the constructor instead.
                        try {
                            setupViews();
                            Window window = getWindow();
                            if (window != null) {
                                app.solbevel.Logger.setupWindow(window);
                            }
                            return;
                        } catch (Exception e) {
                            // The failure toast is shown and the dialog is closed at once, and
                            // failed makes any later show() return without displaying.
                            failed = true;
                            Logger.logThrowable("DimensionChooser", e);
                            GifMediaUtil.showToastThrottled(AppContext.AppContextHolder.context.getString(R.string.loading_failed), 0L, 0, 14);
                            dismissSafely();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setupViews() {
        RecyclerView recyclerView = this.binding.listView;
        DimensionAdapter adapter = new DimensionAdapter(this.activity, recyclerView, this.editableItems);
        // 1 is LinearLayoutManager.VERTICAL, with reverse layout off.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // One DimensionChooserClickListener class serves the root, cancel and confirm views, told
        // apart by the mode 0, 1 or 2.
        com.bumptech.glide.d_2.o(this.binding.rootView, new DimensionChooserClickListener(this, 0));
        com.bumptech.glide.d_2.o(this.binding.cancelButton, new DimensionChooserClickListener(this, 1));
        com.bumptech.glide.d_2.o(this.binding.confirmButton, new DimensionChooserClickListener(this, 2));
        com.bumptech.glide.d_2.o(this.binding.contentLayout, NoOpViewClickListener.INSTANCE);
        app.solbevel.Logger logger = Logger.logger;
        AppUtils.logInfo("DimensionChooser", "on show");
    }

    /**
     * Closes the window directly, bypassing the animated dismiss(), and resumes sample updates
     * even if the close threw.
     */
    public final void dismissSafely() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("DimensionChooser", e);
        }
        this.activity.getSamplePresentController().resumeSampleUpdates();
    }

    @Override
    public final void dismiss() {
        // Does not close right away: it starts the content layout's hide animation and passes it
        // an object built around this dialog.
        this.binding.contentLayout.animateHide(new androidx.lifecycle.b(14, this));
    }

    @Override
    public final void show() {
        if (this.failed) {
            return;
        }
        // super.show() runs first, so the window is showing before animateShow and the
        // DialogBuilder styling are applied.
        super.show();
        this.binding.contentLayout.animateShow();
        DialogBuilder dialogBuilder = DialogBuilder.forDialog(this.activity, this, "DimensionChooser");
        ViewOptions options = dialogBuilder.options;
        options.gravity = 0;
        options.flagD = false;
        dialogBuilder.setBarColor(R.color.white);
        dialogBuilder.apply();
        // Paired with resumeSampleUpdates() in dismissSafely().
        this.activity.getSamplePresentController().pauseSampleUpdates();
    }

    static {
        DEFAULT_ATTENUATION = 0;
    }
}
