/*
 * Re-exposes ThrowableBase.addSuppressed as a JVM-static call on a singleton.
 */
package compat

public object Throwables : ThrowableBase() {

    @JvmStatic
    public fun addSuppressed(e: Throwable, exception: Throwable) {
        ThrowableBase.addSuppressed(e, exception)
    }
}
