// Stand-in for the platform-implementations holder that compat/ThrowableBase.kt calls (as in the
// Kotlin runtime's internals): on the JVM, suppressed exceptions are added by Throwable itself.
package platform;

public final class PlatformSupport {
    public static final PlatformSupport implementation = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
