/*
 * Receives the reverse-geocode answer requested by TougaoLocationListener. It stores a readable
 * place name in HelpTougaoActivity.address and sets locationStatus to 0. Forward-geocode results
 * are ignored.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

class TougaoGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

	final TougaoLocationListener owner;

	TougaoGeocodeListener(TougaoLocationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Only AMap's success code is handled. Any other code leaves address and locationStatus unchanged.
		if (rCode == AMapException.CODE_AMAP_SUCCESS) {
			// A null result or null address also leaves both fields untouched.
			if (result != null && result.getRegeocodeAddress() != null) {
				final RegeocodeAddress regeoAddress = result
						.getRegeocodeAddress();

				// The building is preferred, then the neighborhood, then the formatted full
				// address. For example, an empty building with a non-empty neighborhood stores the
				// neighborhood.
				if (TextUtils.isEmpty(regeoAddress.getBuilding())) {
					String neighborhood = regeoAddress.getNeighborhood();
					if (TextUtils.isEmpty(neighborhood)) {
						owner.activity.address = regeoAddress
								.getFormatAddress();
					} else {
						owner.activity.address = neighborhood;
					}
				} else {
					owner.activity.address = result
							.getRegeocodeAddress().getBuilding();
				}
				owner.activity.locationStatus = 0;
			}
		}
	}

}
