/*
 * Extends the base attribute reading for gradients with two optional colours taken from a
 * TypedArray. It returns itself so calls can be chained.
 */
package app.gradient;

import android.content.res.TypedArray;

import attrs.PrefsEditor;

public final class GradientAttr extends PrefsEditor {
    @Override
    public final PrefsEditor readAttributes(TypedArray typedArray) {
        // The base values are read first, so the colours below are merged into or override what
        // the base reading produced.
        super.readAttributes(typedArray);

        boolean hasBaseColor = typedArray.hasValue(2);
        Object attr = this.state;

        if (hasBaseColor) {
            GradientState gradientState = (GradientState) attr;
            // For example, a baseColor of 0x80FFFFFF and an attribute colour of 0xFF336699 give
            // 0x80336699: the attribute's alpha is dropped.
            int endColor = typedArray.getColor(2, gradientState.baseColor);
            // takes the RGB part of the attribute and keeps the current alpha
            gradientState.baseColor = (gradientState.baseColor & 0xFF000000) + (endColor & 0x00FFFFFF);
        }

        // Index 12 replaces highlightColor whole, including its alpha. When the index is absent,
        // the previous value stays.
        if (typedArray.hasValue(12)) {
            GradientState gradientState3 = (GradientState) attr;
            gradientState3.highlightColor = typedArray.getColor(12, gradientState3.highlightColor);
        }
        return this;
    }

    @Override
    public final PrefsEditor self() {
        return this;
    }

    public GradientAttr(int i) {
        super(i);
    }
}
