package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (normally generated): it registers the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sky.wifiv.DataBinderMapperImpl());
    }
}
