package app.norlavo.convert

import app.log.Event
import app.log.Level
import org.jcodec.common.logging.LogSink
import org.jcodec.common.logging.Message

/**
 * The software encoder's (jcodec's) log sink, added by GifToVideoConvertJob before encoding:
 * hands each jcodec message to [LogForwarder], which writes it under "GifToVideoPage". jcodec's
 * levels DEBUG, INFO, WARN and ERROR keep their names; a message without a level stays without one.
 */
internal class EncoderLogSink : LogSink {
    private val forwarder = LogForwarder()

    override fun postMessage(msg: Message) {
        val level = msg.level?.let { Level.valueOf(it.name) }
        forwarder.log(Event(level, msg.message, *(msg.args ?: emptyArray())))
    }
}
