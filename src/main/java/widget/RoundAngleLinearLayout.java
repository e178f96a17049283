package widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

/**
 * LinearLayout whose top corners are rounded, as for panels that rise from the bottom of the
 * screen: the view and its children are clipped to the rounded outline. The radius is 12dp unless
 * set with {@link #setCornerRadius}.
 */
public class RoundAngleLinearLayout extends LinearLayout {
    private float cornerRadius;

    public RoundAngleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int radius = Math.round(cornerRadius);
                // The outline reaches one radius below the bottom, so only the top corners round.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + radius, radius);
            }
        });
        setClipToOutline(true);
    }

    public RoundAngleLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidateOutline();
    }
}
