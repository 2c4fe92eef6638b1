package androidx.databinding;

/**
 * The app's root mapper, which the data-binding compiler would generate: DataBindingUtil loads it
 * and it hands on the app's layouts to PricingDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.pricing.binding.PricingDataBinderMapper());
  }
}
