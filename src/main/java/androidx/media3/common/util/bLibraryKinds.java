package androidx.media3.common.util;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import java.util.concurrent.CopyOnWriteArraySet;

// Kinds 0, 1 and 2 of b, merged in by the shrinker from media3's and profileinstaller's own code
// (ListenerSet, DrmSessionEventListener.EventDispatcher, DeviceProfileWriter); the program uses the
// real media3 and profileinstaller packages, so these stay out of the build
// (build/not-yet-built.txt, README).
final class bLibraryKinds {
    private static void libraryKinds(b task) {
        int type = task.a;
        int value = task.b;
        Object second = task.d;
        Object first = task.c;
        switch (type) {
            case 0:
                ListenerSet.a((CopyOnWriteArraySet) first, value, (ListenerSet.Event) second);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.b((DrmSessionEventListener.EventDispatcher) first,
                        (DrmSessionEventListener) second, value);
                return;
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) first, value, second);
                return;
        }
    }
}
