/*
 * Turns layout ids and view tags into binding objects for the two watch screens, each of which has
 * a normal and a round version. getDataBinder first maps the resource id to a small internal
 * number through INTERNAL_LAYOUT_ID_LOOKUP, then picks the normal or round binding class by the
 * root view's tag. getLayoutId goes the other way, from a tag to the resource id, and
 * convertBrIdToString gives binding ids their names. All tables are static, filled once when the
 * class loads, and never changed afterwards.
 */
package com.quavatec.android.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavatec.android.client.databinding.ActivityKeyListBindingImpl;
import com.quavatec.android.client.databinding.ActivityKeyListBindingRoundImpl;
import com.quavatec.android.client.databinding.ActivityUnlockResultBindingImpl;
import com.quavatec.android.client.databinding.ActivityUnlockResultBindingRoundImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Data-binding mapper of the watch program: its two layouts (each with a round variant) and its own
 * binding ids, which differ from the phone's BR.
 */
public class WatchDataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0
   * means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYKEYLIST = 1;

  private static final int LAYOUT_ACTIVITYUNLOCKRESULT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_key_list, LAYOUT_ACTIVITYKEYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quavatec.android.client.R.layout.activity_unlock_result, LAYOUT_ACTIVITYUNLOCKRESULT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For R.layout.activity_key_list this yields 1; for any layout not in the table it yields 0
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder the layout came from, and that is how the round and
      // normal variants of one layout are told apart.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKEYLIST: {
          // Example: a view carrying "layout-round/activity_key_list_0" fails this test and gets
          // ActivityKeyListBindingRoundImpl below; a tag matching neither form throws.
          if ("layout/activity_key_list_0".equals(tag)) {
            return new ActivityKeyListBindingImpl(component, view);
          }
          if ("layout-round/activity_key_list_0".equals(tag)) {
            return new ActivityKeyListBindingRoundImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_key_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKRESULT: {
          if ("layout/activity_unlock_result_0".equals(tag)) {
            return new ActivityUnlockResultBindingImpl(component, view);
          }
          if ("layout-round/activity_unlock_result_0".equals(tag)) {
            return new ActivityUnlockResultBindingRoundImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // On every path that does not throw, this overload returns null; for a known layout it only
    // checks that the first view has a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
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
    // The normal and round tags of a screen map to the same resource id; an unknown tag gives 0,
    // as null does above.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, so only 0 and 1 have names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper of the data binding library is listed so that its bindings are
    // looked up alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  // Maps binding ids to their property names: 1 is "viewmodel" in the watch's Impl classes.
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag, folder included, so the four entries cover two layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_key_list_0", com.quavatec.android.client.R.layout.activity_key_list);
      sKeys.put("layout-round/activity_key_list_0", com.quavatec.android.client.R.layout.activity_key_list);
      sKeys.put("layout/activity_unlock_result_0", com.quavatec.android.client.R.layout.activity_unlock_result);
      sKeys.put("layout-round/activity_unlock_result_0", com.quavatec.android.client.R.layout.activity_unlock_result);
    }
  }
}
