package androidx.databinding;

/**
 * The app-wide mapper DataBindingUtil instantiates. addMapper also adds every mapper the app
 * mapper names in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvanix.wallpaper.DataBinderMapperImpl());
  }
}
