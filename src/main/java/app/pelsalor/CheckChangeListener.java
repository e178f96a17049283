/*
 * Routes checkbox changes by kind: kind 0 handles the floating-play toggle in a frame tweak popup,
 * and any other kind toggles whether a repeat snippet is enabled. holder and target are cast
 * according to kind. For kind 0 the creator must pass a FrameTweakPopupDialog and a CheckBox, and
 * otherwise a SnippetViewHolder and a Snippet, or the cast throws ClassCastException.
 */
package app.pelsalor;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import app.gif.repeat.Snippet;
import app.util2.AppUtils;
import com.synonex.videoinspector.pelsalor.FrameTweakPopupDialog;
import com.synonex.videoinspector.snippet.repeat.GifSnippetRepeatActivity;
import com.synonex.videoinspector.snippet.repeat.SnippetViewHolder;

// OnCheckedChangeListener 多路分派: kind 0=浮动播放勾选, 其他=片段启用勾选
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object holder;
    public final Object target;

    public CheckChangeListener(int kind, Object holder, Object target) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                FrameTweakPopupDialog dialog = (FrameTweakPopupDialog) holder;
                CompoundButton checkBox = (CheckBox) target;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("floatPlay:");
                stringBuilder.append(isChecked);
                stringBuilder.append(" bg:");
                stringBuilder.append(dialog.startFrame);
                stringBuilder.append(" reseting:");
                stringBuilder.append(dialog.isRestored);
                String message = stringBuilder.toString();
                AppUtils.logInfo("FrameTweakPopup", message);
                // While isRestored is set, the change is taken as coming from a restore: the flag
                // is cleared and nothing else happens, so the next user toggle is handled
                // normally.
                if (dialog.isRestored) {
                    dialog.isRestored = false;
                } else if (dialog.startFrame == 0) {
                    dialog.loopPlayback = isChecked;
                    DialogHintAction callback = new DialogHintAction(dialog, isChecked);
                    dialog.loadFrames((kotlin.jvm.functions.Function0) callback);
                } else {
                    // Otherwise a toast is shown and the box is unchecked. If the box was being
                    // checked, setChecked(false) changes its state and so calls this listener
                    // again with isChecked false.
                    dialog.manageActivity.showToast("\u80cc\u666f\u8272\u900f\u660e\u65f6\u624d\u6709\u5fc5\u8981\u4fee\u6539");
                    checkBox.setChecked(false);
                }
                return;
            }
            default: {
                SnippetViewHolder holder = (SnippetViewHolder) this.holder;
                Snippet snippet = (Snippet) this.target;
                GifSnippetRepeatActivity activity = holder.activity;
                // A toast appears only when the snippet is disabled; enabling it is silent.
                if (!isChecked) activity.showToast("\u5df2\u7981\u7528\u6b64\u533a\u95f4");
                snippet.enable = isChecked;
                // Rearranging is requested only when the snippet does not cover the whole clip,
                // that is, when it starts after frame 0 or ends before getLastFrame(). For
                // example, start 0 with end equal to the last frame skips arrangeAsync.
                if (snippet.startIndex > 0 || snippet.endIndex < activity.getLastFrame()) activity.arrangeAsync();
            }
        }
    }
}
