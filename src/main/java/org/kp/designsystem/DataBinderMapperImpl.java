/*
 * Turns a layout id and an inflated root view into the matching data binding object for thirteen
 * layouts of this package. getDataBinder converts the layout id through INTERNAL_LAYOUT_ID_LOOKUP
 * into a local number from 1 to 13, requires the root view's tag to equal the string
 * "layout/<name>_0" for that layout, and only then constructs the binding class. getLayoutId goes
 * the other way, from tag string to layout id via InnerLayoutIdLookup, and convertBrIdToString
 * turns a binding variable number into its name via InnerBrLookup. collectDependencies returns two
 * mappers from other packages.
 */
package org.kp.designsystem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.kp.designsystem.databinding.CustomSnackbarBindingImpl;
import org.kp.designsystem.databinding.LandingPageGridBindingImpl;
import org.kp.designsystem.databinding.ItemColorBindingImpl;
import org.kp.designsystem.databinding.ItemCornerRadiusBindingImpl;
import org.kp.designsystem.databinding.ItemDialogBindingImpl;
import org.kp.designsystem.databinding.ItemHorizontalSpacingBindingImpl;
import org.kp.designsystem.databinding.ItemLineSpacingBindingImpl;
import org.kp.designsystem.databinding.ItemLineStrokeWidthBindingImpl;
import org.kp.designsystem.databinding.ItemPageItemBindingImpl;
import org.kp.designsystem.databinding.ItemSurroundingSpacingBindingImpl;
import org.kp.designsystem.databinding.TextAppearanceBinding;
import org.kp.designsystem.databinding.VerticalSpacingBindingImpl;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout it does not handle. A new layout needs a unique number here,
   * a put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYDESIGNHOME = 1;

  private static final int LAYOUT_CUSTOMSNACKBARLAYOUT = 2;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 3;

  private static final int LAYOUT_ITEMCOLOR = 4;

  private static final int LAYOUT_ITEMCORNERRADIUS = 5;

  private static final int LAYOUT_ITEMDIALOG = 6;

  private static final int LAYOUT_ITEMHORIZONTALSPACING = 7;

  private static final int LAYOUT_ITEMLINESPACING = 8;

  private static final int LAYOUT_ITEMLINESTROKEWIDTH = 9;

  private static final int LAYOUT_ITEMPAGEITEM = 10;

  private static final int LAYOUT_ITEMSURROUNDINGSPACING = 11;

  private static final int LAYOUT_ITEMTEXTAPPEARANCE = 12;

  private static final int LAYOUT_ITEMVERTICALSPACING = 13;

  /**
   * Keyed by layout resource id and valued by the LAYOUT_ constants; the capacity of 13 matches
   * the thirteen puts in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_design_home, LAYOUT_ACTIVITYDESIGNHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_snackbar_layout, LAYOUT_CUSTOMSNACKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_corner_radius, LAYOUT_ITEMCORNERRADIUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog, LAYOUT_ITEMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_spacing, LAYOUT_ITEMHORIZONTALSPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_spacing, LAYOUT_ITEMLINESPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_line_stroke_width, LAYOUT_ITEMLINESTROKEWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_page_item, LAYOUT_ITEMPAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surrounding_spacing, LAYOUT_ITEMSURROUNDINGSPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_appearance, LAYOUT_ITEMTEXTAPPEARANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_spacing, LAYOUT_ITEMVERTICALSPACING);
  }

  /**
   * Returns null when layoutId is absent from the lookup. For a known layout it never returns
   * null: it throws RuntimeException on a missing tag or IllegalArgumentException on any tag other
   * than the expected one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and the comparison is an exact string match, so a tag
      // for any other layout, or with a suffix other than _0, fails.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.item_color gives local number 4, so a view tagged
      // "layout/item_color_0" yields an ItemColorBindingImpl, while the same call with a view
      // tagged "layout/item_dialog_0" throws IllegalArgumentException naming item_color.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDESIGNHOME: {
          if("layout/activity_design_home_0".equals(tag)) {
            // This layout is bound with AppBarLayoutBindingImpl, written with its full package
            // because it is not among the imports.
            return new org.kp.designsystem.databinding.AppBarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_design_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSNACKBARLAYOUT: {
          if("layout/custom_snackbar_layout_0".equals(tag)) {
            return new CustomSnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_snackbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLANDINGPAGE: {
          if("layout/fragment_landing_page_0".equals(tag)) {
            return new LandingPageGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLOR: {
          if("layout/item_color_0".equals(tag)) {
            return new ItemColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCORNERRADIUS: {
          if("layout/item_corner_radius_0".equals(tag)) {
            return new ItemCornerRadiusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_corner_radius is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOG: {
          if("layout/item_dialog_0".equals(tag)) {
            return new ItemDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALSPACING: {
          if("layout/item_horizontal_spacing_0".equals(tag)) {
            return new ItemHorizontalSpacingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_spacing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINESPACING: {
          if("layout/item_line_spacing_0".equals(tag)) {
            return new ItemLineSpacingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_spacing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINESTROKEWIDTH: {
          if("layout/item_line_stroke_width_0".equals(tag)) {
            return new ItemLineStrokeWidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_line_stroke_width is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAGEITEM: {
          if("layout/item_page_item_0".equals(tag)) {
            return new ItemPageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_page_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURROUNDINGSPACING: {
          if("layout/item_surrounding_spacing_0".equals(tag)) {
            return new ItemSurroundingSpacingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_surrounding_spacing is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTAPPEARANCE: {
          if("layout/item_text_appearance_0".equals(tag)) {
            return new TextAppearanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_appearance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALSPACING: {
          if("layout/item_vertical_spacing_0".equals(tag)) {
            return new VerticalSpacingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_spacing is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returns 0, because every value the static block stores has a
    // case that either returns or throws.
    return null;
  }

  /**
   * Null or empty views give null. For a known layout only the first view's tag is checked, and a
   * missing tag throws; no case builds a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
  public List<DataBinderMapper> collectDependencies() {
    // The commons, core and navigation mappers are added by the app-level mapper, by package name.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper is added first, then the mapper of the org.kp.m.widget
    // package; the list capacity of 2 matches these two.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.kp.m.widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/item_color_0" gives R.layout.item_color. A
   * null tag, or any tag not among the thirteen keys, gives 0, the same value that getDataBinder's
   * lookup treats as unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key, and unboxing that null straight to int would
    // throw NullPointerException, so null is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup: 3 gives "color" and 15 gives "viewModel". Any id outside 0
   * to 15 gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds binding variable ids 0 to 15, with "_all" at 0 and the other names in alphabetical
   * order; the capacity of 16 equals the entry count. Being abstract, the class cannot be
   * instantiated directly and is used only through sKeys.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
      sKeys.put(2, "clickListener");
      sKeys.put(3, "color");
      sKeys.put(4, "cornerRadius");
      sKeys.put(5, "currentPageItem");
      sKeys.put(6, "dialog");
      sKeys.put(7, "horizontalSpacing");
      sKeys.put(8, "itemState");
      sKeys.put(9, "lineSpacing");
      sKeys.put(10, "lineStrokeWidth");
      sKeys.put(11, "state");
      sKeys.put(12, "surroundingSpacings");
      sKeys.put(13, "textAppearance");
      sKeys.put(14, "verticalSpacing");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Maps each binding tag to its layout id. Its thirteen keys are the same tags getDataBinder
   * accepts, so adding or renaming a layout means changing both this table and the matching switch
   * case.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      sKeys.put("layout/activity_design_home_0", R.layout.activity_design_home);
      sKeys.put("layout/custom_snackbar_layout_0", R.layout.custom_snackbar_layout);
      sKeys.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_corner_radius_0", R.layout.item_corner_radius);
      sKeys.put("layout/item_dialog_0", R.layout.item_dialog);
      sKeys.put("layout/item_horizontal_spacing_0", R.layout.item_horizontal_spacing);
      sKeys.put("layout/item_line_spacing_0", R.layout.item_line_spacing);
      sKeys.put("layout/item_line_stroke_width_0", R.layout.item_line_stroke_width);
      sKeys.put("layout/item_page_item_0", R.layout.item_page_item);
      sKeys.put("layout/item_surrounding_spacing_0", R.layout.item_surrounding_spacing);
      sKeys.put("layout/item_text_appearance_0", R.layout.item_text_appearance);
      sKeys.put("layout/item_vertical_spacing_0", R.layout.item_vertical_spacing);
    }
  }
}
