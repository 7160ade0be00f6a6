package app.util.sequence

/** Iterate over items while traversing sequence */
internal class GeneratorSequenceIterator(private val sequence: GeneratorSequence) : Iterator<Any?> {
    /** Value to be returned by the next call to next() */
    private var nextValue: Any? = null
    /** State of iteration: -2 = not started, -1 = next value unknown, 0 = done, 1 = has next value */
    private var state = -2

    private fun computeNext() {
        // The first call uses initialFunction, and later calls feed the last value to
        // nextFunction. The non-null assertion holds because state only becomes -1 after a
        // non-null value was returned.
        nextValue = if (state == -2) sequence.initialFunction() else sequence.nextFunction(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): Any? {
        if (state < 0) {
            computeNext()
        }

        if (state == 0) throw NoSuchElementException()
        val result = nextValue
        // With -1, the next hasNext or next computes a new value, so repeated hasNext calls never
        // skip items.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }
}
