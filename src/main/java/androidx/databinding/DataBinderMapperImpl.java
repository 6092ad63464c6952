/*
 * Registers the app module's own mapper with the merged mapper, so the app's layouts resolve to
 * their binding classes.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts, then the modules they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.nordetra.filecloud.DataBinderMapperImpl());
    }
}
