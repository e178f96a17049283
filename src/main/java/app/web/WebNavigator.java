package app.web;

import android.content.Context;
import android.content.Intent;

import com.synonex.videoinspector.activity.WebViewActivity;

/**
 * Opens a page (an agreement, the privacy text, a help page) in the app's WebViewActivity, which
 * reads the address from the "uri" extra.
 */
public final class WebNavigator {

    private WebNavigator() {
    }

    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("uri", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
