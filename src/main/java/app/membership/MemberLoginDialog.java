/*
 * Shows a bottom login sheet with QQ and WeChat icons, an agreement checkbox with linked policy
 * pages, an optional message and a mark on the last-used platform. The constructor inflates and
 * binds the views, then setupViews wires click handlers, spans and labels. Login results arrive
 * through LoginCallback, whose success path calls verifyOpenId to check the returned openId on a
 * background coroutine. show animates the content in, dismiss animates it out, and safeDismiss
 * performs the real dismissal and fires onDismissCallback. The failed flag links the constructor
 * to show, so a dialog whose setup threw is never displayed.
 */
package app.membership;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.databinding.MembershipLoginDialogBinding;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

import activityresult.AppContext;
import app.artwork.SwitchLambda;
import app.common.StringFormat;
import app.config.ExecutorConfig;
import kotlin.jvm.functions.Function0;
import app.lambdas.CoroutineLauncher;
import app.media.Logger;
import app.qqshare.ShareHelper;
import app.systembar.DialogBuilder;
import app.systembar.ViewOptions;
import thirdparty.auth.ThirdPartyInfo;
import app.util2.AppUtils;
import app.util2.ObjectUtil;
import app.lambdas.Dispatchers;

public final class MemberLoginDialog extends Dialog {

    public static final int DEFAULT_CODE = 0;

    public final Function0 onSuccessCallback;
    public final Function0 onDismissCallback;
    /**
     * Null means the close icon gets handler kind 2; non-null means a skip button is shown with
     * handler kind 3 instead.
     */
    public final Function0 onSkipCallback;
    /**
     * Optional prompt; null or empty leaves tvMessage as laid out and pads the login panel
     * instead.
     */
    public final String message;
    public final MembershipLoginDialogBinding binding;
    public boolean started;
    /**
     * Set only when setupViews throws in the constructor; show checks it and returns without
     * displaying.
     */
    public boolean failed;
    /**
     * Destroyed in safeDismiss when non-null.
     */
    public ShareHelper pending;
    public final BaseActivityKt activity;

