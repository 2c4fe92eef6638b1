package com.velvelio.carfriend;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDexApplication;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.dagger.AppComponent;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.dagger.DaggerAppComponent;

import vendor.runtime.AppRuntime;

import libs.images.loader.core.DisplayOptions;
import libs.images.loader.core.ImageLoader;
import libs.images.loader.core.LoaderConfiguration;
import libs.images.loader.core.assist.ImageScaleType;

import libs.appkit.core.setup.startup.AppInitializer;

import inflation.view.pump.core.InflationPump;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

public class MainApp extends MultiDexApplication
{
	public static MainApp instance;
	public AppComponent appComponent;

	public static Context getAppContext()
	{
		// This throws NullPointerException until onCreate has assigned instance. That never
		// happens if the font or image loader setup throws first.
		return instance.getApplicationContext();
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// Any exception here is printed and swallowed, so the app keeps running with the remaining
		// setup steps skipped.
		try
		{
			configureCalligraphy();
			configureImageLoader();

			// This is set before AppRuntime.attach, which receives this instance.
			instance = this;

			appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
			appComponent.inject(this);

			AppRuntime.attach(instance);

			AppInitializer.init(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void configureCalligraphy()
	{
		InflationPump.Builder builder = InflationPump.builder();
		builder.addInterceptor(new CalligraphyInterceptor(
				new CalligraphyConfig.Builder()
						.setDefaultFontPath("fonts/iransans-fanum_Light.ttf")
						.setFontAttrId(R.attr.fontPath)
						.build()
		));
		InflationPump.init(
				builder.build()
		);
	}

	public final void configureImageLoader()
	{
		DisplayOptions.Builder optionsBuilder = new DisplayOptions.Builder();
		// The same placeholder is shown while loading, for an empty URI, and on failure.
		optionsBuilder.showImageOnLoading(R.drawable.e_holder);
		optionsBuilder.showImageForEmptyUri(R.drawable.e_holder);
		optionsBuilder.showImageOnFail(R.drawable.e_holder);
		optionsBuilder.resetViewBeforeLoading(true);
		optionsBuilder.cacheInMemory(true);
		optionsBuilder.cacheOnDisk(true);
		// RGB_565 uses 2 bytes per pixel, half of ARGB_8888, and has no alpha channel.
		optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
		optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
		DisplayOptions options = optionsBuilder.build();

		LoaderConfiguration.Builder builder = new LoaderConfiguration.Builder(this.getApplicationContext());
		builder.denyMultipleSizesInMemory();
		// 5 MB memory cache, 20 MB disk cache
		builder.memoryCacheSize(5242880);
		builder.diskCacheSize(20971520);
		builder.defaultDisplayOptions(options);
		LoaderConfiguration configuration = builder.build();
		ImageLoader.getInstance().init(configuration);

	}
}
