package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this name; it merges the app's own mapper (and, through its
 * dependencies, the base adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.tools.edge.lighting.ledlight.DataBinderMapperImpl());
    }
}
