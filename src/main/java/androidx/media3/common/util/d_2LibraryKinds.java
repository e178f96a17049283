package androidx.media3.common.util;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import task.PendingTask;
import task.ResultHolder;

// Kinds 0-5 of d_2 (and the tag-1 constructor of kind 1), merged in by the shrinker from media3's
// own code (Util, the renderer / DRM / media-source EventDispatchers); the program uses the real
// media3 package, so these stay out of the build (build/not-yet-built.txt, README).
final class d_2LibraryKinds {
    static final class d_2 {
        final int a;
        final Object b;
        final Object c;
        final Object d;

        private void libraryKinds() {
            switch (this.a) {
                case 0:
                    Util.a((ResultHolder) this.b, (Runnable) this.c, this.d);
                    return;
                case 1: {
                    PendingTask pendingTask = (PendingTask) this.c;
                    ResultHolder resultHolder = (ResultHolder) this.b;
                    // Requires d to be null; the two-argument constructor guarantees that.
                    c_2.v(this.d);
                    Util.c(pendingTask, resultHolder);
                    return;
                }
                case 2:
                    AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.b, (Format) this.c, (DecoderReuseEvaluation) this.d);
                    return;
                case 3:
                    DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.b, (DrmSessionEventListener) this.c, (Exception) this.d);
                    return;
                case 4:
                    MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.b, (MediaSourceEventListener) this.c, (MediaLoadData) this.d);
                    return;
                case 5:
                    VideoRendererEventListener.EventDispatcher.b((VideoRendererEventListener.EventDispatcher) this.b, (Format) this.c, (DecoderReuseEvaluation) this.d);
                    return;
            }
        }

        /**
         * Tag-1 form. The arguments are swapped on storage, with pendingTask in c and resultHolder in
         * b, to match the casts in run. d is null, so the c_2.v check passes.
         */
        public d_2(PendingTask pendingTask, ResultHolder resultHolder) {
            this.a = 1;
            this.c = pendingTask;
            this.b = resultHolder;
            this.d = null;
        }
    }
}
