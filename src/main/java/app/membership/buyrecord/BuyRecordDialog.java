/*
 * Shows a dialog listing purchase records and loads them in the background. The constructor
 * inflates the layout, checks that each required child view exists and wires the click handlers.
 * `revealContent` then shows the loading layout and launches `BuyRecordLoader` in the activity's
 * lifecycle scope on a background dispatcher. `ShowRecordsJob` and `ShowEmptyStateJob` take the
 * dialog and the same views, and fill in either the list or the empty state. `dismiss` hands
 * closing to the container's hide animation, while `dismissSafely` closes the window directly.
 */
package app.membership.buyrecord;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.account.AccountManager;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.log.LogSink;
import app.media.GifMediaUtil;
import app.media.Logger;
import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;
import app.upgrade.TaggedAction;
import app.util2.AppUtils;
import activityresult.AppContext;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.common.databinding.HpLayoutProgressDialogBinding;
import com.synonex.videoinspector.databinding.BuyRecordDialogBinding;
import com.synonex.videoinspector.membership.open.MembershipActivity;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

public final class BuyRecordDialog extends Dialog {

    public static final int DEFAULT_INDEX = 0;
    public final int deviceHeight;
    public final BuyRecordDialogBinding binding;
    public final MembershipActivity activity;
    /**
     * Set once in the constructor. It is true only when `bindViews` threw, and `show` then does
     * nothing, so a dialog whose handlers were not all wired is never displayed.
     */
    public final boolean loadFailed;

