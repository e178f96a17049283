/*
 * Reacts to the system ending a media projection by stopping the service's recording and then the
 * service itself.
 */
package projection;

import android.media.projection.MediaProjection;

import com.synonex.videoinspector.component.RecordService;

import app.util2.AppUtils;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final RecordService service;

    public ProjectionStopCallback(RecordService recordService) {
        this.service = recordService;
    }

    @Override // android.media.projection.MediaProjection.Callback
    public final void onStop() {
        AppUtils.logInfo("RecordService", "receive callback stop");
        RecordService recordService = this.service;
        // The stopRequested flag makes repeat calls do nothing; it is set only after both stop
        // calls return.
        if (recordService.stopRequested) {
            return;
        }
        recordService.stopRecording();
        recordService.stopSelf();
        recordService.stopRequested = true;
    }
}
