/*
 * A selectable timer option: a label and a value, plus an observable selected flag that starts
 * false and an observable countdown text that starts empty, both for data binding.
 */
package com.jalvavo.music.models.beans;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class Timer {
	public String timeName;
	public int timeValue;
	public ObservableBoolean isCurrentTime;
	public ObservableField<String> countdown;//倒计时
	public Timer(String timeName, int timeValue) {
		this.timeName = timeName;
		this.timeValue = timeValue;
		isCurrentTime = new ObservableBoolean();
		countdown = new ObservableField<>("");
	}
}
