/*
 * Starts a system picker for one or several media items and passes the results to overridable
 * hooks. Each launch first tries a visual-media picker contract. If that launch throws, it falls
 * back to an open-document contract for the spec's MIME type. If the fallback also throws, it logs
 * the error, launches a crash report on an IO dispatcher and shows a toast. Each attempt uses its
 * own ResultCallbackAdapter, tagged 0 to 3.
 */
package com.synonex.videoinspector.activity;

import android.net.Uri;

import app.common.StringFormat;
import app.intent.ResultCallbackAdapter;
import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;
import app.logging.LogWriter;
import app.media.Logger;
import app.crash.CrashReportLauncher;
import app.mediatype.MediaType;
import app.mediatype.MediaTypeResolver;
import app.mediatype.NoneMediaType;
import app.util2.AppUtils;

import com.synonex.videoinspector.base.BaseActivityKt;
import com.synonex.videoinspector.pickvisual.ActivityResultContracts2;

import java.util.List;

import selector.SelectorSpec;
import spec.SpecFactory;

public class BaseResourceViewerActivity extends BaseActivityKt {
    public BaseResourceViewerActivity() {
        super(0);
    }

    /**
     * A null list and an empty list both go to onNoMediaSelected; for example, a list of three
     * items logs a count of 3 and goes to onMediasPicked.
     */
    public static final void dispatchPickerResult(BaseResourceViewerActivity activity, List list) {
        if (list == null || list.isEmpty()) {
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("BaseStoragePermPage", "No medias selected");
            activity.onNoMediaSelected();
        } else {
            String msg = StringFormat.format("picked res count:", list.size());
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("BaseStoragePermPage", msg);
            activity.onMediasPicked(list);
        }
    }

    public final void launchPhotoPicker() {
        // When the click guard reports a double click, nothing is launched.
        if (getClickGuard().isDoubleClick()) {
            return;
        }
        SelectorSpec selectorSpec = SelectorSpec.INSTANCE;
        // The shared SelectorSpec.maxSelect picks the mode: a value of 5 uses the multiple-item
        // contracts, and a value of 1 or less takes the single-item path.
        if (SelectorSpec.maxSelect > 1) {
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("BaseStoragePermPage", "goto photo picker multiple");
            MediaTypeResolver spec = SelectorSpec.getSpec();
            try {
                AppUtils.launchActivityForResult(this, new ActivityResultContracts2.PickMultipleVisualMedia(0), spec, new ResultCallbackAdapter(this, 0));
            } catch (Exception e) {
                Logger.error("BaseStoragePermPage", "launch multiple picker failed", e);
                try {
                    // In the fallback, the document picker receives the spec's MIME type rather
                    // than the spec itself.
                    AppUtils.launchActivityForResult(this, new ActivityResultContracts2.OpenMultipleDocuments(), spec.getMimeType(), new ResultCallbackAdapter(this, 1));
                } catch (Exception e2) {
                    Logger.error("BaseStoragePermPage", "launch multiple picker failed#2", e2);
                    // The report is launched on AppScope, not on this activity's lifecycle scope.
                    CoroutineLauncher.launch(AppScope.instance, StringFormat.combine(4, Dispatchers.io), new CrashReportLauncher("launch multiple picker failed#2", e2, null, null), 2);
                    showToast(2131820644);
                }
            }
        } else {
            LogWriter logger = Logger.logger;
            AppUtils.logInfo("BaseStoragePermPage", "goto photo picker single");
            launchSinglePicker(SelectorSpec.getSpec());
        }
    }

    /**
     * Same two-step fallback as the multiple path, with callback tags 2 and 3 in place of 0 and 1.
     */
    public final void launchSinglePicker(MediaTypeResolver spec) {
        try {
            AppUtils.launchActivityForResult(this, new ActivityResultContracts2.PickVisualMedia(), spec, new ResultCallbackAdapter(this, 2));
        } catch (Exception e) {
            Logger.error("BaseStoragePermPage", "launch single picker failed", e);
            try {
                AppUtils.launchActivityForResult(this, new ActivityResultContracts2.OpenDocument(), spec.getMimeType(), new ResultCallbackAdapter(this, 3));
            } catch (Exception e2) {
                Logger.error("BaseStoragePermPage", "launch single picker failed#2", e2);
                CoroutineLauncher.launch(AppScope.instance, StringFormat.combine(4, Dispatchers.io), new CrashReportLauncher("launch single picker failed#2", e2, null, null), 2);
                showToast(2131820644);
            }
        }
    }

    /**
     * Opens the system picker for the given media types: that type when there is one, all visual
     * media when there are several.
     */
    public final void launchPicker(List types) {
        // An empty list also takes NoneMediaType, and a null list throws here.
        MediaType type = types.size() == 1 ? (MediaType) types.get(0) : NoneMediaType.INSTANCE;
        launchSinglePicker(SpecFactory.create(type));
    }

    /**
     * These default hooks do nothing; subclasses override them to act on picker results.
     */
    public void onUriPicked(Uri uri) {
    }

    public void onMediasPicked(List list) {
    }

    public void onNoMediaSelected() {
    }

    public BaseResourceViewerActivity(int flag) {
        super(flag);
    }
}
