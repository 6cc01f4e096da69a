/*
 * Observable holder for one title string; setStr notifies BR.str so views bound to getStr refresh.
 */
package com.jalvavo.music.models.beans;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.jalvavo.music.BR;

public class Title extends BaseObservable{
	private String str;

	@Bindable
	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
		notifyPropertyChanged(BR.str);
	}
}
