/*
 * Base entry of the frame list: a source frame, a list position and a type code. Only codes 222
 * and 333 count as frames for encoding.
 */
package app.pelsalor;

import app.solbevel.ExtFrameInfo;

public class AppendItem {
    public final ExtFrameInfo source;
    public int position;
    public final int type;
    public int duration = 1;
    public boolean visible = true;
    public int count = 1;

    public AppendItem(ExtFrameInfo source, int position, int type) {
        this.source = source;
        this.position = position;
        this.type = type;
    }

    public final boolean isAppendFrame() {
        return type == 222 || type == 333;
    }
}
