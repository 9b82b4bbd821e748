package androidx.databinding;

/**
 * Generated-style entry point that DataBindingUtil loads: the app's own layout table.
 */
public class DataBinderMapperImpl extends com.draverio.applock.DataBinderMapperImpl {
}
