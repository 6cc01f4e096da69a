/*
 * A country list entry with a display name and a short code; isCurrentCountry is observable, so
 * bound views follow the flag, and it starts false.
 */
package com.jalvavo.music.models.beans;

import android.databinding.ObservableBoolean;

public class Country {

	public String countryName;
	public String countryShort;
	public ObservableBoolean isCurrentCountry;

	public Country(String countryName, String countryShort) {
		this.countryName = countryName;
		this.countryShort = countryShort;
		isCurrentCountry = new ObservableBoolean();
	}
}
