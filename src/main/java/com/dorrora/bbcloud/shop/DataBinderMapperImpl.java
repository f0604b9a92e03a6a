/*
 * Resolves data binding classes for this module's layouts. getLayoutId maps a root view's tag to
 * an R.layout id through InnerLayoutIdLookup. getDataBinder turns that id into a small local code
 * through layoutCodes, checks the tag again and builds the matching binding implementation. Other
 * modules' layouts are reached through the mappers from collectDependencies, and
 * convertBrIdToString turns binding-variable ids into names. All tables are static and filled once
 * on class initialisation, so they must stay in step with the layout resources and with each
 * other.
 */
package com.dorrora.bbcloud.shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.shop.databinding.ActivityAuthorizationBindingImpl;
import com.dorrora.bbcloud.shop.databinding.ActivityAuthorizationManagementBindingImpl;
import com.dorrora.bbcloud.shop.databinding.ActivityChangePhoneInfoBindingImpl;
import com.dorrora.bbcloud.shop.databinding.ActivityCloudPhoneUpFileBindingImpl;
import com.dorrora.bbcloud.shop.databinding.ActivityGroupManagementBindingImpl;
import com.dorrora.bbcloud.shop.databinding.ActivityNoticeBindingImpl;
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpApkBindingImpl;
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpAppBindingImpl;
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpFileBindingImpl;
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpImageBindingImpl;
import com.dorrora.bbcloud.shop.databinding.FragmentCloudPhoneUpVideoBindingImpl;
import com.dorrora.bbcloud.shop.databinding.ShopFragmentHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any two instances behave
 * the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to a local code from 1 to 18. Codes start at 1 because
   * SparseIntArray.get returns 0 for an absent key, which getDataBinder reads as a layout this
   * module does not own. The 18 is only an initial capacity.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(18);

  static {
    // The numbering must match the case labels in getDataBinder; activity_pay is 8 and case 8
    // builds ActivityPayBindingImpl, so renumbering one side alone would build the wrong binding
    // or fail the tag check.
    layoutCodes.put(R.layout.activity_authorization, 1);
    layoutCodes.put(R.layout.activity_authorization_management, 2);
    layoutCodes.put(R.layout.activity_change_phone_info, 3);
    layoutCodes.put(R.layout.activity_cloud_phone_up_file, 4);
    layoutCodes.put(R.layout.activity_free_trial, 5);
    layoutCodes.put(R.layout.activity_group_management, 6);
    layoutCodes.put(R.layout.activity_notice, 7);
    layoutCodes.put(R.layout.activity_pay, 8);
    layoutCodes.put(R.layout.activity_phone_preview, 9);
    layoutCodes.put(R.layout.activity_shop_record, 10);
    layoutCodes.put(R.layout.fragment_cloud_phone_up_apk, 11);
    layoutCodes.put(R.layout.fragment_cloud_phone_up_app, 12);
    layoutCodes.put(R.layout.fragment_cloud_phone_up_file, 13);
    layoutCodes.put(R.layout.fragment_cloud_phone_up_image, 14);
    layoutCodes.put(R.layout.fragment_cloud_phone_up_video, 15);
    layoutCodes.put(R.layout.renewal_activity_phone_cloud, 16);
    layoutCodes.put(R.layout.shop_activity_phone_cloud, 17);
    layoutCodes.put(R.layout.shop_fragment_home, 18);
  }

  /**
   * Lists the mappers of the modules and library this one depends on, so their layouts and
   * variable ids can be resolved too. Each call builds a new list of new mapper instances; 6 is
   * only the initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
   * Builds the binding for a layout with one root view, choosing the class by local code; the
   * root's tag must name the same layout or an IllegalArgumentException is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from layoutCodes yields 0, so the method skips straight to returning
    // null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared below with a string such as "layout/activity_notice_0"; an untagged
      // root cannot be checked, so the method throws a RuntimeException rather than returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only layouts whose binding class is written have a case; the others give null until
      // their screen's binding is added here.
      switch(localizedLayoutId) {
        // Each case pairs a code with its expected tag; equals is called on the literal, so a tag
        // of another type simply fails the comparison and reaches the throw.
        case  1: {
          if ("layout/activity_authorization_0".equals(tag)) {
            return new ActivityAuthorizationBindingImpl(component, view);
          }
          // Thrown when the code was found but the tag names another layout, for example
          // activity_authorization with a root tagged "layout/activity_notice_0"; the received tag
          // goes into the message.
          throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_authorization_management_0".equals(tag)) {
            return new ActivityAuthorizationManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization_management is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_change_phone_info_0".equals(tag)) {
            return new ActivityChangePhoneInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_info is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_cloud_phone_up_file_0".equals(tag)) {
            return new ActivityCloudPhoneUpFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloud_phone_up_file is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_group_management_0".equals(tag)) {
            return new ActivityGroupManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_cloud_phone_up_apk_0".equals(tag)) {
            return new FragmentCloudPhoneUpApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_phone_up_apk is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_cloud_phone_up_app_0".equals(tag)) {
            return new FragmentCloudPhoneUpAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_phone_up_app is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_cloud_phone_up_file_0".equals(tag)) {
            return new FragmentCloudPhoneUpFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_phone_up_file is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_cloud_phone_up_image_0".equals(tag)) {
            return new FragmentCloudPhoneUpImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_phone_up_image is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_cloud_phone_up_video_0".equals(tag)) {
            return new FragmentCloudPhoneUpVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_phone_up_video is invalid. Received: " + tag);
        }
        // Cases 5, 8, 10, 16 and 17 follow 15 and name their classes in full rather than by
        // import; case order does not affect which case is taken.
        case  5: {
          if ("layout/activity_free_trial_0".equals(tag)) {
            return new com.dorrora.bbcloud.shop.databinding.ActivityFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new com.dorrora.bbcloud.shop.databinding.ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_shop_record_0".equals(tag)) {
            return new com.dorrora.bbcloud.shop.databinding.ActivityShopRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop_record is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/renewal_activity_phone_cloud_0".equals(tag)) {
            return new com.dorrora.bbcloud.shop.databinding.RenewalActivityPhoneCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for renewal_activity_phone_cloud is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/shop_activity_phone_cloud_0".equals(tag)) {
            return new com.dorrora.bbcloud.shop.databinding.ShopActivityPhoneCloudBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_activity_phone_cloud is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/shop_fragment_home_0".equals(tag)) {
            return new ShopFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_fragment_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in layoutCodes, or when its code has no case, as with
    // activity_phone_preview at code 9.
    return null;
  }

  /**
   * Variant for layouts with several root views; only the first view's tag is read. A null or
   * empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No code has a case here, so even a known layout with a tagged first view returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id; null and unknown tags both give 0, the value used for
   * no match.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores Integer objects, so a miss comes back as null and is turned into 0 here;
    // unboxing it directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id other than 0 and 1 gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so by Java's class initialisation rules the name table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "viewModel", the only variable name in this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: each tag maps to the R.layout id whose case expects
   * exactly that tag. It lists the same 18 layouts as layoutCodes, including
   * activity_phone_preview, whose tag resolves here though getDataBinder returns null for it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Keys must match the case literals in getDataBinder character for character; changing a key
      // on one side only lets getLayoutId find the layout but makes getDataBinder throw.
      sKeys.put("layout/activity_authorization_0", R.layout.activity_authorization);
      sKeys.put("layout/activity_authorization_management_0", R.layout.activity_authorization_management);
      sKeys.put("layout/activity_change_phone_info_0", R.layout.activity_change_phone_info);
      sKeys.put("layout/activity_cloud_phone_up_file_0", R.layout.activity_cloud_phone_up_file);
      sKeys.put("layout/activity_free_trial_0", R.layout.activity_free_trial);
      sKeys.put("layout/activity_group_management_0", R.layout.activity_group_management);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_phone_preview_0", R.layout.activity_phone_preview);
      sKeys.put("layout/activity_shop_record_0", R.layout.activity_shop_record);
      sKeys.put("layout/fragment_cloud_phone_up_apk_0", R.layout.fragment_cloud_phone_up_apk);
      sKeys.put("layout/fragment_cloud_phone_up_app_0", R.layout.fragment_cloud_phone_up_app);
      sKeys.put("layout/fragment_cloud_phone_up_file_0", R.layout.fragment_cloud_phone_up_file);
      sKeys.put("layout/fragment_cloud_phone_up_image_0", R.layout.fragment_cloud_phone_up_image);
      sKeys.put("layout/fragment_cloud_phone_up_video_0", R.layout.fragment_cloud_phone_up_video);
      sKeys.put("layout/renewal_activity_phone_cloud_0", R.layout.renewal_activity_phone_cloud);
      sKeys.put("layout/shop_activity_phone_cloud_0", R.layout.shop_activity_phone_cloud);
      sKeys.put("layout/shop_fragment_home_0", R.layout.shop_fragment_home);
    }
  }
}
