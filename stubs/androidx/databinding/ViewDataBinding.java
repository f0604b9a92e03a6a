// Stand-in for the AndroidX data-binding runtime, written for this project.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;

/**
 * Base of the data-binding classes (the *BindingImpl sources). It finds the layout's views
 * (mapBindings), remembers itself on the root view (setRootTag), watches the observables and
 * LiveData the subclass reads (updateRegistration / updateLiveDataRegistration) and schedules
 * the subclass's executeBindings on the main thread (requestRebind).
 *
 * Listeners hold the binding weakly, so a long-lived view model does not keep a screen alive.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    /** View tag key under which a root view keeps its binding (the plain tag stays free). */
    private static final int BINDING_TAG_KEY = 0x7fffff01;

    private static final String ROOT_TAG_PREFIX = "layout";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private static Handler mainHandler;

    private final View root;
    private final FieldListener[] fieldListeners;
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };

    private boolean rebindPosted;
    private boolean executing;
    private LifecycleOwner lifecycleOwner;
    private StartObserver startObserver;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        asComponent(bindingComponent);
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Marks every expression dirty and schedules a rebind. */
    public abstract void invalidateAll();

    /** True when some expression is dirty and executeBindings has work to do. */
    public abstract boolean hasPendingBindings();

    /** Sets a layout variable by BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /**
     * Called when the observable registered under localFieldId reported property fieldId; returns
     * true when this needs a rebind.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    /** Runs executeBindings now if anything is dirty. Call on the main thread. */
    public void executePendingBindings() {
        if (executing) {
            // Asked again from inside executeBindings: do it in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules one executePendingBindings on the main thread; further requests before it runs are
     * folded into it. With a lifecycle owner below STARTED nothing is posted: the owner's ON_START
     * runs the pending bindings.
     */
    protected void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null
                && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler().post(rebindTask);
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Sets the owner used to observe LiveData (already registered LiveData are observed again
     * with it) and whose ON_START runs pending bindings. Null observes LiveData forever.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        if (lifecycleOwner != null && startObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new StartObserver(this);
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (FieldListener listener : fieldListeners) {
            if (listener instanceof LiveDataListener) {
                listener.detach();
                listener.attach(owner);
            }
        }
    }

    /**
     * Watches observable as local field localFieldId, dropping whatever was watched there before.
     * Null just drops it. Returns true when the watched object changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        if (observable == null) {
            return unregister(localFieldId);
        }
        FieldListener current = fieldListeners[localFieldId];
        if (current != null && current.target() == observable) {
            return false;
        }
        unregister(localFieldId);
        register(localFieldId, new ObservableListener(this, localFieldId, observable));
        return true;
    }

    /** Same as updateRegistration for a LiveData; changes arrive as field id 0. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        if (liveData == null) {
            return unregister(localFieldId);
        }
        FieldListener current = fieldListeners[localFieldId];
        if (current != null && current.target() == liveData) {
            return false;
        }
        unregister(localFieldId);
        LiveDataListener listener = new LiveDataListener(this, localFieldId, liveData);
        // Adding the observer replays the current value; executeBindings is reading that value
        // right now, so the replay is not a change.
        listener.muted = true;
        try {
            register(localFieldId, listener);
        } finally {
            listener.muted = false;
        }
        return true;
    }

    private void register(int localFieldId, FieldListener listener) {
        fieldListeners[localFieldId] = listener;
        listener.attach(lifecycleOwner);
    }

    private boolean unregister(int localFieldId) {
        FieldListener listener = fieldListeners[localFieldId];
        if (listener == null) {
            return false;
        }
        fieldListeners[localFieldId] = null;
        listener.detach();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** Stores this binding on its root view so DataBindingUtil can find it from the view. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding stored on view by setRootTag, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(BINDING_TAG_KEY);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                asComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    /**
     * Collects the views of a freshly inflated layout into an array of numBindings slots:
     * the root goes to the slot its "layout/<name>_N" tag names (slot 0 if it has no such tag),
     * a view tagged "binding_N" to slot N, and a view whose id is a key of viewsWithIds to the
     * slot given there. A slot is filled once; the first view found wins. Views that are the root
     * of another binding are not searched. When includes is given, the data-bound layouts it names
     * under a slot's view are bound and their bindings stored in their own slots.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(bindingComponent, root, bindings, includes, viewsWithIds, true);
        if (numBindings > 0 && bindings[0] == null) {
            bindings[0] = root;
        }
        return bindings;
    }

    private static void collect(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        int slot = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(ROOT_TAG_PREFIX)) {
                slot = trailingNumber(text);
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                slot = parseNumber(text.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        put(bindings, slot, view);
        if (viewsWithIds != null && view.getId() != View.NO_ID) {
            put(bindings, viewsWithIds.get(view.getId(), -1), view);
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (includes != null && slot >= 0
                    && bindInclude(component, child, bindings, includes, slot)) {
                continue;
            }
            collect(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * If child is the root of a data-bound layout that includes lists under the parent's slot,
     * binds it into its slot and returns true.
     */
    private static boolean bindInclude(DataBindingComponent component, View child,
            Object[] bindings, IncludedLayouts includes, int parentSlot) {
        if (parentSlot >= includes.layouts.length || includes.layouts[parentSlot] == null) {
            return false;
        }
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String text = (String) tag;
        int slash = text.indexOf('/');
        int underscore = text.lastIndexOf('_');
        if (!text.startsWith(ROOT_TAG_PREFIX) || slash < 0 || underscore <= slash) {
            return false;
        }
        String name = text.substring(slash + 1, underscore);
        String[] names = includes.layouts[parentSlot];
        for (int k = 0; k < names.length; k++) {
            int target = includes.indexes[parentSlot][k];
            if (name.equals(names[k]) && target >= 0 && target < bindings.length
                    && bindings[target] == null) {
                bindings[target] = DataBindingUtil.bind(component, child,
                        includes.layoutIds[parentSlot][k]);
                return true;
            }
        }
        return false;
    }

    private static void put(Object[] bindings, int slot, View view) {
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
    }

    private static int trailingNumber(String text) {
        int underscore = text.lastIndexOf('_');
        return underscore < 0 ? -1 : parseNumber(text.substring(underscore + 1));
    }

    private static int parseNumber(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static DataBindingComponent asComponent(Object component) {
        if (component == null || component instanceof DataBindingComponent) {
            return (DataBindingComponent) component;
        }
        throw new IllegalArgumentException("Not a DataBindingComponent: " + component.getClass());
    }

    private static synchronized Handler mainHandler() {
        Looper main = Looper.getMainLooper();
        if (mainHandler == null || mainHandler.getLooper() != main) {
            mainHandler = new Handler(main);
        }
        return mainHandler;
    }

    /**
     * Data-bound layouts included by a layout: for the view in slot i, layouts[i] names the
     * included layouts, indexes[i] their slots and layoutIds[i] their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** One watched object of a binding. */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        boolean muted;

        FieldListener(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        abstract Object target();

        abstract void attach(LifecycleOwner owner);

        abstract void detach();

        /** Passes a change on, or stops listening once the binding is gone. */
        void changed(int fieldId) {
            if (muted) {
                return;
            }
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                detach();
                return;
            }
            owner.handleFieldChange(localFieldId, target(), fieldId);
        }
    }

    private static final class ObservableListener extends FieldListener {
        private final Observable observable;
        private final Observable.OnPropertyChangedCallback callback =
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        changed(propertyId);
                    }
                };

        ObservableListener(ViewDataBinding binding, int localFieldId, Observable observable) {
            super(binding, localFieldId);
            this.observable = observable;
        }

        @Override
        Object target() {
            return observable;
        }

        @Override
        void attach(LifecycleOwner owner) {
            observable.addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            observable.removeOnPropertyChangedCallback(callback);
        }
    }

    private static final class LiveDataListener extends FieldListener {
        private final LiveData<?> liveData;
        private final Observer<Object> observer = new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                changed(0);
            }
        };

        LiveDataListener(ViewDataBinding binding, int localFieldId, LiveData<?> liveData) {
            super(binding, localFieldId);
            this.liveData = liveData;
        }

        @Override
        Object target() {
            return liveData;
        }

        @Override
        @SuppressWarnings("unchecked")
        void attach(LifecycleOwner owner) {
            LiveData<Object> data = (LiveData<Object>) liveData;
            if (owner != null) {
                data.observe(owner, observer);
            } else {
                data.observeForever(observer);
            }
        }

        @Override
        void detach() {
            liveData.removeObserver(observer);
        }
    }

    /** Runs the pending bindings when the lifecycle owner reaches STARTED. */
    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> binding;

        StartObserver(ViewDataBinding binding) {
            this.binding = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                source.getLifecycle().removeObserver(this);
                return;
            }
            owner.executePendingBindings();
        }
    }
}
