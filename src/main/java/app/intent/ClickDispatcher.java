/*
 * One OnClickListener class maps a click to an action on the hosting screen. The constructor
 * stores a host activity and a kind, and onClick casts host to the activity class for that kind
 * and then either finishes it or calls its confirmExit. Any kind other than 0 or 1 is treated as
 * the range picker.
 */
package app.intent;

import android.view.View;

import app.logging.LogWriter;

import com.synonex.videoinspector.activity.WebViewActivity;
import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.home.logoff.LogoffActivity;
import com.synonex.videoinspector.video.VideoRangePickActivity;

/**
 * Click listener; WebViewActivity and LogoffActivity are finished,
 * VideoRangePickActivity gets confirmExit().
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final BaseActivityKt host;

    /**
     * Argument order is host then kind, the reverse of CancelDispatcher's constructor.
     */
    public ClickDispatcher(BaseActivityKt host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: { // WebViewActivity
                WebViewActivity page = (WebViewActivity) host;
                WebViewActivity.Companion companion = WebViewActivity.Companion;
                page.finish();
                break;
            }
            case 1: { // LogoffActivity
                LogoffActivity page = (LogoffActivity) host;
                page.finish();
                break;
            }
            default: { // kind == 2: VideoRangePickActivity
                VideoRangePickActivity page = (VideoRangePickActivity) host;
                page.confirmExit();
                break;
            }
        }
    }
}
