/*
 * Maps a layout resource id to the binding class built from that layout. getDataBinder compares
 * the id against each of the six layouts in turn. On a match it checks that the inflated root view
 * carries that layout's tag, then builds the binding over that root. An id that matches none of
 * them yields null.
 */
package com.draverio.applock;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.draverio.applock.databinding.ActivityGallaryBindingImpl;
import com.draverio.applock.databinding.ActivityPincodeBindingImpl;
import com.draverio.applock.databinding.ActivityPincodeIntroBindingImpl;
import com.draverio.applock.databinding.ActivitySettingLockBindingImpl;
import com.draverio.applock.databinding.FragmentIntroBindingImpl;
import com.draverio.applock.databinding.LayoutBalloonBindingImpl;

/**
 * The table of this app's data-binding layouts: each layout id with the binding made from it. The
 * layout's root must carry the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The tag is read once, before the branch. Data binding writes it on the root at
        // inflation, so a view inflated without data binding, or from another layout, fails
        // checkTag.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_gallary) {
            checkTag(tag, "activity_gallary");
            return new ActivityGallaryBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_pincode) {
            checkTag(tag, "activity_pincode");
            return new ActivityPincodeBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_pincode_intro) {
            checkTag(tag, "activity_pincode_intro");
            return new ActivityPincodeIntroBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_setting_lock) {
            checkTag(tag, "activity_setting_lock");
            return new ActivitySettingLockBindingImpl(component, view);
        } else if (layoutId == R.layout.layout_balloon) {
            checkTag(tag, "layout_balloon");
            return new LayoutBalloonBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_intro) {
            checkTag(tag, "fragment_intro");
            return new FragmentIntroBindingImpl(component, view);
        }
        // An id outside the table, including 0, gives null here rather than an exception.
        return null;
    }

    private static void checkTag(Object tag, String layout) {
        // The tag must equal the exact string: layout activity_pincode needs
        // "layout/activity_pincode_0", and a null tag or "layout/activity_pincode_1" is rejected.
        // Calling equals on the built string means a null tag is rejected without a
        // NullPointerException.
        if (!("layout/" + layout + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
    }
}
