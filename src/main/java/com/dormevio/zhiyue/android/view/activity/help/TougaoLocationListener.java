/*
 * On a location fix, asks LocationHelper to stop, stores the fix in the activity's latLng as
 * "latitude,longitude", and starts an asynchronous AMap reverse-geocode. TougaoGeocodeListener
 * then writes the resulting address back into the same activity.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.dormevio.zhiyue.android.utils.LocationHelper;

class TougaoLocationListener implements LocationHelper.Listener {

	final HelpTougaoActivity activity;

	TougaoLocationListener(HelpTougaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {

		activity.locationHelper.stopLocation();
		activity.latLng = amapLocation.getLatitude()
				+ ","
				+ amapLocation.getLongitude();
		GeocodeSearch geocoderSearch = new GeocodeSearch(activity);
		geocoderSearch
				.setOnGeocodeSearchListener(new TougaoGeocodeListener(this));
		// The query asks for addresses within a radius of 100 metres of the fix, using AMap
		// coordinates.
		RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(
				amapLocation.getLatitude(), amapLocation.getLongitude()), 100,
				GeocodeSearch.AMAP);
		geocoderSearch.getFromLocationAsyn(query);

	}

	/**
	 * Provider and status changes are ignored; only a new fix starts work.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

}
