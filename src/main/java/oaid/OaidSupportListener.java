/*
 * Turns the identifier SDK's answer into an OaidState for the waiting coroutine. A usable id from
 * the supplier replaces OaidHelper.oaidCache. Whatever the cache then holds, fresh or left from an
 * earlier call, is saved under perst_oaid and returned, and the attempt counter is reset. An empty
 * cache instead counts an attempt and, after too many, marks the state as timed out.
 */
package oaid;

import kotlin.coroutines.Continuation;
import app.media.Logger;
import app.prefs.AppSettings;
import app.util2.AppUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OaidSupportListener implements IIdentifierListener {
    public final AppSettings holder;
    public final Continuation continuation;

    public OaidSupportListener(final AppSettings holder, final Continuation continuation) {
        this.holder = holder;
        this.continuation = continuation;
    }

    @Override
    public final void onSupport(IdSupplier idSupplier) {
        if (idSupplier != null) {
            final String aaid = idSupplier.getOAID();
            // The supplier's three flags are copied into OaidHelper statics and logged together
            // with the raw id.
            OaidHelper.initPending = idSupplier.isSupportRequestOAIDPermission();
            OaidHelper.certFailed = idSupplier.isSupported();
            OaidHelper.sdkFailed = idSupplier.isLimited();
            final StringBuilder builder = new StringBuilder();
            builder.append("supported:").append(OaidHelper.certFailed)
                    .append(" limited:").append(OaidHelper.sdkFailed)
                    .append(" supportRequestPerm:").append(OaidHelper.initPending);
            final StringBuilder builder1 = new StringBuilder();
            final String info = builder1.append(builder).append(" oaid:").append(aaid).toString();
            AppUtils.logInfo("OaidHelper", info);

            // an all-zero OAID is not kept
            if (aaid != null && aaid.length() != 0) {
                // find matches anywhere in the string, so an id that merely contains this zero run
                // is dropped as well.
                final Matcher matcher = Pattern.compile("0{4}-0{12}").matcher(aaid);
                if (!matcher.find()) {
                    OaidHelper.oaidCache = aaid;
                }
            }
        }

        final OaidState state = new OaidState();

        if (OaidHelper.oaidCache.length() == 0) {
            // This is a post-increment: counting from 0, the fifth empty call in a row is the
            // first marked timedOut. Later empty calls stay timed out, since only a success resets
            // the count here.
            if (OaidHelper.attemptCount++ > 3) {
                Logger.logError("OaidHelper", "empty oaid times up");
                state.timedOut = true;
            }
        } else {
            final String finalAAID = OaidHelper.oaidCache;
            holder.putString("perst_oaid", finalAAID);
            state.oaid = OaidHelper.oaidCache;
            OaidHelper.attemptCount = 0;
        }

        continuation.resumeWith(state);
    }
}
