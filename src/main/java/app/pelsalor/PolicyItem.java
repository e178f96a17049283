package app.pelsalor;

/**
 * One choice of the frame manager's "drop frames" list: the label shown, and the value the
 * adapter compares with its selection (how many frames are kept between two dropped ones).
 */
public final class PolicyItem {
    public final String label;
    public final int value;

    public PolicyItem(String label, int value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String toString() {
        return "PolicyItem(label=" + label + ", value=" + value + ")";
    }
}
