/*
 * Carries several unrelated jobs over the same untyped fields. As a preferences store, the
 * constructor opens a private SharedPreferences file, removePref queues removals on a lazily
 * created editor, and flush commits them. As a web bridge, sendCallback posts one JSON result into
 * a WebView that is held by a weak reference. As the membership page presenter, refreshView fills
 * the user header from the account's login state and schedules a recheck, and showLoginDialog
 * opens the login dialog.
 */
package membership;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.Logger;
import app.util2.FormatUtil;
import app.util2.ObjectUtil;
import app.common.StringFormat;
import app.membership.MemberLoginDialog;
import app.artwork.SwitchLambda;
import app.upgrade.TaggedAction;
import app.membership2.MembershipClickHandler;
import app.home.DispatchRunnable;
import account.LoginInfo;
import app.account.AccountManager;
import circlecrop.CircleCropTransformation;
import android.webkit.WebView;
import collections.StringUtil;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Glide;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.membership.open.MembershipActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// The untyped fields are shared by the different roles this class serves.
public final class MembershipPresenter {

    /** A `() -> Any?` to run once after the next login (SwitchLambda kind 9), or null. */
    public Object pendingAction;

    /**
     * Preferences role: the Context and the file name; presenter role: a Handler and the
     * MembershipActivity, as refreshView casts them.
     */
    public Object context, name;
    /**
     * Holds the editor with pending changes, or the callback command string for sendCallback, or
     * the login dialog after showLoginDialog.
     */
    public Object pendingEditor;
    /**
     * Preferences role: while true, flush skips the "t" timestamp. Bridge role: while true, no
     * callback is sent, and it is set once a callback goes out.
     */
    public boolean suspended;
    /**
     * Holds the SharedPreferences, or a WeakReference to the WebView for sendCallback.
     */
    public Object prefs;

    public MembershipPresenter() {}

