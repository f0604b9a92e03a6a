// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding;

import androidx.annotation.Nullable;

/** Holds one value and announces (property id 0) each time a different value is set. */
public class ObservableField<T> extends BaseObservable {

    private volatile T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    @Nullable
    public T get() {
        return value;
    }

    /** Stores the value; callbacks run only when it differs (by equals) from the current one. */
    public void set(T value) {
        T current = this.value;
        if (current == value || (value != null && value.equals(current))) {
            return;
        }
        this.value = value;
        notifyChange();
    }
}
