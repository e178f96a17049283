/*
 * Forwards to the downstream collector only values strictly greater than the fixed threshold;
 * equal values are dropped.
 */
package app.gif2

import kotlinx.coroutines.flow.FlowCollector

class ThresholdFilterCollector(
    private val downstream: FlowCollector<Int>,
    private val threshold: Int,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value > threshold) downstream.emit(value)
    }
}
