/*
 * Ticker that always reads 0, so any elapsed time it measures is zero.
 */
package weakcache;

import com.google.common.base.Ticker;

public final class ZeroWeigher extends Ticker {
    @Override // com.google.common.base.Ticker
    public final long read() {
        return 0L;
    }
}
