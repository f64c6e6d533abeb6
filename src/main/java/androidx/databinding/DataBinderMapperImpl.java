/*
 * Registers the search box module's generated mapper with the merged mapper, so lookups for that
 * module's layouts resolve through this one class.
 */
package androidx.databinding;

/**
 * What the data binding compiler generates in every app: DataBindingUtil instantiates this class.
 * The app's mapper brings in its modules' mappers (com.tallalix.swipedownsearch, ...).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.android.droi.searchbox.DataBinderMapperImpl());
    }
}
