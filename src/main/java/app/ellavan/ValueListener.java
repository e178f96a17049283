/*
 * Callback that receives a new float value.
 */
package app.ellavan;

public interface ValueListener {
    void onValueChanged(float newValue);
}