    public MemberLoginDialog(BaseActivityKt baseActivity, Function0 successCallback, Function0 dismissCallback, Function0 skipCallback, String message) {
        super(baseActivity, R.style.DialogTheme);
        this.activity = baseActivity;
        this.onSuccessCallback = successCallback;
        this.onDismissCallback = dismissCallback;
        this.onSkipCallback = skipCallback;
        this.message = message;
        View root = LayoutInflater.from(getContext()).inflate(2131493063, null, false);
        // id of the first required view that is missing from the layout
        int missingId = 2131296514;
        Button btnSkip = (Button) ViewBindings.findChildViewById(root, 2131296514);
        if (btnSkip != null) {
            missingId = 2131296554;
            CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(root, 2131296554);
            if (cbAgreement != null) {
                missingId = 2131296580;
                BottomShowRoundAngleLinearLayout contentLayout = (BottomShowRoundAngleLinearLayout) ViewBindings.findChildViewById(root, 2131296580);
                if (contentLayout != null) {
                    missingId = 2131296751;
                    AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296751);
                    if (ivClose != null) {
                        missingId = 2131296761;
                        AppCompatImageView ivQq = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296761);
                        if (ivQq != null) {
                            missingId = 2131296762;
                            AppCompatImageView ivWechat = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131296762);
                            if (ivWechat != null) {
                                missingId = 2131296806;
                                TextView tvQqLastLogin = (TextView) ViewBindings.findChildViewById(root, 2131296806);
                                if (tvQqLastLogin != null) {
                                    missingId = 2131296807;
                                    TextView tvWechatLastLogin = (TextView) ViewBindings.findChildViewById(root, 2131296807);
                                    if (tvWechatLastLogin != null) {
                                        missingId = 2131296897;
                                        ConstraintLayout loginPanel = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131296897);
                                        if (loginPanel != null) {
                                            missingId = 2131296920;
                                            LinearLayout otherLoginLayout = (LinearLayout) ViewBindings.findChildViewById(root, 2131296920);
                                            if (otherLoginLayout != null) {
                                                missingId = 2131297183;
                                                // This view and the two checked after tvMessage are
                                                // only tested for presence; they are not passed to
                                                // the binding.
                                                if (ViewBindings.findChildViewById(root, 2131297183) != null) {
                                                    missingId = 2131297409;
                                                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(root, 2131297409);
                                                    if (tvMessage != null) {
                                                        missingId = 2131297411;
                                                        if (ViewBindings.findChildViewById(root, 2131297411) != null) {
                                                            missingId = 2131297412;
                                                            if (ViewBindings.findChildViewById(root, 2131297412) != null) {
                                                                missingId = 2131297453;
                                                                TextView tvAgreement = (TextView) ViewBindings.findChildViewById(root, 2131297453);
                                                                if (tvAgreement != null) {
                                                                    // Casting assumes the inflated root is a
                                                                    // FrameLayout; any other root type throws
                                                                    // ClassCastException here.
                                                                    FrameLayout rootView = (FrameLayout) root;
                                                                    this.binding = new MembershipLoginDialogBinding(rootView,
                                                                            btnSkip, cbAgreement, contentLayout, ivClose, ivQq, ivWechat,
                                                                            tvQqLastLogin, tvWechatLastLogin, loginPanel, otherLoginLayout,
                                                                            tvMessage, tvAgreement);
                                                                    AppUtils.logInfo("MemberLoginDialog", "init dialog");
                                                                    setContentView(rootView);
                                                                    try {
                                                                        setupViews();
                                                                    } catch (Exception e) {
                                                                        this.failed = true;
                                                                        Logger.logThrowable("MemberLoginDialog", e);
                                                                        this.activity.showToast(R.string.invalid_params);
                                                                        safeDismiss();
                                                                    }
                                                                    // Returning here skips the throw, which is reached
                                                                    // only when some lookup returned null.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Hides the activity's loading indicator and toasts loginResult, falling back to a fixed
     * message when it is null or empty.
     */
    public final void showLoginError(String loginResult) {
        BaseActivityKt activity = this.activity;
        activity.hideLoading();
        activity.showToast(loginResult == null || loginResult.length() == 0 ? "登录失败，请稍候重试" : loginResult);
    }

    /**
     * Performs the real dismissal; an IllegalArgumentException from the superclass is logged and
     * not rethrown, so the cleanup below still runs.
     */
    public final void safeDismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            Logger.logThrowable("MemberLoginDialog", e);
        }
        // The dismiss callback runs whether or not the superclass dismiss threw, so it must be
        // non-null for every instance.
        Function0 adSettings = this.onDismissCallback;
        adSettings.invoke();
        ShareHelper pendingHelper = this.pending;
        if (pendingHelper != null) {
            pendingHelper.destroy();
        }
    }

    /**
     * Starts the content layout's hide animation instead of removing the window directly;
     * safeDismiss is the method that calls the superclass dismiss.
     */
    @Override // android.app.Dialog
    public final void dismiss() {
        MembershipLoginDialogBinding bd = this.binding;
        bd.contentLayout.animateHide(new androidx.lifecycle.b(19, this));
    }

    /**
     * Displays the dialog unless the constructor's setup failed, then plays the show animation and
     * applies window options.
     */
    @Override // android.app.Dialog
    public final void show() {
        if (failed) {
            return;
        }
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            Logger.logError("MemberLoginDialog", "bad token");
            return;
        }
        this.binding.contentLayout.animateShow();
        // Window styling is applied after super.show, when the dialog's window exists, with
        // gravity 0, flagD off and the dialog background as bar color.
        DialogBuilder builder = DialogBuilder.with(this.activity, this, "MemberLoginDialog");
        ViewOptions options = builder.options;
        options.gravity = 0;
        options.flagD = false;
        builder.setBarColor(R.color.dialogBackground);
        builder.apply();
        AppUtils.logInfo("MemberLoginDialog", "show dialog");
    }

    /**
     * Passes null for the skip callback and message, so the close icon path and the padded-panel
     * path are used.
     */
    public MemberLoginDialog(BaseActivityKt baseActivity, Function0 successCallback, Function0 dismissCallback) {
        this(baseActivity, successCallback, dismissCallback, null, null);
    }

    /**
     * Wires every interactive view; called once from the constructor, where any exception it
     * throws marks the dialog failed.
     */
    public final void setupViews() {
        MembershipLoginDialogBinding result = this.binding;
        // Each LoginDialogClickHandler receives this dialog and a distinct kind number, 1 through
        // 6, used for a different view.
        LoginDialogClickHandler decorator = new LoginDialogClickHandler(this, 1);
        com.bumptech.glide.d_2.o(result.rootView, decorator);
        AppCompatImageView ivClose = result.ivClose;
        if (this.onSkipCallback == null) {
            com.bumptech.glide.d_2.o(ivClose, new LoginDialogClickHandler(this, 2));
        } else {
            com.bumptech.glide.d_2.A(ivClose);
            View btnSkip = result.btnSkip;
            btnSkip.setVisibility(0);
            com.bumptech.glide.d_2.o(btnSkip, new LoginDialogClickHandler(this, 3));
        }

        // LinkMovementMethod is what delivers taps to the ClickableSpans, and the transparent
        // highlight color removes the pressed-link background.
        MovementMethod instance = LinkMovementMethod.getInstance();

        TextView tvAgreement = result.tvAgreement;
        tvAgreement.setMovementMethod(instance);
        tvAgreement.setHighlightColor(this.activity.getColor(android.R.color.transparent));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("同意《隐私政策》和《用户协议》");
        AgreementSpan span1 = new AgreementSpan(this, "file:///android_asset/privacy.html", 0);
        // Offsets count UTF-16 chars of the 15-character text: 2 to 8 covers the first bracketed
        // title including both brackets, and 9 to 15 covers the second. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not linked.
        builder.setSpan(span1, 2, 8, 33);
        AgreementSpan span2 = new AgreementSpan(this, "file:///android_asset/user.html", 0);
        builder.setSpan(span2, 9, 15, 33);
        tvAgreement.setText(builder);

        LoginDialogClickHandler callback = new LoginDialogClickHandler(this, 4);
        com.bumptech.glide.d_2.o(result.otherLoginLayout, callback);
        callback = new LoginDialogClickHandler(this, 5);
        com.bumptech.glide.d_2.o(result.ivQq, callback);
        callback = new LoginDialogClickHandler(this, 6);
        com.bumptech.glide.d_2.o(result.ivWechat, callback);

        // Reads the last used platform from persisted config to mark the matching icon.
        String string = ExecutorConfig.getInstance().getString("last_login_platform");
        String log = StringFormat.concat("last platform:", string);
        AppUtils.logInfo("MemberLoginDialog", log);

        // The unmarked label is set INVISIBLE rather than GONE so it keeps its space and the two
        // icons stay aligned; both labels get the same bottom margin.
        if (ObjectUtil.areEqual(string, "QQ")) {
            result.tvQqLastLogin.setVisibility(0);
            result.tvWechatLastLogin.setVisibility(4);
            adjustBottomMargin(result.tvQqLastLogin);
            adjustBottomMargin(result.tvWechatLastLogin);
        } else {
            // Any other stored value leaves both labels as the layout defines them and skips the
            // margin change.
            if (ObjectUtil.areEqual(string, "WECHAT")) {
                result.tvQqLastLogin.setVisibility(4);
                result.tvWechatLastLogin.setVisibility(0);
                adjustBottomMargin(result.tvQqLastLogin);
                adjustBottomMargin(result.tvWechatLastLogin);
            }
        }

        if (message != null && message.length() != 0) {
            TextView tvMessage = result.tvMessage;
            tvMessage.setText(message);
            tvMessage.setVisibility(0);
        } else {
            // Converts 18 dp to pixels by screen density; at density 3.0 this gives 54 px of top
            // and bottom padding.
            float f = AppContext.instance.context.getResources().getDisplayMetrics().density;
            int padding = (int) (18 * f);
            result.loginPanel.setPadding(0, padding, 0, padding);
        }
        // The content layout gets its own handler, separate from the root's handler kind 1.
        com.bumptech.glide.d_2.o(result.contentLayout, NoOpViewClick.INSTANCE);
    }

    /**
     * Sets an 18 dp bottom margin; the label's layout params must be MarginLayoutParams or the
     * cast throws, and setLayoutParams re-applies them so the layout updates.
     */
    public static void adjustBottomMargin(TextView target) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target.getLayoutParams();
        params.bottomMargin = (int) (18 * AppContext.instance.context.getResources().getDisplayMetrics().density);
        target.setLayoutParams(params);
    }

    /**
     * Checks a third-party login result: a valid openId starts a coroutine on the IO dispatcher in
     * the activity's lifecycle scope, carrying the success and failure callbacks.
     */
    public static final void verifyOpenId(MemberLoginDialog dialog, ThirdPartyInfo info) {
        SwitchLambda success = new SwitchLambda(8, dialog, info);
        LoginDialogClickHandler fail = new LoginDialogClickHandler(dialog, 0);

        String openId = info.openId;
        // The openId must be non-null and at least 20 characters; a 19-character id fails
        // immediately.
        if (openId != null && openId.length() >= 20) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(dialog.activity), Dispatchers.IO,
                    new ThirdPartyLoginCoroutine(openId, info, success, fail, null), 2);
            return;
        }

        String log = "invalid openid:" + openId;
        Logger.logError("ThirdPartyLoginHelper", log);
        // Invalid ids take the same failure callback as a failed check, with an
        // IllegalArgumentException as the cause.
        fail.invoke(new IllegalArgumentException());
    }
}
