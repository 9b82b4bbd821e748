/*
 * Concrete binding for activity_gallary. It finds the twenty identified views and the root in one
 * pass over the inflated tree, then hands them to the abstract parent's constructor. The static
 * sViewsWithIds table maps each view id to a slot in the bindings array, and slot 0 holds the root
 * ConstraintLayout. No variable is stored and no expression is evaluated, so the dirty-flag cycle
 * only records that a rebind was requested. invalidateAll sets the flag and requestRebind
 * schedules a pass; executeBindings then clears the flag without touching any view.
 */
package com.draverio.applock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.draverio.applock.R;

public class ActivityGallaryBindingImpl extends ActivityGallaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor and stay below the
        // count of 21 given to mapBindings. For example, R.id.btnAdblocking goes to slot 4, which
        // the constructor casts to Button and passes as the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.guidelineLeft, 2);
        sViewsWithIds.put(R.id.guidelineRight, 3);
        sViewsWithIds.put(R.id.btnAdblocking, 4);
        sViewsWithIds.put(R.id.btnlink, 5);
        sViewsWithIds.put(R.id.btnAppLock, 6);
        sViewsWithIds.put(R.id.btnPhotoChange, 7);
        sViewsWithIds.put(R.id.btnChangePhoto, 8);
        sViewsWithIds.put(R.id.img_icon_list, 9);
        sViewsWithIds.put(R.id.btn_icon00, 10);
        sViewsWithIds.put(R.id.btn_icon01, 11);
        sViewsWithIds.put(R.id.btn_icon02, 12);
        sViewsWithIds.put(R.id.btn_icon03, 13);
        sViewsWithIds.put(R.id.btn_icon04, 14);
        sViewsWithIds.put(R.id.btn_icon05, 15);
        sViewsWithIds.put(R.id.myPhotoText, 16);
        sViewsWithIds.put(R.id.ivCenter11, 17);
        sViewsWithIds.put(R.id.gallTextTitle, 18);
        sViewsWithIds.put(R.id.gallTextContents, 19);
        sViewsWithIds.put(R.id.patent, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGallaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 21 entries: the root in slot 0 and,
        // for each id in sViewsWithIds, the matching view in its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGallaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. The casts follow the
        // parent's parameter order, not slot order, so the slots jump around (4, 6, 8, 10, ...).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Slot 0 is the root, so the layout's root must be a ConstraintLayout or this cast throws
        // ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on root, so a later
        // lookup on that view can find the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After the field's all-ones initial value, this bit and zero are the only values
                // ever assigned.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every variableId is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Updates no view; the pass only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
