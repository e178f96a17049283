/*
 * Resumes its continuation with the OAID string itself, or with null when the supplier is missing,
 * the id is empty, or it contains the zero pattern. Like OaidSupportListener, it copies the
 * supplier's flags into OaidHelper statics and logs them, but it neither reads nor writes the
 * cached id.
 */
package oaid;

import kotlin.coroutines.Continuation;
import app.util2.AppUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OaidTokenListener implements IIdentifierListener {
    public final Continuation continuation;

    public OaidTokenListener(final Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            continuation.resumeWith(null);
        } else {
            final String aaid = idSupplier.getOAID();
            OaidHelper.initPending = idSupplier.isSupportRequestOAIDPermission();
            OaidHelper.certFailed = idSupplier.isSupported();
            OaidHelper.sdkFailed = idSupplier.isLimited();
            final StringBuilder builder = new StringBuilder();
            builder.append("supported:").append(OaidHelper.certFailed)
                    .append(" limited:").append(OaidHelper.sdkFailed)
                    .append(" supportRequestPerm:").append(OaidHelper.initPending);
            final String finalBE = builder.toString();
            final String info = "init#2 " + finalBE + " oaid:" + aaid;
            AppUtils.logInfo("OaidHelper", info);

            // an all-zero OAID counts as none
            if (aaid != null && aaid.length() != 0) {
                final Matcher matcher = Pattern.compile("0{4}-0{12}").matcher(aaid);
                if (!matcher.find()) {
                    // The return stops the later resumeWith(null) from running, because a
                    // continuation may be resumed only once.
                    continuation.resumeWith(aaid);
                    return;
                }
            }

            continuation.resumeWith(null);
        }
    }
}
