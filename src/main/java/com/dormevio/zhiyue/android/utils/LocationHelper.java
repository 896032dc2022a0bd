/*
 * Starts and stops GPS updates for one Listener and forwards each new fix to it. The owner calls
 * startLocation only once fine location permission is held, and calls stopLocation to end the
 * updates; both register or remove this same object.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;

/**
 * Hands the GPS fixes of Android's LocationManager to a Listener, each wrapped as an AMapLocation.
 */
public class LocationHelper implements LocationListener {

	public interface Listener {
		void onLocationChanged(AMapLocation amapLocation);

		void onStatusChanged(String provider, int status, Bundle extras);

		void onProviderEnabled(String provider);

		void onProviderDisabled(String provider);
	}

	final LocationManager manager;
	final Listener listener;

	public LocationHelper(Context context, Listener listener) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.listener = listener;
	}

	public void startLocation() {
		// Zero minimum time and zero minimum distance, so every fix is delivered; callbacks run on
		// the calling thread's looper.
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	public void stopLocation() {
		manager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		listener.onLocationChanged(new AMapLocation(location));
	}
}
