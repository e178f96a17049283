/*
 * Receives a SampleInfo result together with a flag telling whether the picked list changed.
 */
package app.ellavan;

public interface ResultCallback {
    void onResult(SampleInfo recorder, boolean pickedListChanged);
}
