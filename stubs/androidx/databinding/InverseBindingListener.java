// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding;

/** Called by a view when a two-way bound attribute changed, so the model can be written back. */
public interface InverseBindingListener {
    void onChange();
}
