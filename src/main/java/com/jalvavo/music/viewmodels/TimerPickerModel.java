/*
 * Holds the state of the custom-duration picker dialog: setBinding fills a two-column picker with
 * 0–23 and 0–59, each selection change recomputes mDuration, and the confirm and cancel clicks
 * forward to the listener given by setListener.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;

import com.jalvavo.music.databinding.DialogTimerPickerBinding;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.PickValueView;
import com.jalvavo.music.views.TimerPickerDialog;

public class TimerPickerModel extends ViewModel implements PickValueView.onSelectedChangeListener{

    /**
     * Millisecond multipliers for the right and left columns: 60,000 and 3,600,000.
     */
    private static final int SECOND = 60 * 1000;
    private static final int MINUTE = 60 * 60 * 1000;
    private DialogTimerPickerBinding mBinding;
    /**
     * Stays 0 until the picker reports a selection, so confirming an untouched picker passes 0.
     */
    private int mDuration = 0;
    private TimerPickerDialog.OnDialogClickListener mListener;

    public TimerPickerModel(Context context) {
        super(context);
        mContext = context;
    }

    public void setBinding(DialogTimerPickerBinding binding){
        mBinding = binding;
        initData();
    }

    private void initData() {
        mBinding.pickValueView.setOnSelectedChangeListener(this);
        Integer[] value = new Integer[24];
        int i;
        for(i = 0;i < value.length;i++){
            value[i] = i;
        }
        Integer[] right = new Integer[60];
        for(i = 0;i < right.length;i++){
            right[i] = i;
        }
        mBinding.pickValueView.setValueData(value,value[0],right,right[0]);
    }

    public void onCancelClick(){
        if(mListener != null)
            mListener.onCancel();
    }

    public void onConfirmClick(){
        if(mListener != null)
            mListener.onConfirm(mDuration);
    }

    @Override
    public void onSelected(PickValueView pickValueView, Object leftValue, Object rightValue) {
        // Left 1 and right 30 give 1 × 3,600,000 + 30 × 60,000 = 5,400,000 ms.
        mDuration = (int) leftValue * MINUTE + (int)rightValue * SECOND;
    }

    public void setListener(TimerPickerDialog.OnDialogClickListener listener) {
        mListener = listener;
    }
}
