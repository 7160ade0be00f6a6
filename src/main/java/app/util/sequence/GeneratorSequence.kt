package app.util.sequence

/**
 * The sequence GeneratorSequenceIterator walks: initialFunction gives the first value,
 * nextFunction each next one from the previous; a null ends it (kotlin's generateSequence).
 */
internal class GeneratorSequence(
    val initialFunction: () -> Any?,
    val nextFunction: (Any) -> Any?
) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> = GeneratorSequenceIterator(this)
}
