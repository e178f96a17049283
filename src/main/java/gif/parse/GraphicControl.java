/*
 * Values from a frame's graphic control block: the disposal method, the delay as a raw short, and
 * a transparent index that is null when the frame has none.
 */
package gif.parse;

public final class GraphicControl {
    public final int disposalMethod;
    public final short delayTime;
    public final Integer transparentIndex;

    public GraphicControl(int disposalMethod, short delayTime, Integer transparentIndex) {
        this.disposalMethod = disposalMethod;
        this.delayTime = delayTime;
        this.transparentIndex = transparentIndex;
    }
}
