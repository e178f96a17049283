/*
 * Shows agreement text as tappable links that open a web page with their URL and are drawn without
 * an underline. kind selects both the owner type that target is cast to (0 for MemberLoginDialog,
 * any other value for PrivacyDialog) and the link color, so target must match kind or the cast
 * throws on click or draw.
 */
package app.membership;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.privacy.PrivacyDialog;

import app.media.Closeables;
import app.util2.AppUtils;
import app.web.WebNavigator;

public final class AgreementSpan extends ClickableSpan {

    // 0: span inside MemberLoginDialog, otherwise inside PrivacyDialog
    public final int kind;
    public final View.OnCreateContextMenuListener target;
    public final String url;

    /**
     * Stores the owner, the page URL and the kind; nothing is checked here, so a mismatched target
     * only fails later when clicked or drawn.
     */
    public AgreementSpan(View.OnCreateContextMenuListener target, String url, int kind) {
        this.kind = kind;
        this.target = target;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        String url = this.url;
        View.OnCreateContextMenuListener target = this.target;
        switch (kind) {
            case 0:
                MemberLoginDialog dialog = (MemberLoginDialog) target;
                // The owner's double-click guard suppresses a repeated tap, so two fast taps open
                // the page only once.
                if (!dialog.activity.getClickGuard().isDoubleClick()) {
                    AppUtils.logInfo("MemberLoginDialog", "navigate to privacy page");
                    WebNavigator.openWebPage(dialog.activity, url);
                }
                break;
            default:
                PrivacyDialog dialog2 = (PrivacyDialog) target;
                if (!dialog2.textHelper.isDoubleClick()) {
                    WebNavigator.openWebPage(dialog2.activity, url);
                }
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes its color from the owning dialog's activity theme resource, while
                // other kinds use a fixed hex color parsed each draw.
                textPaint.setColor(((MemberLoginDialog) this.target).activity.getColor(R.color.theme_select));
                textPaint.setUnderlineText(false);
                break;
            default:
                textPaint.setColor(Closeables.parseColor("#FFB200"));
                textPaint.setUnderlineText(false);
                break;
        }
    }
}
