package com.velvelio.carfriend.mvvm.dagger;

import android.app.Application;
import android.content.Context;

import com.velvelio.carfriend.mvvm.network.MainAPIInterface;
import com.velvelio.carfriend.mvvm.network.RepoRepositoryNetwork;
import com.velvelio.carfriend.mvvm.network.repository.MainRepository;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
	/**
	 * Held for the lifetime of the component and served as the Context binding.
	 */
	public final Application application;
	/**
	 * Set only as a side effect of providesApi; until the API or Retrofit is first provided it is null.
	 */
	public Retrofit retrofit;

	/**
	 * System property naming another API base address (the stand-in server on this machine); the
	 * valuation address is read under it too. Unset, the app's own addresses are used.
	 */
	public static final String API_URL_SETTING = "carfriend.apiUrl";

	public AppModule(Application application) {
		this.application = application;
	}

	@Provides
	public Context providesAppContext() {
		return application;
	}


	@Provides
	public Retrofit providesRetrofit() {
		// Builds the shared instance through providesApi if nothing has requested the API yet.
		if (retrofit == null) {
			providesApi();
		}
		return retrofit;
	}



	@Provides
	@Singleton
	public MainAPIInterface providesApi() {
		if (retrofit != null) {
			return retrofit.create(MainAPIInterface.class);
		}
		// 10 * 1024 * 1024 = 10485760 bytes, a 10 MB HTTP response cache in the app cache
		// directory.
		long cacheSize = 10 * 1024 * 1024;
		Cache cache = new Cache(application.getCacheDir(), cacheSize);
		final OkHttpClient httpClient =
				new OkHttpClient().newBuilder()
						.cache(cache)
						.connectTimeout(20, TimeUnit.SECONDS)
						.readTimeout(20, TimeUnit.SECONDS)
						.protocols(Arrays.asList(Protocol.HTTP_2,
								Protocol.SPDY_3, Protocol.HTTP_1_1))
						.addInterceptor(new Interceptor() {
							@Override
							public Response intercept(Chain chain) throws IOException {
								Request original = chain.request();
								// header replaces any existing market_code value, so every request
								// carries exactly one, set to "0".
								Request request = original.newBuilder()
										.header("market_code", 0 + "")
										.build();
								return chain.proceed(request);
							}
						})
						.build();

		retrofit = new Retrofit.Builder()
				.baseUrl(System.getProperty(API_URL_SETTING, "https://api.khodroyar.org/api/v1/"))
				.addConverterFactory(GsonConverterFactory.create())
				.client(httpClient)
				.build();
		// Because this is @Singleton, the Retrofit instance and its cache are built once per
		// component.
		return retrofit.create(MainAPIInterface.class);
	}

	@Provides
	@Singleton
	public MainRepository providesGithubRepository(MainAPIInterface service) {
		// The repository wraps the single API instance from providesApi.
		return new RepoRepositoryNetwork(service);
	}
}
