/*
 * Maps Android layout resource ids and view tags to data-binding classes for four layouts, and
 * lists the mappers of other packages this one relies on. getDataBinder first turns a resource id
 * into a small local code through a static lookup, then checks the root view's tag before building
 * the matching binding class. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a numeric id into a property name. Every lookup table is filled once
 * in a static initializer and only read afterwards.
 */
package com.dorrora.bbcloud;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.databinding.ActivityCopyBindingImpl;
import com.dorrora.bbcloud.databinding.ActivityMainBindingImpl;
import com.dorrora.bbcloud.databinding.CasActivityFullscreenBindingImpl;
import com.dorrora.bbcloud.databinding.LoginActivityStartBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout id is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYCOPY = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_CASACTIVITYFULLSCREEN = 3;

  private static final int LAYOUT_LOGINACTIVITYSTART = 4;

  /**
   * The capacity of 4 matches the four entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_copy, LAYOUT_ACTIVITYCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cas_activity_fullscreen, LAYOUT_CASACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_start, LAYOUT_LOGINACTIVITYSTART);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the table yields 0, skips the whole branch and makes the method
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must equal this layout's key string in InnerLayoutIdLookup, e.g.
      // "layout/activity_main_0" for activity_main. A null tag throws RuntimeException, and any
      // other tag throws IllegalArgumentException from its case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOPY: {
          if ("layout/activity_copy_0".equals(tag)) {
            return new ActivityCopyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CASACTIVITYFULLSCREEN: {
          if ("layout/cas_activity_fullscreen_0".equals(tag)) {
            return new CasActivityFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cas_activity_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSTART: {
          if ("layout/login_activity_start_0".equals(tag)) {
            return new LoginActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_start is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The switch has no cases, so even a known layout with a
      // tag returns null here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value the layout lookup uses for an
    // absent entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not put in InnerBrLookup, e.g. 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below, and they stay in the order
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_res.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_sdk.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_service.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.library_auth.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.module_integral.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.module_login.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.module_shop.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.module_web.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.shop.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 2 map to names, with 0 mapped to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Works in the opposite direction to INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Its keys
     * must stay identical to the strings compared in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_copy_0", R.layout.activity_copy);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/cas_activity_fullscreen_0", R.layout.cas_activity_fullscreen);
      sKeys.put("layout/login_activity_start_0", R.layout.login_activity_start);
    }
  }
}
