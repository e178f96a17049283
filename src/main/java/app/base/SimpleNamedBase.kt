package app.base

/**
 * Provide more convenient usage of runtime class name.
 */
abstract class SimpleNamedBase {
    /**
     * Equal for every instance of one class, since it hashes the name.
     */
    final override fun hashCode(): Int =
        toString().hashCode()

    /**
     * Throws for anonymous classes, whose simpleName is null.
     */
    final override fun toString(): String =
        requireNotNull(this::class.simpleName)
}
