/*
 * Resolves layout resource ids and view tags to this module's share-dialog binding, and maps
 * binding variable ids back to names. getDataBinder first turns the resource id into a small local
 * constant, then checks the root view's tag before building AuthDailogShareBindingImpl.
 * getLayoutId goes the other way, from tag to resource id, and collectDependencies lists other
 * modules' mappers to consult too.
 */
package com.dorrora.bbcloud.library_auth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.library_auth.databinding.AuthDailogShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get yields 0 for an absent key, so 0 has to
   * mean "not this module's layout".
   */
  private static final int LAYOUT_AUTHDAILOGSHARE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.auth_dailog_share, LAYOUT_AUTHDAILOGSHARE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id missing from the table reads as 0 and ends at return null; R.layout.auth_dailog_share
    // reads as 1.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUTHDAILOGSHARE: {
          // Only this exact string matches; a non-String tag or any other string falls through to
          // the exception.
          if ("layout/auth_dailog_share_0".equals(tag)) {
            return new AuthDailogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auth_dailog_share is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only views[0] supplies the tag, and no case is listed for several roots, so the result is
    // null once a tag is present.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both give 0, the same no-match value the forward lookup uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_res.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes fill each table through class initialisation only on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/auth_dailog_share_0", R.layout.auth_dailog_share);
    }
  }
}
