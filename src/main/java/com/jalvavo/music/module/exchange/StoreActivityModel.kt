/*
 * Runs the awards store screen. onCreate binds this model to the layout, creates the exchange
 * dialog, sets up a two-column grid and shows the user's points, then starts two async requests.
 * The awards config response fills the adapter with enabled items and the instruction text, and is
 * also stored in the dialog's data. The exchange-time check stores its result in that same dialog
 * data. Item clicks come back through OnItemModelClickListener and open the dialog for the chosen
 * item.
 */
package com.jalvavo.music.module.exchange

import android.os.SystemClock
import android.support.v4.view.ViewCompat
import android.support.v7.widget.GridLayoutManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.jalvavo.music.R
import com.jalvavo.music.activities.user.AwardsStoreActivity
import com.jalvavo.music.cloudconfig.ConfigManager
import com.jalvavo.music.databinding.ActivityAwardsStoreBinding
import com.jalvavo.music.dialog.ExchangeDialog
import com.jalvavo.music.event.PointChangeEvent
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.getString
import com.jalvavo.music.resource
import com.jalvavo.music.showShortToast
import music.commonlibrary.utils.CommonLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoreActivityModel(var mBinding: ActivityAwardsStoreBinding, val mContext: AwardsStoreActivity)
    : OnItemModelClickListener {

    /**
     * Handed to StoreAdapter at construction; items are added and cleared through the adapter's
     * methods, not directly here.
     */
    val mDataList = ArrayList<BaseStoreItemModel>()
    val mAdapter: StoreAdapter = StoreAdapter(mDataList)

    /**
     * Created in onCreate; both request callbacks, item clicks and updateCityCode read it, so
     * onCreate must run before any of them or this throws.
     */
    lateinit var mExchangeDialog : ExchangeDialog
    var mAwardsConfig: AwardsConfig? = null

    fun onCreate() {
        mBinding.model = this
        // Built before the two requests below because their callbacks write into this dialog's
        // data.
        mExchangeDialog = ExchangeDialog(mContext)

        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext.applicationContext, 2)
        // Nested scrolling is turned off so the grid does not take part in nested scroll handling.
        ViewCompat.setNestedScrollingEnabled(mBinding.recyclerView, false)
        mBinding.recyclerView.adapter = mAdapter

        mBinding.tvPoints.text = getCoins()

        checkServerExchangeTime()
        obtainAwardsData()
    }

    private fun obtainAwardsData(){
        mBinding.loading.show()
        // Instructions stay hidden until a non-empty item list arrives; failure, a null body and
        // an empty list all leave them hidden.
        mBinding.tvInstructions.visibility = View.GONE
        mBinding.tvInstructionsTitle.visibility = View.GONE
        ConfigManager.requestAwardsDataConfig(object : Callback<AwardsConfig> {
            override fun onFailure(call: Call<AwardsConfig>?, t: Throwable?) {
                CommonLog.e("ConfigManager", "request AwardsConfig failed : ${t?.message}")
                mBinding.loading.hide()
                mBinding.tvInstructions.visibility = View.GONE
                mBinding.tvInstructionsTitle.visibility = View.GONE
            }

            override fun onResponse(call: Call<AwardsConfig>?, response: Response<AwardsConfig>?) {
                CommonLog.d("ConfigManager","success->${call?.request()?.url()?.toString()}")
                CommonLog.d("ConfigManager","body->${response?.body()?.toPrettyJsonString()}")
                // With a null body nothing is stored and the grid is left as it was; only the
                // loading view is hidden.
                response?.body()?.let {body->
                    mAwardsConfig = body
                    mExchangeDialog.getDialogData().mAwardsConfig = body

                    body.items?.let {
                        if (it.isEmpty()) {
                            mBinding.tvInstructions.visibility = View.GONE
                            mBinding.tvInstructionsTitle.visibility = View.GONE
                        }else{
                            // Replaces, not appends: earlier items are cleared first, and only
                            // entries with enable set are added, each wired back to this model for
                            // clicks.
                            mAdapter.clearAll()
                            it.forEach {
                                // A null entry in the list throws here.
                                if(it!!.enable){
                                    val model = StoreItemModel(it)
                                    model.onItemModelClickListener = this@StoreActivityModel
                                    mAdapter.insertLast(model)
                                }
                            }

                            mBinding.tvInstructions.visibility = View.VISIBLE
                            mBinding.tvInstructionsTitle.visibility = View.VISIBLE

                            // exchangeLimitInterval is read as seconds, for example 172800 is
                            // shown as "2 days".
                            mBinding.tvInstructions.text = resource.getString(R.string.awards_instruction
                                    ,body.exchangeLimitInterval.convertToDate())
                        }
                    }
                }

                mBinding.loading.hide()
            }
        })
    }

    fun checkServerExchangeTime(){
        TaskRequester.checkExchangeTime(object : UserCallBackAdapter<ExchangeCheckBean>() {
            override fun onSuccess(t: ExchangeCheckBean) {
                super.onSuccess(t)

                // elapsedRealtime counts from boot and does not change when the wall clock is
                // edited; the stamp marks when this result arrived.
                t.modifyElapsedRealtime = SystemClock.elapsedRealtime()
                mExchangeDialog.getDialogData().mExchangeCheckBean = t
            }
        })
    }

    fun onResume(){

    }

    fun onDestroy(){

    }

    override fun onItemModelClick(model: StoreItemModel) {

        // The let block returns Unit, so the elvis branch runs only when there is no user, which
        // shows the login toast.
        UserManager.getInstance().getUserBen()?.let {
            it.points
            // Items priced at zero or less show a toast instead of opening the dialog.
            if (model.mData.point <= 0){
                showShortToast(R.string.user_store_point)
            } else {
                mExchangeDialog.getDialogData().exchangeData = model.mData
                mExchangeDialog.show()
            }
        }?:let {
            showShortToast(R.string.toast_user_check_login)
        }
    }

    fun updateCityCode(city: String,isoCode: String){
        // Needs onCreate to have run first, since it reaches the lateinit dialog.
        mExchangeDialog.getDialogData().updateCityCode(city, isoCode)
    }

    /**
     * Builds "<label> <points>", using 0 when there is no user. The color span runs from the end
     * of the label to the end of the text, so it covers the space and the number.
     */
    private fun getCoins(): SpannableString{
        val points = StringBuilder().append(getString(R.string.user_points)).append(" ")
                .append(UserManager.getInstance().getUserBen()?.points ?: 0)
        val span = SpannableString(points.toString())
        span.setSpan(ForegroundColorSpan(resource.getColor(R.color.color_E5AC59)),
                getString(R.string.user_points).length, span.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    /**
     * The event's contents are not read; the points are fetched again from UserManager.
     */
    fun onCoinChange(event: PointChangeEvent){
        mBinding.tvPoints.text = getCoins()
    }
}
