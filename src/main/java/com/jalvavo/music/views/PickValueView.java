/*
 * Sets two NumberPickers side by side at equal width and maps each wheel's index to an entry of an
 * array the caller supplies. setValueData stores the arrays and fills the wheels with their string
 * forms. After that, every change of either wheel looks up both current indices in the stored
 * arrays and reports the pair. Nothing is reported while either array is empty.
 */
package com.jalvavo.music.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;

/**
 * Two side-by-side wheels of values. Each change of either wheel reports both selected values.
 */
public class PickValueView extends LinearLayout implements NumberPicker.OnValueChangeListener {

    public interface onSelectedChangeListener {
        void onSelected(PickValueView pickValueView, Object leftValue, Object rightValue);
    }

    private final NumberPicker mLeftPicker;
    private final NumberPicker mRightPicker;
    /**
     * Both arrays start empty, so onValueChange stays silent until setValueData runs.
     */
    private Object[] mLeftValues = new Object[0];
    private Object[] mRightValues = new Object[0];
    private onSelectedChangeListener mListener;

    public PickValueView(Context context) {
        this(context, null);
    }

    public PickValueView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        mLeftPicker = new NumberPicker(context);
        mRightPicker = new NumberPicker(context);
        mLeftPicker.setOnValueChangedListener(this);
        mRightPicker.setOnValueChangedListener(this);
        // A width of 0 with weight 1 splits the row evenly between the two wheels.
        addView(mLeftPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mRightPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Fills both wheels and selects the given defaults (the first value when a default is not in
     * its array).
     */
    public void setValueData(Object[] leftValues, Object leftDefault, Object[] rightValues, Object rightDefault) {
        // The arrays are kept by reference. The values the listener receives are read from them by
        // each wheel's current position.
        mLeftValues = leftValues;
        mRightValues = rightValues;
        fill(mLeftPicker, leftValues, leftDefault);
        fill(mRightPicker, rightValues, rightDefault);
    }

    private static void fill(NumberPicker picker, Object[] values, Object selected) {
        String[] names = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            names[i] = String.valueOf(values[i]);
        }
        // Labels are cleared first, so the range change below is not applied while the previous,
        // possibly shorter, label array is still set.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty array still gives the range 0..0, because the max cannot be below the min of 0.
        // The wheel then shows no labels.
        picker.setMaxValue(Math.max(0, values.length - 1));
        picker.setDisplayedValues(names.length == 0 ? null : names);
        // indexOf compares with equals. A default that is not in the array gives -1, which is
        // clamped to index 0. Example: values {10, 20, 30} with default 20 select index 1.
        picker.setValue(Math.max(0, Arrays.asList(values).indexOf(selected)));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both wheels share this callback, so the other wheel's current index is read as well. An
        // empty array on either side suppresses the report, because index 0 would be out of
        // bounds.
        if (mListener != null && mLeftValues.length > 0 && mRightValues.length > 0) {
            mListener.onSelected(this, mLeftValues[mLeftPicker.getValue()], mRightValues[mRightPicker.getValue()]);
        }
    }
}
