/*
 * Presets a PrefsEditor constructed with 4 and marks its GradientState as alpha-only, which
 * GradientDrawable2.getOpacity reports as translucent.
 */
package app.gradient;

import attrs.PrefsEditor;

public final class DefaultGradientAttr extends PrefsEditor {
    public DefaultGradientAttr() {
        super(4);

        GradientState gradientState = (GradientState) this.state;
        gradientState.alphaOnly = true;
    }

    @Override
    public PrefsEditor self() {
        return this;
    }
}
