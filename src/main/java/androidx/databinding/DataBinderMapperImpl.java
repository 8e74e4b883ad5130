package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it hands layouts to this module's mapper,
 * which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new dz.gg.store.onepieceisbig.DataBinderMapperImpl());
    }
}
