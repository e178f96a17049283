package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the camera to record a video and hands back the recorded video's uri, or null when the
 * recording was cancelled or the camera returned no data. The home screen's "camera to GIF" tile
 * launches it; the input is not used.
 */
public final class TakeVideoContract extends ActivityResultContract<Object, Uri> {

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getData();
    }
}
