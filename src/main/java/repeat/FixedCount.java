/*
 * A PlayerConfig holding one count, compared by value. Two FixedCount objects are equal exactly
 * when their counts match, and the hash is that of the int count.
 */
package repeat;

/** A fixed count. */
public final class FixedCount implements PlayerConfig {

    public final int count;

    public FixedCount(final int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "Fixed(count=" + count + ')';
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedCount)) {
            return false;
        }

        final FixedCount that = (FixedCount) other;

        return count == that.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

}
