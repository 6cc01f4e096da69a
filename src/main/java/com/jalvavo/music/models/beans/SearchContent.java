/*
 * Observable holder for one string; setString calls notifyPropertyChanged with BR.string, so views
 * bound to getString redraw with the new value.
 */
package com.jalvavo.music.models.beans;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jalvavo.music.BR;

public class SearchContent extends BaseObservable{
	private String string;

	@Bindable
	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
		notifyPropertyChanged(BR.string);
	}
}