    public BuyRecordDialog(MembershipActivity activity) {
        super(activity, R.style.hp_dlg_bottom_bg_or_icon);
        this.activity = activity;
        this.deviceHeight = AccountManager.getDeviceHeight();

        // Inflated without a parent. The root is later cast to `FrameLayout` and serves as both
        // the binding root and the content view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.buy_record_dialog, null, false);
        // `id` always holds the ID of the view being looked up. When a lookup returns null,
        // control falls out of the nested checks with `id` naming exactly the missing view.
        int id = R.id.close;
        AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(contentView, R.id.close);
        if (close != null) {
            id = R.id.container;
            BottomShowRoundAngleLinearLayout container = (BottomShowRoundAngleLinearLayout) ViewBindings.findChildViewById(contentView,
                    R.id.container);
            if (container != null) {
                id = R.id.emptyLayout;
                LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(contentView, R.id.emptyLayout);
                if (emptyLayout != null) {
                    id = R.id.loadingLayout;
                    View loadingView = ViewBindings.findChildViewById(contentView, R.id.loadingLayout);
                    if (loadingView != null) {
                        // The loading layout is an included layout. It gets its own binding, and
                        // `revealContent` toggles that binding's `rootLayout`.
                        HpLayoutProgressDialogBinding progressDialogBinding = HpLayoutProgressDialogBinding.bind(loadingView);
                        id = R.id.records;
                        RecyclerView records = (RecyclerView) ViewBindings.findChildViewById(contentView, R.id.records);
                        if (records != null) {
                            id = R.id.um_buyRecord;
                            TextView umBuyRecord = (TextView) ViewBindings.findChildViewById(contentView, R.id.um_buyRecord);
                            if (umBuyRecord != null) {
                                id = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(contentView, R.id.title);
                                if (title != null) {
                                    FrameLayout root = (FrameLayout) contentView;
                                    this.binding = new BuyRecordDialogBinding(root, close, container, emptyLayout,
                                            progressDialogBinding, records, umBuyRecord, title);
                                    LogSink logSink = Logger.logger;
                                    AppUtils.logInfo("BuyRecordPopupDialog", "init dialog");
                                    this.setContentView(root);

                                    // A failure while wiring handlers does not escape the
                                    // constructor. It is logged, a throttled toast is shown and
                                    // the dialog closes itself, and `loadFailed` keeps the result
                                    // for `show`.
                                    boolean resultFailed = false;
                                    try {
                                        this.bindViews();
                                    } catch (Exception e) {
                                        resultFailed = true;
                                        Logger.logThrowable("BuyRecordPopupDialog", e);
                                        GifMediaUtil.showToastThrottled(
                                                AppContext.AppContextHolder.context.getString(R.string.hp_title_load_info_fail),
                                                0L,
                                                0,
                                                14
                                        );
                                        // Uses `dismissSafely` rather than `dismiss`, because the
                                        // overridden `dismiss` would start the container's hide
                                        // animation instead of closing the window.
                                        this.dismissSafely();
                                    }
                                    this.loadFailed = resultFailed;
                                    // Returning here skips the exception below, so only a missing
                                    // view reaches it.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if `R.id.records` is absent, `id` still equals `R.id.records` at this
        // point, and the message carries that resource's full name.
        String missingId = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Entry point for loading. It makes the loading layout visible, passes the records list and
     * the empty layout to `d_2.A`, then launches `BuyRecordLoader` with the empty layout, loading
     * root, hint text view and dialog on the background dispatcher. The job lives in the
     * activity's lifecycle scope, so its lifetime follows the activity, not the dialog.
     */
    public static final void revealContent(BuyRecordDialog dialog) {
        BuyRecordDialogBinding binding = dialog.binding;
        RelativeLayout loadingRoot = binding.loadingLayout.rootLayout;
        loadingRoot.setVisibility(View.VISIBLE);
        com.bumptech.glide.d_2.A(binding.records);
        LinearLayout emptyLayout = binding.emptyLayout;
        com.bumptech.glide.d_2.A(emptyLayout);
        TextView hintView = binding.umBuyRecord;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(dialog.activity),
                Dispatchers.background, new BuyRecordLoader(emptyLayout, loadingRoot, hintView, dialog), 2);
    }

    /**
     * Action 2 of BuyRecordPopupListener: a tap on the empty layout that a failed load left
     * (ShowEmptyStateJob) loads the records again.
     */
    public final void onActionClicked() {
        revealContent(this);
    }

    /**
     * Gives the close button, the root view and the container separate handlers, and registers a
     * `TaggedAction` to run when the container's show animation ends. Each
     * `BuyRecordPopupListener` carries this dialog and an action number. The constructor calls
     * this once and catches anything it throws.
     */
    public final void bindViews() {
        BuyRecordDialogBinding views = this.binding;

        com.bumptech.glide.d_2.o(views.close, new BuyRecordPopupListener(this, 0));

        com.bumptech.glide.d_2.o(views.rootView, new BuyRecordPopupListener(this, 1));

        com.bumptech.glide.d_2.o(views.container, ViewIgnoreAction.INSTANCE);

        views.container.setShowAnimationEnd(new TaggedAction(21, this));
    }

    /**
     * Closes the window at once, bypassing the animated `dismiss`. `Dialog.dismiss` can throw
     * `IllegalArgumentException` when the window is no longer attached; that case is only logged.
     */
    public final void dismissSafely() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException t) {
            Logger.logThrowable("BuyRecordPopupDialog", t);
        }
    }

    @Override
    public final void dismiss() {
        // The window is not closed here. Closing is left to the callback given to the container's
        // hide animation.
        this.binding.container.animateHide(new androidx.lifecycle.b(21, this));
    }

    @Override
    public final void show() {
        // A dialog whose setup failed stays hidden, even if a caller still calls `show`.
        if (!this.loadFailed) {
            super.show();
            this.binding.container.showImmediately();

            // The window options are configured on the builder (gravity, `flagD` and the
            // background color) and take effect only when `apply` is called.
            DialogBuilder builder = DialogBuilder.of(this.activity, this, "BuyRecordPopupDialog");
            ViewOptions options = builder.options;
            options.gravity = 0;
            options.flagD = false;
            builder.color(R.color.buyRecordDialogBg);
            builder.apply();

            LogSink logSink = Logger.logger;
            AppUtils.logInfo("BuyRecordPopupDialog", "show dialog");
        }
    }
}
