/*
 * Registers the app's package as the only feature mapper, so every layout lookup the runtime makes
 * through this class reaches the app's generated bindings.
 */
package androidx.databinding;

/**
 * The mapper the data-binding runtime loads (DataBindingUtil creates this class by name). It hands
 * on to the app's own mapper, which it loads by name through the runtime's feature-mapper lookup
 * (addMapper takes the package; the runtime appends ".DataBinderMapperImpl").
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.ar.privivik.anime.drawsketch.picture.paper");
    }
}
