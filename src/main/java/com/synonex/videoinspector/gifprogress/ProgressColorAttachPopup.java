/*
 * Builds a popup anchored beside a view that shows two color swatches, base and panel, read from
 * GifProgressActivity when setupViews runs. Each row's group view gets a ColorPickOpenListener
 * tagged 0 or 1, and each swatch gets a border derived from its own color.
 */
package com.synonex.videoinspector.gifprogress;

import com.bumptech.glide.d_2;
import com.synonex.videoinspector.R;
import com.synonex.videoinspector.view.ColorPanelView;
import com.synonex.videoinspector.xpopup.custom.HorizontalAttachPopupView;

import app.colorpick.ColorArrays;
import app.jallerio.ColorPickOpenListener;

public final class ProgressColorAttachPopup extends HorizontalAttachPopupView {


    public final GifProgressActivity activity;

    public ProgressColorAttachPopup(GifProgressActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void setupViews() {
        // The second argument tells the two listeners apart: 0 for the base row here, 1 for the
        // panel row below.
        d_2.o(findViewById(R.id.baseGroup), new ColorPickOpenListener(this, 0));
        ColorPanelView baseColorView = findViewById(R.id.baseColor);
        baseColorView.setColor(activity.baseColor);
        baseColorView.setBorderColor(ColorArrays.shade(activity.baseColor, -0.325));

        d_2.o(findViewById(R.id.panelGroup), new ColorPickOpenListener(this, 1));
        ColorPanelView panelColorView = findViewById(R.id.panelColor);
        panelColorView.setColor(activity.panelColor);
        panelColorView.setBorderColor(ColorArrays.shade(activity.panelColor, -0.325));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.gif_progress_color_attach_popup;
    }
}
