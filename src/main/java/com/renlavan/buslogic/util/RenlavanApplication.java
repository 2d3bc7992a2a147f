/*
 * Runs once per process before any screen and fills static fields the rest of the app reads: the
 * instance, the image loader with its two option sets, and the location client whose results go
 * into province, city and district. Screens register a Handler and a LocationCallback here to be
 * told of user changes and of a new location.
 */
package com.renlavan.buslogic.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renlavan.R;
import com.renlavan.data.db.CoypDBHelper;
import com.renlavan.data.net.BaseApi;

/**
 * The application: sets up the api, the image loader and the region database at start-up.
 */
public class RenlavanApplication extends Application {
	private static RenlavanApplication instance;

	public static ImageLoader imageLoader;

	public static DisplayImageOptions imageOptions;

	public static DisplayImageOptions displayOptions;

	public static LocationClient locationClient;

	// 定位到的省、市、区
	public static String province;
	public static String city;
	public static String district;

	private static LocationCallback locationCallback;

	/**
	 * Told after a login or a profile change, so the main screen shows the new user.
	 */
	static Handler handler;

	public static RenlavanApplication getInstance() {
		return instance;
	}

	public static Context getAppContext() {
		// Works only after onCreate has set instance.
		return instance.getApplicationContext();
	}

	/**
	 * Whether a network connection is up.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// No active network gives null, which counts as no connection.
		return info != null && info.isConnected();
	}

	public static void setHandler(Handler h) {
		handler = h;
	}

	public static void setLocationCallback(LocationCallback callback) {
		locationCallback = callback;
	}

	public static void notifyHandler() {
		if (handler != null) {
			// Sends message 0; with no handler set nothing happens.
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that anything run by the later steps can already reach getInstance.
		instance = this;
		BaseApi.init(this);

		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// imageOptions caches in memory and on disk; displayOptions also shows the placeholder
		// while loading and on failure.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.showImageOnLoading(R.drawable.image_placeholder).showImageOnFail(R.drawable.image_placeholder).build();

		// 地区数据库
		new CoypDBHelper(this).createDataBase();

		// The lambda stores the three names before telling the callback, so onLocated can read
		// them at once; only the callback set last is told.
		locationClient = new LocationClient((p, c, d) -> {
			province = p;
			city = c;
			district = d;
			if (locationCallback != null) {
				locationCallback.onLocated();
			}
		});
	}
}
