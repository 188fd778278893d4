// Stand-in for the mapper merger that the data-binding compiler generates into every app: it
// merges the app's mapper, com.seldenor.DataBinderMapperImpl (and, through it, the adapters
// library's).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldenor.DataBinderMapperImpl());
    }
}
