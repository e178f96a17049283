/*
 * Returns its string argument with the leading and trailing whitespace removed.
 */
package permission

private object StringTrimmer : (String) -> String {
    override fun invoke(p1: String): String = p1.trim()
}
