package app.asyncqueue;

/**
 * Interface for mapping input to output.
 */
public interface Mapper {
	/**
	 * Untyped in both directions; any casting is left to the caller.
	 */
	Object apply(Object input);
}