    /**
     * Starts suspended, so flushes skip the timestamp until the flag is cleared; with a null
     * context, prefs stays null and readPref returns "".
     */
    public MembershipPresenter(Context context, String name) {
        prefs = null;
        pendingEditor = null;
        suspended = true;
        this.name = name;
        this.context = context;
        if (context != null) {
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /**
     * Read a stored preference value.
     * @param name key of the preference
     * @return preference value, or an empty string when missing or empty
     */
    public final String readPref(String name) {
        String cookie;
        if (prefs != null) {
            cookie = ((SharedPreferences) prefs).getString(name, "");
            if (!StringUtil.isEmpty(cookie))
                return cookie;
        }
        return "";
    }

    /**
     * Commits pending preference changes and reloads the preferences.
     */
    public final void flush() {
        long time = System.currentTimeMillis();
        if (pendingEditor != null) {
            // The timestamp rides in the same commit as the queued changes, so it is written only
            // when an editor exists.
            if (!suspended)
                if ((SharedPreferences) prefs != null)
                ((SharedPreferences.Editor) pendingEditor).putLong("t", time);
            ((SharedPreferences.Editor) pendingEditor).commit();
        }
        // Reassigns prefs after the commit; a null prefs (no context at construction) stays null.
        if ((SharedPreferences) prefs != null) {
            if (context != null)
            prefs = ((Context) context).getSharedPreferences((String) name, Context.MODE_PRIVATE);
        }
    }

    public final void sendCallback(JSONObject jsonObject) {
        // One-shot: the flag is set only after a live WebView is found, so a gone WebView leaves a
        // later call still able to send.
        if (suspended) return;
        Reference webView1 = (WeakReference)prefs;
        WebView webView = webView1 == null ? null : (WebView) webView1.get();
        if (webView == null) return;
        suspended = true;
        String command = (String)pendingEditor;
        // Single quotes are stripped from command and data because each is embedded in a
        // single-quoted JavaScript string literal below; for example, it's becomes its.
        if (TextUtils.isEmpty(command)) {
            command = "";
        } else command = command.replace("'", "");
        String data = jsonObject.toString();
        if (TextUtils.isEmpty(data)) {
            data = "";
        } else data = data.replace("'", "");
        String script = String.format("javascript:window.AlipayJSBridge.callBackFromNativeFunc('%s','%s');", new Object[]{command, data});
        webView.loadUrl(script);
    }

    /**
     * Removes a stored preference value.
     * @param name key of the preference
     */
    public final void removePref(String name) {
        // Blank keys and the reserved timestamp key "t" are ignored, and removals only queue until
        // flush commits them.
        if ((StringUtil.isEmpty(name)) || (name.equals("t")))
            return;
        if (pendingEditor == null) {
            if (prefs != null)
                pendingEditor = ((SharedPreferences) prefs).edit();
        }
        if (pendingEditor != null)
            ((SharedPreferences.Editor) pendingEditor).remove(name);
    }

    public final void showLoginDialog(MembershipActivity activity) {
        Logger.logInfo("MembershipPage", "goto login");
        MemberLoginDialog dialog = new MemberLoginDialog(activity,
                new SwitchLambda(9, this, activity),
                new TaggedAction(20, this));
        // The dialog replaces any editor or command held in this field.
        pendingEditor = dialog;
        dialog.show();
    }

    /**
     * Updates the user header for the current login state.
     */
    public final void refreshView(MembershipActivity membershipActivity) {
        LoginInfo loginInfo = AccountManager.getLoginInfo();
        final ImageView userIcon = membershipActivity.getBinding().userIcon;
        final TextView userName = membershipActivity.getBinding().userName;
        final TextView userExpireTime = membershipActivity.getBinding().userExpireTime;
        final ConstraintLayout container = membershipActivity.getBinding().userInfoLayout;
        final ImageView vipImg = membershipActivity.getBinding().vipIcon;
        if (loginInfo == null) {
            Logger.logInfo("MembershipPage", "init no login");
            userIcon.setImageResource(R.drawable.main_menu_avatar);
            // Clearing the tag makes the next logged-in refresh load the avatar again, since
            // loading is skipped while the tag equals the avatar.
            userIcon.setTag(null);
            userName.setText("点击登录GIF巧手");
            userExpireTime.setText(R.string.member_vip_desc);
            com.bumptech.glide.d_2.o(container,
                    new MembershipClickHandler(membershipActivity, this));
            com.bumptech.glide.d_2.A(vipImg);
        } else {
            // The tag stores the last loaded avatar URL, so avatar and name are reloaded only when
            // it changes.
            if (!ObjectUtil.isEqual(userIcon.getTag(), loginInfo.getAvatar())) {
                Glide.with((MembershipActivity) name).as(Drawable.class)
                                                                 .load(loginInfo.getAvatar()).apply(
                                             RequestOptions.placeholderOf(R.drawable.main_menu_avatar)
                                                     .transform(new CircleCropTransformation())
                                     ).into(userIcon);
                String nickName = loginInfo.getNickName();
                // A null or empty nickname falls back to a label built from the identify id.
                userName.setText(
                        nickName != null && nickName.length() != 0 ? loginInfo.getNickName() : StringFormat.format(
                                "用户", loginInfo.getIdentifyId()));
                userIcon.setTag(loginInfo.getAvatar());
            }
            // VIP users see the formatted expiry date; others get the expiry text built by the
            // login info.
            if(loginInfo.isVip()){
                vipImg.setImageResource(R.drawable.ic_icon_membership_vip);
                userExpireTime.setText(
                        "会员截至："+ FormatUtil.formatDate(loginInfo.getVipExpireMillis())
                );
            }else {
                vipImg.setImageResource(R.drawable.ic_icon_un_membership);
                userExpireTime.setText(loginInfo.describeExpiry((MembershipActivity) name));
            }
            vipImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.d_2.o(container,
                    new MembershipClickHandler(this, membershipActivity));
        }
        // In the presenter role, context holds a Handler; dropping all of its queued work first
        // keeps repeated refreshes from stacking rechecks.
        Handler handler = (Handler)this.context;
        handler.removeCallbacksAndMessages(null);
        // The login info is read again; when it has a VIP expire time, a DispatchRunnable is
        // posted to run one minute later.
        LoginInfo loginInfo1 = AccountManager.getLoginInfo();
        if (loginInfo1 != null) {
            if (loginInfo1.hasVipExpireTime()) {
                handler.postDelayed(new DispatchRunnable(2,membershipActivity,this), TimeUnit.MINUTES.toMillis(1));
            }
        }
    }
}
