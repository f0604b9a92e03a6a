package compat

import platform.PlatformSupport

public open class ThrowableBase {
    public companion object {
        /**
         * Uses reference identity, so a distinct throwable that is equal by equals() is still
         * forwarded.
         */
        @JvmStatic
        public fun addSuppressed(e: Throwable, exception: Throwable) {
            // A throwable cannot be added as suppressed to itself
            if (e !== exception)
                PlatformSupport.implementation.addSuppressed(e, exception)
        }
    }
}
