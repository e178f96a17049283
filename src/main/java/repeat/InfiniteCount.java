/*
 * Stateless PlayerConfig with one shared INSTANCE; it keeps Object's identity equality.
 */
package repeat;

/** No count limit. */
public final class InfiniteCount implements PlayerConfig {

    public static final InfiniteCount INSTANCE = new InfiniteCount();

    @Override
    public String toString() {
        return "Infinite";
    }

}
