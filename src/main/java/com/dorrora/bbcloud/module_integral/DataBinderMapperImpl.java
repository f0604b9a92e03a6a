/*
 * Resolves this module's ten layouts to their binding classes and forms one link in a chain of
 * per-module mappers. A resource id is first reduced through INTERNAL_LAYOUT_ID_LOOKUP to a local
 * constant from 1 to 10. The root view's tag is then compared against that layout's expected
 * string, and only on a match is the binding built. getLayoutId runs the other way, from tag to
 * resource id, convertBrIdToString names binding variable ids, and collectDependencies names other
 * modules' mappers so their layouts resolve too.
 */
package com.dorrora.bbcloud.module_integral;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrora.bbcloud.module_integral.databinding.ActivityExchangeRecordBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.ActivityInviteBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.ActivityInviteExchangeBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.ActivityInviteRecordBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.ActivityRewardRecordBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.FragmentExchangePhoneBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.FragmentExchangePhoneTimeBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.FragmentIntegralBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.FragmentInviteRewardBindingImpl;
import com.dorrora.bbcloud.module_integral.databinding.FragmentInviteUesrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ten constants run 1 to 10 with no gaps or repeats. Each must stay above 0 because an
   * unmapped resource id reads back as 0 from the SparseIntArray, and the switch needs one case
   * per value.
   */
  private static final int LAYOUT_ACTIVITYEXCHANGERECORD = 1;

  private static final int LAYOUT_ACTIVITYINVITE = 2;

  private static final int LAYOUT_ACTIVITYINVITEEXCHANGE = 3;

  private static final int LAYOUT_ACTIVITYINVITERECORD = 4;

  private static final int LAYOUT_ACTIVITYREWARDRECORD = 5;

  private static final int LAYOUT_FRAGMENTEXCHANGEPHONE = 6;

  private static final int LAYOUT_FRAGMENTEXCHANGEPHONETIME = 7;

  private static final int LAYOUT_FRAGMENTINTEGRAL = 8;

  private static final int LAYOUT_FRAGMENTINVITEREWARD = 9;

  private static final int LAYOUT_FRAGMENTINVITEUESR = 10;

  /**
   * Maps layout resource ids to the local constants above; it is sized for its ten entries and
   * filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchange_record, LAYOUT_ACTIVITYEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_exchange, LAYOUT_ACTIVITYINVITEEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_record, LAYOUT_ACTIVITYINVITERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reward_record, LAYOUT_ACTIVITYREWARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_phone, LAYOUT_FRAGMENTEXCHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exchange_phone_time, LAYOUT_FRAGMENTEXCHANGEPHONETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_integral, LAYOUT_FRAGMENTINTEGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_reward, LAYOUT_FRAGMENTINVITEREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_uesr, LAYOUT_FRAGMENTINVITEUESR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_integral gives 8 and goes on to the tag check, while a layout
    // owned by another module gives 0 and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to its layout string, so it is rejected with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXCHANGERECORD: {
          // Each case accepts one exact tag string. A non-String tag, or a different string such
          // as another layout's tag, reaches the IllegalArgumentException, so a resource id and
          // tag that disagree fail loudly.
          if ("layout/activity_exchange_record_0".equals(tag)) {
            return new ActivityExchangeRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEEXCHANGE: {
          if ("layout/activity_invite_exchange_0".equals(tag)) {
            return new ActivityInviteExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITERECORD: {
          if ("layout/activity_invite_record_0".equals(tag)) {
            return new ActivityInviteRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDRECORD: {
          if ("layout/activity_reward_record_0".equals(tag)) {
            return new ActivityRewardRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reward_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEPHONE: {
          if ("layout/fragment_exchange_phone_0".equals(tag)) {
            return new FragmentExchangePhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXCHANGEPHONETIME: {
          if ("layout/fragment_exchange_phone_time_0".equals(tag)) {
            return new FragmentExchangePhoneTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exchange_phone_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTEGRAL: {
          if ("layout/fragment_integral_0".equals(tag)) {
            return new FragmentIntegralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_integral is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEREWARD: {
          if ("layout/fragment_invite_reward_0".equals(tag)) {
            return new FragmentInviteRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEUESR: {
          if ("layout/fragment_invite_uesr_0".equals(tag)) {
            return new FragmentInviteUesrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_uesr is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in the table; every matched case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A null or empty array returns before this point. Otherwise only views[0] supplies the tag,
    // and with no case for several roots the method yields null once the tag exists.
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
    // Example: "layout/fragment_integral_0" gives R.layout.fragment_integral, while a null or
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and id 1 gives "viewModel"; any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of fresh mapper instances. The library_auth mapper in it lists
    // baseAdapters, common_res and common_sdk again, so those modules can be reached by more than
    // one path.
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
   * The nested class builds its table through class initialisation only on the first
   * convertBrIdToString call, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Must stay in step with INTERNAL_LAYOUT_ID_LOOKUP and the switch: a layout added in one place
   * but not the others resolves in one direction only.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_invite_exchange_0", R.layout.activity_invite_exchange);
      sKeys.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
      sKeys.put("layout/activity_reward_record_0", R.layout.activity_reward_record);
      sKeys.put("layout/fragment_exchange_phone_0", R.layout.fragment_exchange_phone);
      sKeys.put("layout/fragment_exchange_phone_time_0", R.layout.fragment_exchange_phone_time);
      sKeys.put("layout/fragment_integral_0", R.layout.fragment_integral);
      sKeys.put("layout/fragment_invite_reward_0", R.layout.fragment_invite_reward);
      sKeys.put("layout/fragment_invite_uesr_0", R.layout.fragment_invite_uesr);
    }
  }
}
