/*
 * Task item model whose button opens IncomeHistoryActivity through the hosting fragment, passing
 * the integer extra "source" set to 2.
 */
package com.jalvavo.music.viewmodels.user.task

import android.content.Intent
import android.view.View
import com.jalvavo.music.activities.IncomeHistoryActivity
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.module.user.pojo.task.ShareIncomeTask

class ShareIncomeTaskItemModel(fragment: SupportFragment, taskUIInfo: ShareIncomeTask) : TaskItemModel(fragment, taskUIInfo) {

    override fun onButtonClick(view: View) {
        val intent = Intent(mContext, IncomeHistoryActivity::class.java)
        intent.putExtra("source", 2)
        // The activity is launched with the fragment's startActivity, while the intent itself is
        // built from mContext.
        fragment.startActivity(intent)
    }
}
