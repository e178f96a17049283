/*
 * Bottom-sheet dialog listing DialogItems as rows, each preceded by a separator, above a fixed
 * cancel row. Rows run their item's callback, then dismiss through ButtonClickListener. Dismiss
 * goes through the bottom layout's hide animation, with dismissSafely as the direct path, and show
 * reveals the layout at once before applying a bar colour.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dispatch.DispatchTask;
import app.systembar.DialogBuilder;

import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.BottomShowRoundAngleLinearLayout;

import java.util.ArrayList;

public final class OptionListDialog extends Dialog {

    public static final int DEFAULT_STATE = 0;
    public final Activity activity;
    public final ViewGroup optionContainer;
    public final TextView titleView;
    public final BottomShowRoundAngleLinearLayout bottomLayout;

    public OptionListDialog(Activity activity, ArrayList<DialogItem> items) {
        super(activity, 2131886329);
        // Fixed cancel item with no callback, so pressing it only dismisses.
        DialogItem titleItem = new DialogItem("取消", null);
        this.activity = activity;
        ViewGroup viewGroup = (ViewGroup) View.inflate(getContext(), 2131493034, null);
        this.optionContainer = (ViewGroup) viewGroup.findViewById(R.id.option_container);
        TextView textView = (TextView) viewGroup.findViewById(R.id.option_scan);
        this.titleView = (TextView) viewGroup.findViewById(R.id.btn_ok);
        this.titleView.setOnClickListener(new ButtonClickListener(this, titleItem, 0));
        // Tapping the root view dismisses, since DismissClickListener treats action 0 as dismiss.
        viewGroup.setOnClickListener(new DismissClickListener(this, 0));
        this.bottomLayout = (BottomShowRoundAngleLinearLayout) viewGroup.findViewById(R.id.bottom_layout);
        setContentView(viewGroup);
        // With an empty list, the scan label and option container keep their layout defaults and
        // no rows are added.
        if (items.size() > 0) {
            textView.setVisibility(View.VISIBLE);
            // Action 1 makes the scan label's click a no-op.
            textView.setOnClickListener(new DismissClickListener(this, 1));
            textView.setText("扫描选项");
            this.optionContainer.setVisibility(View.VISIBLE);
            // Both branches add a separator, so every item, including the first, gets one above
            // it.
            for (int i = 0; i < items.size(); i++) {
                if (i == 0) {
                    ViewGroup viewGroup2 = this.optionContainer;
                    View spaceLine = LayoutInflater.from(getContext()).inflate(2131493033, viewGroup2, false);
                    spaceLine.setVisibility(View.VISIBLE);
                    viewGroup2.addView(spaceLine, viewGroup2.getChildCount());
                } else {
                    ViewGroup viewGroup3 = this.optionContainer;
                    View spaceLine = LayoutInflater.from(getContext()).inflate(2131493033, viewGroup3, false);
                    spaceLine.setVisibility(View.VISIBLE);
                    viewGroup3.addView(spaceLine, viewGroup3.getChildCount());
                }
                DialogItem item = items.get(i);
                // A null item is skipped, but its separator has already been added.
                if (item != null) {
                    ViewGroup viewGroup4 = this.optionContainer;
                    TextView textView4 = (TextView) LayoutInflater.from(getContext()).inflate(2131493032, viewGroup4, false);
                    textView4.setText(item.text);
                    textView4.setOnClickListener(new ButtonClickListener(this, item, 1));
                    // The id is the container's child count before adding plus a constant.
                    // Starting from an empty container, the first row gets 1 + 135798642 =
                    // 135798643, and the second row 3 + 135798642.
                    textView4.setId(viewGroup4.getChildCount() + 135798642);
                    viewGroup4.addView(textView4, viewGroup4.getChildCount());
                }
            }
        }
        String titleText = titleItem.text;
        // The cancel label is a non-empty constant, so the cancel row is always made visible and
        // recoloured.
        if (titleText != null && !titleText.isEmpty()) {
            this.titleView.setVisibility(View.VISIBLE);
            this.titleView.setTextColor(activity.getColor(2131099945));
            this.titleView.setText(titleText);
        }
    }

    @Override
    public final void dismiss() {
        BottomShowRoundAngleLinearLayout checkoutLayout = this.bottomLayout;
        if (checkoutLayout == null) {
            dismissSafely();
        } else {
            checkoutLayout.animateHide(new DispatchTask(5, this));
        }
    }

    /**
     * Swallows the IllegalArgumentException that super.dismiss can throw, for example when the
     * window is no longer attached.
     */
    public final void dismissSafely() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public final void show() {
        // super.show runs first so the window exists before the layout is shown and bar colours
        // are applied.
        super.show();
        BottomShowRoundAngleLinearLayout checkoutLayout = this.bottomLayout;
        if (checkoutLayout != null) {
            checkoutLayout.showImmediately();
        }
        // Applies a colour to the dialog under the tag "PopupDialog"; apply must follow setColor.
        DialogBuilder builder = DialogBuilder.create(activity, this, "PopupDialog");
        builder.setColor(2131099914);
        builder.apply();
    }
}
