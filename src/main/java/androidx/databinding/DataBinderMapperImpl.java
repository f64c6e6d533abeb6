package androidx.databinding;

/**
 * What the data binding compiler generates in every app: DataBindingUtil instantiates this class.
 * Each module's own mapper (com.android.droi.searchbox, com.tallalix.swipedownsearch) is added here
 * once it is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tallalix.swipedownsearch.DataBinderMapperImpl());
    }
}
