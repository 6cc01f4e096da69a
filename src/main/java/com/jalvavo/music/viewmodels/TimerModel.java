/*
 * Backs the sleep-timer screen: createAdapter builds one Timer row per resource entry, marks the
 * row whose index equals MusicStopManager's stop mode, and binds the list, the screen switch and
 * this model to the layout. Row clicks cancel the timer, start it with the row's value, or open a
 * picker for a custom duration, and updateUI then moves the selection and toasts the end time.
 * MusicStopManager calls onTick and onFinish to refresh the selected row's countdown text. mList
 * and mPosition are shared by all these paths, so createAdapter must run before any click or tick
 * arrives.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.jalvavo.music.R;
import com.jalvavo.music.adapters.TimerAdapter;
import com.jalvavo.music.databinding.ActivityTimerBinding;
import com.jalvavo.music.models.beans.Timer;
import com.jalvavo.music.module.timer.MusicStopManager;
import com.jalvavo.music.module.timer.OnTickListener;
import com.jalvavo.music.utils.Utils;
import com.jalvavo.music.viewmodels.base.ViewModel;
import com.jalvavo.music.views.TimerPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import music.commonlibrary.analytics.AnaltyticsImpl;
import music.commonlibrary.utils.DebugLog;

public class TimerModel extends ViewModel implements TimerAdapter.OnListItemClickListener ,OnTickListener {

    /**
     * Row values that are not durations: 0 marks the off row and -1 the custom row; a positive
     * value is a duration in milliseconds, as updateUI adds it to the current time.
     */
    private static final int ITEM_TYPE_OFF = 0;
    private static final int ITEM_TYPE_CUSTOM = -1;
    private TimerAdapter mAdapter;
    private ActivityTimerBinding mBinding;
    private List<Timer> mList;
    /**
     * Index of the selected row; it doubles as the stop mode, because start receives the row index
     * and createAdapter compares getStopMode with each index.
     */
    private int mPosition;
    /**
     * Mirrors the screen switch and the stop-when-music-finishes setting; the layout reads it
     * through setModel.
     */
    public ObservableBoolean mScreenBool;
    private Context mContext;
    private int mSource;

    public TimerModel(Context context, int source) {
        super(context);
        mContext = context;
        mSource = source;
        mScreenBool = new ObservableBoolean(MusicStopManager.stopWhenMusicFinish());
    }

    public void createAdapter(ActivityTimerBinding binding) {
        mBinding = binding;
        String[] timerList = mContext.getResources().getStringArray(R.array.timer_key);
        int[] timerValue;
        // Debug builds take durations from a separate array; either value array needs at least as
        // many entries as timer_key, since it is indexed by the key loop.
        if (DebugLog.DEBUG)
            timerValue = mContext.getResources().getIntArray(R.array.timer_value_debug);
        else
            timerValue = mContext.getResources().getIntArray(R.array.timer_value);
        mList = new ArrayList<Timer>();
        // If no index matches the stored mode, mPosition keeps its default of 0.
        int curShort = MusicStopManager.getStopMode();
        for (int i = 0; i < timerList.length; i++) {
            Timer model = new Timer(timerList[i], timerValue[i]);
            if(i == curShort){
                model.isCurrentTime.set(true);
                mPosition = i;
            }else{
                model.isCurrentTime.set(false);
            }
            mList.add(model);
        }
        mAdapter = new TimerAdapter(mContext, mList);
        mAdapter.setOnListItemClickListener(this);
        binding.timerRecycler.setAdapter(mAdapter);
        binding.setModel(this);
        // Each switch change saves the setting and logs it with the current stop mode.
        binding.timerScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mScreenBool.set(isChecked);
                MusicStopManager.setStopWhenMusicFinish(isChecked);
                sendTimerClickEvent();
            }
        });
        // Reopening the screen while a timer runs shows the remaining time at once instead of
        // waiting for the next tick.
        if(MusicStopManager.getStopMode() != 0){
            mList.get(mPosition).countdown.set(Utils.getCountdownDate(MusicStopManager.getRemainTime()));
        }
        // Registers this model to receive onTick and onFinish from the running timer.
        MusicStopManager.resetListener(this);
    }

    /**
     * Flips the flag and pushes it into the switch, whose listener then saves the setting and
     * sends the event; before createAdapter the binding is null and only the flag changes.
     */
    public void onTimerscreenClick(){
        mScreenBool.set(!mScreenBool.get());
        if(mBinding != null){
            mBinding.timerScreenSwitch.setChecked(mScreenBool.get());
        }
    }

    private void sendTimerClickEvent(){
        Map<String,String> params = new HashMap();
        params.put("type","" + MusicStopManager.getStopMode());
        params.put("source",mSource + "");
        params.put("switch", mScreenBool.get() ? "1" : "0");
        AnaltyticsImpl.sendEvent("settings_sleep_click", params);
    }

    @Override
    public void onItemClick(final Timer model, final int position) {
        // Three cases: the off row cancels, a positive row other than the selected one starts a
        // new timer, and the custom row asks for a duration; clicking the already selected
        // positive row does nothing.
        if(model.timeValue == ITEM_TYPE_OFF){
            MusicStopManager.cancel();
            updateUI(position,model.timeValue);
        }else if(model.timeValue > ITEM_TYPE_OFF && mPosition != position){
            MusicStopManager.start(position,model.timeValue);
            updateUI(position,model.timeValue);
        }else if(model.timeValue == ITEM_TYPE_CUSTOM){
            final TimerPickerDialog dialog = new TimerPickerDialog(mContext);
            dialog.showDialog();
            dialog.setOnDialogClickListener(new TimerPickerDialog.OnDialogClickListener(){

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(int time) {
                    dialog.dismiss();
                    // A zero duration, such as an untouched picker, dismisses without starting
                    // anything.
                    if(time > 0){
                        MusicStopManager.start(position,time);
                        updateUI(position,time);
                    }
                }
            });
        }
    }

    private void updateUI(int position, int ms) {
        // A changed selection clears the old row's countdown and moves the mark; reselecting the
        // same row, as with a new custom time, skips this and the event.
        if(mPosition != position){
            mList.get(mPosition).countdown.set("");
            mList.get(mPosition).isCurrentTime.set(false);
            mList.get(position).isCurrentTime.set(true);
            mPosition = position;
            Map<String,String> params = new HashMap();
            params.put("type","" + MusicStopManager.getStopMode());
            params.put("source",mSource + "");
            params.put("switch", mScreenBool.get() ? "1" : "0");
            AnaltyticsImpl.sendEvent("settings_sleep_click", params);
        }
        // Toasts the end time, e.g. at 22:00:00 a 1,800,000 ms timer reads 22:30:00; ms 0 from
        // cancel or finish shows nothing.
        if(ms != ITEM_TYPE_OFF){
            Date date = new Date(System.currentTimeMillis() + ms);
            SimpleDateFormat simple = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String str = mContext.getResources().getString(R.string.timer_picker_toast) + simple.format(date);
            Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mList.get(mPosition).countdown.set(Utils.getCountdownDate(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Clears the finished row, then moves the selection to row 0 with ms 0 so no toast
        // appears.
        mList.get(mPosition).countdown.set("");
        updateUI(ITEM_TYPE_OFF,ITEM_TYPE_OFF);
    }
}
