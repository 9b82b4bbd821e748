/*
 * Concrete binding for activity_pincode. It collects twenty identified views plus the root
 * RelativeLayout in one pass and passes them to the parent constructor in its parameter order.
 * sViewsWithIds fixes the slot each id lands in, and the private constructor reads those same
 * slots back. No variables or observable fields exist, so binding only toggles a dirty flag:
 * invalidateAll raises it and schedules a pass, and executeBindings lowers it.
 */
package com.draverio.applock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.applock.R;

public class ActivityPincodeBindingImpl extends ActivityPincodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the twenty ids take slots 1 to 20 and mapBindings is
        // asked for 21 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login_access_code, 1);
        sViewsWithIds.put(R.id.editText_pincode, 2);
        sViewsWithIds.put(R.id.login_text_button_layout, 3);
        sViewsWithIds.put(R.id.imageview_circle1, 4);
        sViewsWithIds.put(R.id.imageview_circle2, 5);
        sViewsWithIds.put(R.id.imageview_circle3, 6);
        sViewsWithIds.put(R.id.imageview_circle4, 7);
        sViewsWithIds.put(R.id.activity_login_pad_table_layout, 8);
        sViewsWithIds.put(R.id.one_button, 9);
        sViewsWithIds.put(R.id.two_button, 10);
        sViewsWithIds.put(R.id.three_button, 11);
        sViewsWithIds.put(R.id.four_button, 12);
        sViewsWithIds.put(R.id.five_button, 13);
        sViewsWithIds.put(R.id.six_button, 14);
        sViewsWithIds.put(R.id.seven_button, 15);
        sViewsWithIds.put(R.id.eight_button, 16);
        sViewsWithIds.put(R.id.nine_button, 17);
        sViewsWithIds.put(R.id.delete_button, 18);
        sViewsWithIds.put(R.id.zero_button, 19);
        sViewsWithIds.put(R.id.delete_all_button, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPincodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over root fills the array; the private constructor then unpacks it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPincodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. For example, slot 20 (delete_all_button) becomes deleteAllButton and
        // slot 18 (delete_button) becomes deleteButton, both cast to ImageView; the digit
        // TextViews come from slots 9 to 17 for one to nine and slot 19 for zero.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TableLayout) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces whatever value the flag held, including the all-ones initial value,
                // with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial all-ones one, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; each variableId is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so changes are never acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
