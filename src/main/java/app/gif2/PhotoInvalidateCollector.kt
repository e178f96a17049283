package app.gif2

import app.media.Logger
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
suspend fun photoInvalidate(self: PhotoView2) {
    Logger.logInfo("PhotoView", "launch invalidate flow")
    // Only values above the one current at launch are passed on
    val threshold = self.renderRequests.value
    // Index changes closer than 10 ms apart cause one invalidate, for the last value.
    self.renderRequests.debounce(10L)
        .collect(ThresholdFilterCollector(FlowCollector { self.renderToSurface() }, threshold))
}
