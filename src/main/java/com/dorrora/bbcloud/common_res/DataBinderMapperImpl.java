/*
 * Maps this module's four data-bound layouts to their binding classes, and maps layout tags back
 * to layout ids. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/..._0" string before the matching BindingImpl is created. getLayoutId runs the other
 * way, from tag to id. collectDependencies lists the mappers of the modules this one builds on.
 */
package com.dorrora.bbcloud.common_res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.common_res.databinding.CommonTitleSearchBindingImpl;
import com.dorrora.bbcloud.common_res.databinding.DialogBottomSelectLayoutBindingImpl;
import com.dorrora.bbcloud.common_res.databinding.DialogPickerSelectBindingImpl;
import com.dorrora.bbcloud.common_res.databinding.DialogSingleSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can mean "not a layout of this module".
   */
  private static final int LAYOUT_COMMONTITLESEARCH = 1;

  private static final int LAYOUT_DIALOGBOTTOMSELECTLAYOUT = 2;

  private static final int LAYOUT_DIALOGPICKERSELECT = 3;

  private static final int LAYOUT_DIALOGSINGLESELECT = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_search, LAYOUT_COMMONTITLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_select_layout, LAYOUT_DIALOGBOTTOMSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_picker_select, LAYOUT_DIALOGPICKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_single_select, LAYOUT_DIALOGSINGLESELECT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_picker_select gives 3 and reaches the third case, while a
    // layout from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view with no tag throws. A tag that does not match the expected string throws
      // IllegalArgumentException, and the message names the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONTITLESEARCH: {
          if ("layout/common_title_search_0".equals(tag)) {
            return new CommonTitleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_title_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSELECTLAYOUT: {
          if ("layout/dialog_bottom_select_layout_0".equals(tag)) {
            return new DialogBottomSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICKERSELECT: {
          if ("layout/dialog_picker_select_0".equals(tag)) {
            return new DialogPickerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_picker_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSINGLESELECT: {
          if ("layout/dialog_single_select_0".equals(tag)) {
            return new DialogSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_select is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array returns null. For a known layout only the first view's tag is checked
    // for presence, and then null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // A null tag gives 0, the same answer as an unknown tag, because the HashMap lookup misses and
    // tmpVal is null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is in the table, so it gives "_all", and any other id gives null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added: the base adapters mapper and the common_sdk
    // module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_sdk.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each holder class builds its table only when it is first used, by the rules of Java class
   * initialization, so these lookups cost nothing until needed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These keys must be the same strings that getDataBinder compares tags against; otherwise a
      // tag would resolve here but fail there.
      sKeys.put("layout/common_title_search_0", R.layout.common_title_search);
      sKeys.put("layout/dialog_bottom_select_layout_0", R.layout.dialog_bottom_select_layout);
      sKeys.put("layout/dialog_picker_select_0", R.layout.dialog_picker_select);
      sKeys.put("layout/dialog_single_select_0", R.layout.dialog_single_select);
    }
  }
}
