// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding;

/** Something whose property changes can be watched. */
public interface Observable {

    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    /** Receives property changes; propertyId 0 means "everything may have changed". */
    abstract class OnPropertyChangedCallback {
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
