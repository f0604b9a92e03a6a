/*
 * Resolves data binding lookups for the login module. getDataBinder turns a layout resource id
 * into a local code through layoutCodes, checks the root view's tag against the expected string
 * and builds ActivityLoginBindingImpl. getLayoutId and convertBrIdToString answer the reverse
 * questions from the static tables in LayoutIdMap and BrIdNames. collectDependencies lists the
 * mappers of five other modules, which the data binding library consults alongside this one.
 */
package com.dorrora.bbcloud.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_login.databinding.ActivityLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps R.layout.activity_login to local code 1. SparseIntArray.get returns 0 for any id that
     * is not in the table, which is why callers test for a code greater than 0.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(1);
    static {
        layoutCodes.put(R.layout.activity_login, 1);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
            result.add(new com.dorrora.bbcloud.common_res.DataBinderMapperImpl());
            result.add(new com.dorrora.bbcloud.common_sdk.DataBinderMapperImpl());
            result.add(new com.dorrora.bbcloud.common_service.DataBinderMapperImpl());
            result.add(new com.dorrora.bbcloud.library_auth.DataBinderMapperImpl());
        return result;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // An unknown layout id gives code 0, and the method then returns null without reading the
        // tag.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only the exact tag "layout/activity_login_0" is accepted, and any other
                    // non-null tag throws an exception that quotes it.
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null. For a known layout, only the null-tag check on
        // views[0] runs before null is returned.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag missing from layoutNameToId both give 0. For example,
        // "layout/activity_login_0" yields R.layout.activity_login and any other string yields 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutNameToId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids that are absent, so 1 gives "viewModel" and 2 gives
        // null.
        String tmpVal = BrIdNames.brIdToName.get(localId);
        return tmpVal;
    }
    private static class BrIdNames {
        static final SparseArray<String> brIdToName = new SparseArray<String>(2);
        static {
            brIdToName.put(0, "_all");
            brIdToName.put(1, "viewModel");
        }
    }
    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(1);
        static {
            layoutNameToId.put("layout/activity_login_0", R.layout.activity_login);
        }
    }
}
