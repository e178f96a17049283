package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the app's title bars: a row of fixed height with a left, a centre and a right area,
 * each inflated from a layout by its setter, and a bottom area (the divider line) under the row.
 * With statusBarEnabled the row sits below statusBarView, a spacer as tall as the system status
 * bar, so the bar can be drawn behind a transparent status bar.
 */
public class SampleMakerController extends RelativeLayout {
    /** Height of the title row, in dp. */
    private static final int ROW_HEIGHT_DP = 48;

    public boolean statusBarEnabled;
    public View statusBarView;
    public RelativeLayout.LayoutParams statusBarLayoutParams;
    public View leftView;
    public View centerView;
    public View rightView;
    public View bottomView;
    /** Background colour; android:background sets it when it is a colour. */
    public int bgColor = Color.WHITE;

    private final int rowHeight;

    public SampleMakerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rowHeight = Math.round(ROW_HEIGHT_DP * context.getResources().getDisplayMetrics().density);
    }

    /** Reads the bar's attributes: the background colour. */
    protected void init(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        try {
            TypedValue value = array.peekValue(0);
            if (value != null && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                bgColor = value.data;
            }
        } finally {
            array.recycle();
        }
    }

    public void setLeftLayout(int layoutRes) {
        leftView = replaceArea(leftView, layoutRes, rowParams(ALIGN_PARENT_LEFT));
    }

    public void setCenterLayout(int layoutRes) {
        centerView = replaceArea(centerView, layoutRes, rowParams(CENTER_HORIZONTAL));
    }

    public void setRightLayout(int layoutRes) {
        rightView = replaceArea(rightView, layoutRes, rowParams(ALIGN_PARENT_RIGHT));
    }

    public void setBottomLayout(int layoutRes) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_TOP);
        params.topMargin = statusBarHeight() + rowHeight;
        bottomView = replaceArea(bottomView, layoutRes, params);
    }

    /** Params of a row area: row height, below the status bar spacer when there is one. */
    private LayoutParams rowParams(int horizontalRule) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight);
        params.addRule(ALIGN_PARENT_TOP);
        params.addRule(horizontalRule);
        params.topMargin = statusBarHeight();
        return params;
    }

    private int statusBarHeight() {
        if (!statusBarEnabled || statusBarView == null || statusBarLayoutParams == null) {
            return 0;
        }
        if (statusBarView.getParent() == null) {
            statusBarLayoutParams.addRule(ALIGN_PARENT_TOP);
            addView(statusBarView, 0, statusBarLayoutParams);
        }
        return Math.max(0, statusBarLayoutParams.height);
    }

    private View replaceArea(View old, int layoutRes, LayoutParams params) {
        if (old != null) {
            removeView(old);
        }
        View area = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        addView(area, params);
        return area;
    }
}
