// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding;

/**
 * Carrier for instance binding adapters. This project declares none, so the interface is empty;
 * bindings accept null wherever a component is asked for.
 */
public interface DataBindingComponent {
}
