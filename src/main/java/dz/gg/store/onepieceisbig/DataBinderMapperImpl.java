/*
 * Maps layout ids and root-view tags to concrete binding classes for the data-binding library.
 * getDataBinder turns an R.layout id into a small local key through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks the portrait or landscape implementation by comparing the root view's tag string.
 * getLayoutId goes the other way, from a tag string back to the layout id, and convertBrIdToString
 * maps variable ids to names. collectDependencies returns the base-adapters mapper as the one
 * dependency.
 */
package dz.gg.store.onepieceisbig;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dz.gg.store.onepieceisbig.databinding.ActivityComparisonBindingImpl;
import dz.gg.store.onepieceisbig.databinding.ActivityComparisonBindingLandImpl;
import dz.gg.store.onepieceisbig.databinding.ActivityMainBindingImpl;
import dz.gg.store.onepieceisbig.databinding.ActivityMainBindingLandImpl;
import dz.gg.store.onepieceisbig.databinding.ActivitySettingsBindingImpl;
import dz.gg.store.onepieceisbig.databinding.FragmentCharacterDetailBindingImpl;
import dz.gg.store.onepieceisbig.databinding.FragmentCharacterDetailBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local keys start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 means "not
     * one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYCOMPARISON = 1;
    private static final int LAYOUT_ACTIVITYMAIN = 2;
    private static final int LAYOUT_ACTIVITYSETTINGS = 3;
    private static final int LAYOUT_FRAGMENTCHARACTERDETAIL = 4;
    /**
     * Filled once in the static block below; the capacity of 4 matches the four layouts
     * registered.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);
    
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comparison, LAYOUT_ACTIVITYCOMPARISON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_character_detail, LAYOUT_FRAGMENTCHARACTERDETAIL);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unknown layout id gives 0 here, which skips the tag checks and makes the method
        // return null at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag records which layout variant was inflated: for example,
            // "layout-land/activity_main_0" selects ActivityMainBindingLandImpl, and
            // "layout/activity_main_0" selects ActivityMainBindingImpl.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout with no tag cannot be resolved to a variant, so this throws
                // rather than guessing.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYCOMPARISON:
                    if ("layout-land/activity_comparison_0".equals(tag)) {
                        return new ActivityComparisonBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/activity_comparison_0".equals(tag)) {
                        return new ActivityComparisonBindingImpl(bindingComponent, view);
                    }
                    // A tag for a known layout that matches neither variant string is rejected,
                    // and the received value is put in the message.
                    throw new IllegalArgumentException("The tag for activity_comparison is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingLandImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                // activity_settings has only a portrait variant, so a "layout-land" tag for it
                // throws.
                case LAYOUT_ACTIVITYSETTINGS:
                    if ("layout/activity_settings_0".equals(tag)) {
                        return new ActivitySettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTCHARACTERDETAIL:
                    if ("layout-land/fragment_character_detail_0".equals(tag)) {
                        return new FragmentCharacterDetailBindingLandImpl(bindingComponent, view);
                    }
                    if ("layout/fragment_character_detail_0".equals(tag)) {
                        return new FragmentCharacterDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_character_detail is invalid. Received: " + tag);
                // The lookup only yields 1 to 4, so this branch is not reached with the current
                // entries.
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here takes the multi-view form. Null or empty input, an unknown layout, or a
        // tagged first view all return null. Only an untagged first view of a known layout throws.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag gives 0, the same value used for unknown ids. Portrait and
        // landscape tags both map to the same R.layout id.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The initial capacity comes from LAYOUT_ACTIVITYCOMPARISON, which is 1. That is enough
        // for the single dependency added.
        List<DataBinderMapper> result = new ArrayList<>(LAYOUT_ACTIVITYCOMPARISON);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * The capacity is taken from LAYOUT_ACTIVITYMAIN (2), but only id 0, "_all", is
         * registered.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(LAYOUT_ACTIVITYMAIN);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * There are seven tag strings, one per inflatable variant. These must match the strings
         * tested in getDataBinder, or getLayoutId and getDataBinder will disagree.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout-land/activity_comparison_0", R.layout.activity_comparison);
            sKeys.put("layout/activity_comparison_0", R.layout.activity_comparison);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout-land/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
            sKeys.put("layout-land/fragment_character_detail_0", R.layout.fragment_character_detail);
            sKeys.put("layout/fragment_character_detail_0", R.layout.fragment_character_detail);
        }
    }
}
