/*
 * Maps layouts and binding ids to data-binding objects for one module, but it registers no layouts
 * of its own: both getDataBinder methods return null, and the lookup tables hold at most one
 * entry. It also lists four library mappers to be used together with this one.
 */
package com.dravivia.erange;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with no entries and none are put here, so get returns the default 0 for any key and
   * the tag checks below do not fire.
   */
  public static final SparseIntArray tagLayoutIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, holding one new instance of each of the four library
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    result.add(new com.luck.lib.camerax.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layouts listed in tagLayoutIds require a tagged root view
    if(tagLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      // Thrown only for layout ids mapped to a positive value whose root has no tag.
      throw new RuntimeException("view must have a tag");
    }
    // Returned whenever the tag check passes; this mapper builds no binding for any layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // layouts listed in tagLayoutIds require a tagged first view
    if(tagLayoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any tag not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives "_all" for id 0 and null for any other id, since SparseArray.get returns null for a
    // missing key.
    String localVal = BrIdNames.namesById.get(localId);
    return localVal;
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<String>(1);

    static {
      // The only entry, so any id other than 0 has no name.
      namesById.put(0, "_all");
    }
  }
}
