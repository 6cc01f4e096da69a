/*
 * Backs a delete-confirmation dialog: observable title, button texts and a list flag for the
 * layout, plus two click listeners chosen by which button was pressed.
 */
package com.jalvavo.music.viewmodels;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.jalvavo.music.R;
import com.jalvavo.music.viewmodels.base.ViewModel;

public class DeleteMusicViewModel extends ViewModel {

    public View.OnClickListener negativeClickListner;
    public View.OnClickListener positiveClickListner;

    public ObservableField<String> dialogTitle = new ObservableField<>();
    public ObservableField<String> dialogPositiveTxt = new ObservableField<>();
    public ObservableField<String> dialogNegativeTxt = new ObservableField<>();
    public ObservableBoolean isDeleteList = new ObservableBoolean();


    public DeleteMusicViewModel(Context context) {
        super(context);
    }

    public void setNegativeClickListner(View.OnClickListener negativeClickListner) {
        this.negativeClickListner = negativeClickListner;
    }

    public void setPositiveClickListner(View.OnClickListener positiveClickListner) {
        this.positiveClickListner = positiveClickListner;
    }

    /**
     * Routes by view id: delete_later goes to the negative listener, delete_now to the positive
     * one, and any other id is ignored; the matching listener must be set before its button is
     * clicked.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.delete_later) {
            negativeClickListner.onClick(view);
        } else if (view.getId() == R.id.delete_now) {
            positiveClickListner.onClick(view);
        }

    }


}
