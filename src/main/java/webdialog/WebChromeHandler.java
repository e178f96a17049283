/*
 * Customizes WebView chrome events for two screens picked by kind: kind 1 puts page titles into a
 * WebViewActivity's title bar, and kind 2 drives a FeedbackController's progress bar and replaces
 * the file chooser with the app's media picker. Every other kind, and every kind for console
 * messages and JS prompts, gets stock WebChromeClient behaviour. The callback stored by the picker
 * branch is the route for returning chosen files to the page.
 */
package webdialog;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.activity.WebViewActivity;
import com.synonex.videoinspector.databinding.ActivityWebviewBinding;
import com.synonex.videoinspector.feedback.FeedbackActivity;
import com.synonex.videoinspector.view.SimpleTitleBar;

import java.util.Set;

import app.feedback.FeedbackController;
import app.solbevel.Logger;
import picker.PickerBuilder;
import picker.PickerLauncher;
import selector.SelectorSpec;

public final class WebChromeHandler extends WebChromeClient {
    public final int kind;

    public final Object target;

    /**
     * target must match kind, a WebViewActivity for 1 and a FeedbackController for 2, or the first
     * event fails with ClassCastException.
     */
    public WebChromeHandler(int i, Object view) {
        super();
        kind = i;
        target = view;
    }

    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch (kind) {
            default: {
                return super.onConsoleMessage(consoleMessage);
            }
        }
    }

    public final boolean onJsPrompt(WebView view, String url, String msg, String defaultVal, JsPromptResult result) {
        switch (kind) {
            default: {
                return super.onJsPrompt(view, url, msg, defaultVal, result);
            }
        }
    }

    public final void onProgressChanged(WebView view, int newProgress) {
        switch (kind) {
            case 2: {
                FeedbackController feedbackController = (FeedbackController) target;
                View progressContainer = feedbackController.activity.getBinding().progressContainer;
                FeedbackActivity feedbackActivity = feedbackController.activity;
                // At 100 the bar is marked complete; below it the container is made visible (0 is
                // View.VISIBLE) and the bar filled proportionally.
                if (newProgress == 100) {
                    com.bumptech.glide.d_2.A(progressContainer);
                    feedbackActivity.getBinding().progressBar.complete();
                    return;
                } else {
                    progressContainer.setVisibility(0);
                    // Float division yields a fraction, e.g. 45 gives 0.45; integer division would
                    // give 0 for every value below 100.
                    feedbackActivity.getBinding().progressBar.setPercent(newProgress / 100.0f);
                    return;
                }
            }
            default: {
                super.onProgressChanged(view, newProgress);
            }
        }
    }

    public final void onReceivedTitle(WebView view, String title) {
        switch (kind) {
            case 1: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                ActivityWebviewBinding binding = webViewActivity.getBinding();
                SimpleTitleBar simpleTitleBar = binding.titleBar;
                // A null title leaves the previous title in place.
                if (title != null) {
                    simpleTitleBar.setColoredTitle(webViewActivity.getColor(R.color.color17), title);
                }
                return;
            }
            default: {
                super.onReceivedTitle(view, title);
            }
        }
    }

    public final boolean onShowFileChooser(WebView view, ValueCallback valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        switch (kind) {
            case 2: {
                FeedbackController feedbackController = (FeedbackController) target;
                // Kept for the picker's result; returning true tells WebView the app will answer
                // through this callback instead of the stock chooser.
                feedbackController.fileCallback = valueCallback;
                PickerBuilder builder = new PickerBuilder(feedbackController.activity);
                PickerLauncher pickerLauncher = new PickerLauncher(builder);
                // At most 20 items may be chosen.
                pickerLauncher.setMaxSelectable(20);
                // These SelectorSpec settings are static fields, so they are set before launch and
                // stay set afterwards.
                SelectorSpec.pickType = 333;
                SelectorSpec.resultActivity = FeedbackActivity.class;
                Set mediaTypes = com.bumptech.glide.e_2.C(new Integer[]{1});
                SelectorSpec.setMediaTypes(mediaTypes);
                SelectorSpec.rejectEnabled = true;
                pickerLauncher.launch();
                return true;
            }
            default: {
                return super.onShowFileChooser(view, valueCallback, fileChooserParams);
            }
        }
    }

    public final void onConsoleMessage(String msg, int line, String id) {
        switch (kind) {
            default: {
                super.onConsoleMessage(msg, line, id);
            }
        }
    }
}
