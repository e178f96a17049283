/*
 * A clickable text span that opens the bundled membership.html asset page through WebNavigator. It
 * draws itself in the agreement link color without an underline, and reads both the activity and
 * its click guard through the presenter.
 */
package app.membership2;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.web.WebNavigator;
import app.media.Logger;
import com.synonex.videoinspector.R;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final MembershipPagePresenter presenter;

    public PrivacyLinkSpan(MembershipPagePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        MembershipPagePresenter p = presenter;
        // Taps the activity's click guard judges to be double clicks are ignored, so a rapid
        // second tap does not open the page twice.
        if (!p.activity.getClickGuard().isDoubleClick()) {
            Logger.logInfo("MembershipPage", "navigate to privacy page");
            WebNavigator.openWebPage(p.activity, "file:///android_asset/membership.html");
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        MembershipPagePresenter p = presenter;
        ds.setColor(p.activity.getColor(R.color.membership_page_agreement_link_color));
        // Drops the underline that ClickableSpan would otherwise draw.
        ds.setUnderlineText(false);
    }
}
