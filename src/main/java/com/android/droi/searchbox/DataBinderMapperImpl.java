/*
 * Builds the data binding object for two layouts of this module and converts between their
 * resource ids, view tags and binding ids. getDataBinder turns a layout resource id into a local
 * code through layoutIdCodes, checks that the root view carries the exact tag expected for that
 * layout, and only then creates the matching binding class. getLayoutId goes the other way through
 * LayoutIds.tagToLayoutId. collectDependencies returns the mappers of other modules for layouts
 * not handled here.
 */
package com.android.droi.searchbox;

import com.android.droi.searchbox.databinding.ActivityLauncherKdBindingImpl;
import com.android.droi.searchbox.databinding.FragmentKsDoubleFeedBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper
{
  
  /**
   * SparseIntArray.get returns 0 for a missing key, so any layout id not put here reads as 0,
   * which getDataBinder treats as "not mine".
   */
  public static final  android.util.SparseIntArray layoutIdCodes = new  android.util.SparseIntArray(2);
  
  public static class LayoutIds {
      /**
       * Holds the same two layouts as layoutIdCodes, keyed by tag string instead of resource id,
       * for getLayoutId.
       */
      public static final  java.util.HashMap<String, Integer> tagToLayoutId = new  java.util.HashMap<String, Integer>(2);
      static {
        tagToLayoutId.put("layout/activity_launcher_kd_0", com.android.droi.searchbox.R.layout.activity_launcher_kd);
        tagToLayoutId.put("layout/fragment_ks_double_feed_0", com.android.droi.searchbox.R.layout.fragment_ks_double_feed);
      }
    }
    
  static {
      layoutIdCodes.put(com.android.droi.searchbox.R.layout.activity_launcher_kd, 1);
      layoutIdCodes.put(com.android.droi.searchbox.R.layout.fragment_ks_double_feed, 2);
    }
    
  public static class BrIds {
      public static final  android.util.SparseArray<String> brIdNames = new  android.util.SparseArray<String>(1);
      static {
        // Only id 0 has a name, so convertBrIdToString returns null for every other id.
        brIdNames.put(0, "_all");
      }
    }
    
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag is treated as an error and throws rather than
        // returning null.
        throw new java.lang.RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, the activity_launcher_kd resource id maps to code 1, and only the tag
          // "layout/activity_launcher_kd_0" builds ActivityLauncherKdBindingImpl; any other tag
          // throws IllegalArgumentException.
          if ("layout/activity_launcher_kd_0".equals(tag)) {
            return new ActivityLauncherKdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher_kd is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_ks_double_feed_0".equals(tag)) {
            return new FragmentKsDoubleFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ks_double_feed is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // This switch has no cases, so a known layout id still returns null here once views[0] has
      // passed the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.tagToLayoutId.get(tag);
    // A null tag or an unknown tag both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
    // The adapter and scanner libraries' mappers are left out: those libraries are stand-ins
    // without data binding layouts.
    java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.tallalix.swipedownsearch.DataBinderMapperImpl());
    return result;
  }
}
