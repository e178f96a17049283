package app.json

/**
 * Supplies the serializer of the JSON null element.
 */
object JsonNullFactory : () -> Any {
    /**
     * Returns the one shared serializer, not a new one per call.
     */
    override fun invoke(): Any = NullElementSerializer.INSTANCE
}
