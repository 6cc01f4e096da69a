/*
 * Holds a RecyclerView row view plus the ItemIncomeHislistBinding that fills it. The binding is
 * not created here; it stays null until setBinding stores one after construction.
 */
package com.jalvavo.music.fragments.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalvavo.music.databinding.ItemIncomeHislistBinding;

public class ItemScoreHistoryListHolder extends RecyclerView.ViewHolder {

    private ItemIncomeHislistBinding binding;

    public ItemScoreHistoryListHolder(View itemView) {
        super(itemView);
    }

    public ItemIncomeHislistBinding getBinding() {
        return binding;
    }

    public void setBinding(ItemIncomeHislistBinding binding) {
        this.binding = binding;
    }
}
