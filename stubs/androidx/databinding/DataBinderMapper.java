// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Turns a layout id (plus its inflated root) into the binding class written for that layout.
 * Each module has one; DataBindingUtil asks the app's mapper and, transitively, the mappers it
 * lists in collectDependencies.
 */
public abstract class DataBinderMapper {

    /** Binding for a layout with one root view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** Binding for a layout whose root is a merge tag (several top views); null when unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /** Layout id for a root tag such as "layout/activity_main_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** Name of a BR id known to this module, or null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the modules this one depends on. None by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
