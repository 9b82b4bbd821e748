package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the data binding runtime (not served): the base of the generated *BindingImpl
 * classes. mapBindings walks the inflated tree and puts each view whose id is in the table, and
 * each included layout's binding, into its slot; slot 0 is the root.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    /**
     * The component and field count are ignored here, unlike the library, which keeps them and
     * sets up its field listeners.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Binding expressions run at once: the project's layouts bind no variables. */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * Uses the plain tag, replacing any tag the view had; the library keeps the binding under its
     * own dataBinding id key.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            int include = includes == null || !(tag instanceof String) ? -1 : includes.find((String) tag);
            if (include >= 0) {
                bindings[includes.indexes[include]] = bind(bindingComponent, child, includes.layoutIds[include]);
                continue;
            }
            int slot = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (slot > 0) {
                bindings[slot] = child;
            }
            mapChildren(bindingComponent, child, bindings, includes, viewsWithIds);
        }
    }

    /** The layouts included with a binding of their own: name, slot and layout id of each. */
    protected static class IncludedLayouts {
        public String[] layouts = new String[0];
        public int[] indexes = new int[0];
        public int[] layoutIds = new int[0];

        public IncludedLayouts(int bindingCount) {
        }

        /**
         * Ignores index and bindingCount and keeps only the last call's arrays; the library stores
         * one row per index.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts = layouts;
            this.indexes = indexes;
            this.layoutIds = layoutIds;
        }

        int find(String tag) {
            for (int i = 0; i < layouts.length; i++) {
                if (tag.equals("layout/" + layouts[i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
