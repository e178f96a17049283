package app.network

import io.ktor.client.plugins.UserAgent

/**
 * One class covers several actions selected by kind. Kind 0 expects a UserAgent.Config, 1 to 21
 * expect a SignatureBuilder, and any other kind expects a String. A mismatched argument throws
 * ClassCastException.
 */
internal class SetParamsAction(val key: String, val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    val s = key

    // Kinds outside 1 to 21 return key followed by the argument string. Every other path returns
    // Unit.
    if (kind != 0) {
      when (kind) {
        else -> return s + (p1 as String)
      }
    } else {
      (p1 as UserAgent.Config).agent = s
    }

    return Unit
  }
}
