package com.velvelio.carfriend;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDexApplication;

import com.fenrezo.pricing.R;
import com.velvelio.carfriend.mvvm.dagger.AppComponent;
import com.velvelio.carfriend.mvvm.dagger.AppModule;
import com.velvelio.carfriend.mvvm.dagger.DaggerAppComponent;

import app.prefs.PrefsHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import io.github.inflationx.viewpump.ViewPump;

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
		// The app drives its fragments as the fragment library's first state manager does (the first
		// commit's FragmentManagerImpl and BackStackRecord); under the newer one a screen hidden and
		// replaced in one pass (the profile, when the store tab opens) stays drawn over the next.
		androidx.fragment.app.FragmentManager.enableNewStateManager(false);

		// Any exception here is printed and swallowed, so the app keeps running with the remaining
		// setup steps skipped.
		try
		{
			configureCalligraphy();
			configureImageLoader();

			// This is set before PrefsHelper.init, which receives this instance.
			instance = this;

			appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
			appComponent.inject(this);

			PrefsHelper.init(instance);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public final void configureCalligraphy()
	{
		ViewPump.Builder builder = ViewPump.builder();
		builder.addInterceptor(new CalligraphyInterceptor(
				new CalligraphyConfig.Builder()
						.setDefaultFontPath("fonts/iransans-fanum_Light.ttf")
						.setFontAttrId(R.attr.fontPath)
						.build()
		));
		ViewPump.init(
				builder.build()
		);
	}

	public final void configureImageLoader()
	{
		DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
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
		DisplayImageOptions options = optionsBuilder.build();

		ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this.getApplicationContext());
		builder.denyCacheImageMultipleSizesInMemory();
		// 5 MB memory cache, 20 MB disk cache
		builder.memoryCacheSize(5242880);
		builder.diskCacheSize(20971520);
		builder.defaultDisplayImageOptions(options);
		ImageLoaderConfiguration configuration = builder.build();
		ImageLoader.getInstance().init(configuration);

	}
}
