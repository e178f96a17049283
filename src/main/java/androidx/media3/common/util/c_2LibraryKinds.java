package androidx.media3.common.util;

import qqshare.ShareDispatcher;

import samplemaker.SampleMakerController;

// c_2.n and c_2.t, merged in by the shrinker from the QQ SDK's own share code (its
// SampleMakerController builder and ShareDispatcher); the program uses the real QQ SDK package, so
// these stay out of the build (build/not-yet-built.txt, README). Nothing calls them.
final class c_2LibraryKinds {
    /**
     * Adds both entries to the caller's controller, which stays mutated, and only then builds.
     */
    public static ShareDispatcher n(SampleMakerController controller, int typeA, String titleA, int typeB, String titleB) {
        controller.add(typeA, titleA);
        controller.add(typeB, titleB);
        return controller.build();
    }

    /**
     * Counterpart of n that creates the controller with the given capacity but does not build it.
     */
    public static SampleMakerController t(int capacity, int typeA, String titleA, int typeB, String titleB) {
        SampleMakerController controller = new SampleMakerController(capacity);
        controller.add(typeA, titleA);
        controller.add(typeB, titleB);
        return controller;
    }
}
