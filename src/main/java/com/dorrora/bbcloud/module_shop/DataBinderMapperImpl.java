/*
 * Maps this module's layout resource ids and root-view tags to their generated binding classes,
 * covering seven layouts. getDataBinder turns an R.layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag before building the matching binding.
 * getLayoutId goes the other way, from tag string to R.layout id, and convertBrIdToString turns a
 * numeric binding id into its name. collectDependencies lists the mappers of the modules and
 * library this one depends on.
 */
package com.dorrora.bbcloud.module_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_shop.databinding.ActivityNetworkDetectionBindingImpl;
import com.dorrora.bbcloud.module_shop.databinding.MineActivityFeedbackBindingImpl;
import com.dorrora.bbcloud.module_shop.databinding.MineActivityPasswordBindingImpl;
import com.dorrora.bbcloud.module_shop.databinding.MineActivitySetBindingImpl;
import com.dorrora.bbcloud.module_shop.databinding.MineActivitySwitchAccountsBindingImpl;
import com.dorrora.bbcloud.module_shop.databinding.MineDialogCopyAuthorCodeBindingImpl;
import com.dorrora.bbcloud.module_shop.databinding.MineFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 7 and must stay positive, because 0 is what the lookup returns for a
   * layout id it does not know.
   */
  private static final int LAYOUT_ACTIVITYNETWORKDETECTION = 1;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_MINEACTIVITYPASSWORD = 3;

  private static final int LAYOUT_MINEACTIVITYSET = 4;

  private static final int LAYOUT_MINEACTIVITYSWITCHACCOUNTS = 5;

  private static final int LAYOUT_MINEDIALOGCOPYAUTHORCODE = 6;

  private static final int LAYOUT_MINEFRAGMENTMINE = 7;

  /**
   * Keyed by R.layout id, with each value one of the local codes above. It is sized for exactly
   * the seven entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_network_detection, LAYOUT_ACTIVITYNETWORKDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_password, LAYOUT_MINEACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_set, LAYOUT_MINEACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_switch_accounts, LAYOUT_MINEACTIVITYSWITCHACCOUNTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_dialog_copy_author_code, LAYOUT_MINEDIALOGCOPYAUTHORCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_mine, LAYOUT_MINEFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout from another module yields 0,
    // skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the exact layout file the view came from. For example,
      // "layout/mine_activity_set_0" selects MineActivitySetBindingImpl, so an untagged root
      // cannot be matched and fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNETWORKDETECTION: {
          // Only an exact string match builds the binding. A view whose tag names a different
          // layout reaches the throw below instead of being bound with the wrong class.
          if ("layout/activity_network_detection_0".equals(tag)) {
            return new ActivityNetworkDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYFEEDBACK: {
          if ("layout/mine_activity_feedback_0".equals(tag)) {
            return new MineActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPASSWORD: {
          if ("layout/mine_activity_password_0".equals(tag)) {
            return new MineActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSET: {
          if ("layout/mine_activity_set_0".equals(tag)) {
            return new MineActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSWITCHACCOUNTS: {
          if ("layout/mine_activity_switch_accounts_0".equals(tag)) {
            return new MineActivitySwitchAccountsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_switch_accounts is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEDIALOGCOPYAUTHORCODE: {
          if ("layout/mine_dialog_copy_author_code_0".equals(tag)) {
            return new MineDialogCopyAuthorCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_copy_author_code is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMINE: {
          if ("layout/mine_fragment_mine_0".equals(tag)) {
            return new MineFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the given layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only enforces the non-null tag on the first view. Every path still
    // returns null, since no layout listed here gets a multi-root binding.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag checks in getDataBinder. For example,
    // "layout/mine_fragment_mine_0" gives R.layout.mine_fragment_mine, while any other string is
    // absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added. Each call builds fresh instances
    // rather than reusing them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_res.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_sdk.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.common_service.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.library_auth.DataBinderMapperImpl());
    result.add(new com.dorrora.bbcloud.module_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its table is filled only when convertBrIdToString first touches
   * sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Each index is a binding id and each string is the name it converts to. Index 0 is "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Keys must match the tag strings compared in getDataBinder character for character, or
   * getLayoutId returns 0 for a layout that getDataBinder would accept.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_network_detection_0", R.layout.activity_network_detection);
      sKeys.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_password_0", R.layout.mine_activity_password);
      sKeys.put("layout/mine_activity_set_0", R.layout.mine_activity_set);
      sKeys.put("layout/mine_activity_switch_accounts_0", R.layout.mine_activity_switch_accounts);
      sKeys.put("layout/mine_dialog_copy_author_code_0", R.layout.mine_dialog_copy_author_code);
      sKeys.put("layout/mine_fragment_mine_0", R.layout.mine_fragment_mine);
    }
  }
}
