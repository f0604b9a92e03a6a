package compat

/**
 * The type with only one value: the Unit object.
 */
public object Unit {
    /**
     * Matches the text of the standard kotlin.Unit, so both print the same.
     */
    override fun toString(): String = "kotlin.Unit"
}
