package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime (not served): turns an inflated layout into its binding.
 * The app's generated-style DataBinderMapperImpl holds the table of its layouts.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
