package compat

/**
 * Creates a tuple of type [Pair] from this and [that].
 *
 * This can be useful for creating [Map] literals with less noise.
 */
public infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
