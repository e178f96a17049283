/*
 * Value holder for one aspect-ratio choice: its size, whether it is selected, a picture count
 * starting at 1, and the smallest dimension seen so far, which starts at Integer.MAX_VALUE on both
 * axes.
 */
package app.aspect2;

import android.util.Size;

import app.logging.LogWriter;

import app.media.Logger;

import app.util2.AppUtils;

public final class AspectRatio {

    public final Size size;
    public boolean selected;
    public int picCount;
    public Size min;

    public AspectRatio(Size size, boolean z10) {
        this.size = size;
        this.selected = z10;
        this.picCount = 1;
        this.min = new Size(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    /**
     * Only the width decides. With min at 1080x1920, a call with 720x1280 replaces it, while a
     * later 720x100 does not, because 720 is not greater than 720. The height is stored but never
     * compared.
     */
    public final void updateMinDimension(int i10, int i11) {
        if (this.min.getWidth() > i10) {
            this.min = new Size(i10, i11);
            String message = this.size + " min dimension change to " + i10 + 'x' + i11;
            LogWriter logBackend = Logger.instance;
            AppUtils.logInfo("AspectRatio", message);
        }
    }

    @Override
    public final String toString() {
        Size size = this.size;
        boolean z10 = this.selected;
        int i10 = this.picCount;
        Size size2 = this.min;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("AspectRatio(size=");
        sb2.append(size);
        sb2.append(", selected=");
        sb2.append(z10);
        sb2.append(", picCount=");
        sb2.append(i10);
        sb2.append(", min=");
        sb2.append(size2);
        sb2.append(")");
        return sb2.toString();
    }
}
