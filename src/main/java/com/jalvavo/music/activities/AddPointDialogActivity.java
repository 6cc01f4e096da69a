package com.jalvavo.music.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvavo.music.R;

/**
 * The points popup telling that an exchange was sent; it shows the exchange message in place of
 * the points.
 */
public class AddPointDialogActivity extends DialogActivity {

    /**
     * Called with the application context, so the screen opens in a new task.
     */
    public static void startExchangedDialogActivity(Context context) {
        // Targets this class, not DialogActivity, so onCreate can swap the points for the message.
        // No KEY_POINTS extra is set.
        Intent intent = new Intent(context, AddPointDialogActivity.class);
        intent.putExtra(KEY_TITLE, context.getString(R.string.point_exchange));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super has bound the layout and filled tvPoints, so hiding the view covers
        // whatever text that left there.
        mBinding.tvPoints.setVisibility(View.GONE);
        mBinding.tvMessage.setText(R.string.exchange_dialog_content);
        mBinding.tvMessage.setVisibility(View.VISIBLE);
    }
}
