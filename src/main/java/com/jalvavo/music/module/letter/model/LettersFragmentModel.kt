/*
 * Runs the letters list screen by filling a RecyclerView adapter first from the local letters box
 * and then from pages fetched through TaskRequester. onCreate wires the list, shows cached letters
 * and starts a refresh. Swipe-to-refresh and the adapter's load-more callback both lead into
 * obtainRemoteData. mPageIndex is shared paging state: a refresh resets it to 0 and each full page
 * advances it, so it always holds the next page to request. Fetched letters are written back to
 * the box, and unread ones raise a HasExchangeLettersEvent on the default EventBus.
 */
package com.jalvavo.music.module.letter.model

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import com.jalvavo.music.databinding.FragmentLettersBinding
import com.jalvavo.music.db.DbManager
import com.jalvavo.music.db.LettersBox
import com.jalvavo.music.event.HasExchangeLettersEvent
import com.jalvavo.music.fragments.base.SupportFragment
import com.jalvavo.music.models.beans.UserManager
import com.jalvavo.music.module.letter.LettersAdapter
import com.jalvavo.music.module.letter.data.ExchangeBean
import com.jalvavo.music.module.letter.data.LettersBean
import com.jalvavo.music.module.letter.data.MocApi
import com.jalvavo.music.module.letter.data.isExchanged
import com.jalvavo.music.module.letter.item.BaseLettersItemModel
import com.jalvavo.music.module.letter.item.LettersItemModel
import com.jalvavo.music.module.user.UserCallBackAdapter
import com.jalvavo.music.module.user.task.TaskRequester
import com.jalvavo.music.utils.Utils
import de.greenrobot.event.EventBus
import music.commonlibrary.analytics.AnaltyticsImpl
import music.commonlibrary.utils.CommonLog
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Every view access goes through mBinding with ?., so a null binding skips only the UI updates,
 * while the adapter and the letters box are still updated.
 */
class LettersFragmentModel constructor(val mBinding: FragmentLettersBinding?, val fragment: SupportFragment) : SwipeRefreshLayout.OnRefreshListener, LettersAdapter.LoadMoreDataListener {

    private var mMocApi: MocApi? = null
    /**
     * Next page for loadMore. For example, a refresh requests page 0, and a reply whose counts is
     * 10 sets this to 1, so the following loadMore asks for page 1.
     */
    var mPageIndex = 0
    val mDataList = ArrayList<BaseLettersItemModel>()
    /**
     * Built with mDataList at construction, so the adapter and this model are handed the same list
     * instance.
     */
    var mLettersAdapter: LettersAdapter? = LettersAdapter(mDataList)
    /**
     * Serves both as the page size sent with each request and as the threshold below which a
     * reply's counts marks the last page.
     */
    val mPageLength = 10
    /**
     * Taken from DbManager once, at construction, and used both to read cached letters and to
     * store fetched ones.
     */
    private var mLetterDb: LettersBox = DbManager.getLettersBox()

    /**
     * Cached letters are added before onRefresh, so they stay on screen until the remote reply
     * clears the list. setLoadEnable(false) comes after onRefresh, so load-more stays off unless a
     * later success callback with a full page turns it back on.
     */
    fun onCreate() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(fragment.context)
            this.adapter = mLettersAdapter
        }
        // The empty-box layout starts visible, and obtainLocalData hides it only when at least one
        // cached letter exists.
        mBinding?.groupLetterBoxLayout?.visibility = android.view.View.VISIBLE
        obtainLocalData()
        mBinding?.layoutSwipeRefresh?.setOnRefreshListener(this)
        mLettersAdapter?.setLoadMoreListener(this)
        mLettersAdapter?.setOnLoadStateClickListener(object : LettersAdapter.OnLoadStateClickListener() {
            override fun onLoadErrorClick() {
                // Retries with the current mPageIndex, which a failed request never advanced, so
                // the same page is requested again before the loading state is shown.
                loadMore()
                mLettersAdapter?.setLoading()
            }
        })
        onRefresh()
        mLettersAdapter?.setLoadEnable(false)
    }

    /**
     * Does nothing without a logged-in user. Otherwise it clears the adapter and shows that user's
     * letters from the box, in the order getLettersByOrderTime returns them.
     */
    private fun obtainLocalData() {
        val instance = UserManager.getInstance()
        val userBen = instance.userBen
        if (userBen != null) {
            mLettersAdapter?.clearAll()
            val hiId = userBen.hiId
            val letters = mLetterDb.getLettersByOrderTime(hiId)
            val itemList = ArrayList<LettersItemModel>()
            for (letterItem in letters!!) {
                val itemModel = LettersItemModel()
                itemModel.mLetterData = letterItem
                itemList.add(itemModel)
                if (!letterItem.ReadFlag) {
                    // Posts once for each unread cached letter, whereas obtainRemoteData posts at
                    // most once per page.
                    EventBus.getDefault().post(HasExchangeLettersEvent(true))
                }
                // Sits inside the loop, so it runs only when the box returned a letter, and zero
                // letters leave the empty layout visible.
                mBinding?.groupLetterBoxLayout?.visibility = android.view.View.GONE
            }
            mLettersAdapter?.add(itemList)
        }
    }

    /**
     * Sets the refresh indicator itself because onCreate also calls this, not only the swipe
     * gesture. It hides the adapter's own progress, and every obtainRemoteData callback turns that
     * progress back on.
     */
    override fun onRefresh() {
        mBinding?.layoutSwipeRefresh?.isRefreshing = true
        mLettersAdapter?.setCanShowProgress(false)

        obtainRemoteData(true)
    }

    override fun loadMore() {
        obtainRemoteData()

    }

    private fun obtainRemoteData(isFromRefresh: Boolean = false) {
        // A refresh always asks for page 0, whatever mPageIndex holds.
        val i = if (isFromRefresh) 0 else mPageIndex
        TaskRequester.getLettersAll(i, mPageLength, object : UserCallBackAdapter<LettersBean>() {
            override fun onSuccess(t: LettersBean) {
                CommonLog.d("LettersFragmentModel", t.toPrettyJsonString())
                if (isFromRefresh) {
                    // The list is cleared only when the reply arrives, so the old items stay
                    // visible during the request, and a failed refresh keeps them.
                    mLettersAdapter?.clearAll()
                    // a refresh loaded the first page again
                    mPageIndex = 0
                }
                t.lettersItem?.let { lettersItem ->
                    val itemList = ArrayList<LettersItemModel>()
                    // Posts a single true event if any letter on the page is unread, and never
                    // posts false.
                    lettersItem.find { !it.ReadFlag }?.let {
                        EventBus.getDefault().post(HasExchangeLettersEvent(true))
                    }

                    // Stores the page before showing it, so the next obtainLocalData can show
                    // these letters from the box.
                    mLetterDb.updateOrInsertByLetterId(lettersItem)

                    for (letterItem in lettersItem!!) {
                        val itemModel = LettersItemModel()
                        itemModel.mLetterData = letterItem
                        itemList.add(itemModel)
                    }
                    mLettersAdapter?.add(itemList)
                }


                // Paging goes by the reply's counts field, not by the size of lettersItem. For
                // example, counts "7" is less than 10, so load-more ends, while "10" advances
                // mPageIndex and leaves load-more idle.
                val count = Integer.parseInt(t.counts!!)
                if (count < mPageLength) {
                    mLettersAdapter?.setLoadEnable(false)
                    mLettersAdapter?.setLoadingEnd()
                } else {
                    // Only a full page advances the index, so a short page or a failure leaves the
                    // next loadMore on the same page.
                    mPageIndex++
                    mLettersAdapter?.setLoadEnable(true)
                    mLettersAdapter?.setLoadingIdle()
                }


                // The empty-box layout is shown only when a refresh returns no letters; a load-more
                // page always follows full pages that are still in the list.
                if (isFromRefresh && t.lettersItem.isNullOrEmpty()) {

                    mBinding?.groupLetterBoxLayout?.visibility = android.view.View.VISIBLE
                } else {
                    mBinding?.groupLetterBoxLayout?.visibility = android.view.View.GONE
                }
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
                mLettersAdapter?.setCanShowProgress(true)

            }

            // Both failure paths end the same way: the spinner stops, adapter progress returns,
            // load-more is disabled and the failed state is shown, so only the error-click
            // listener set in onCreate can request again.
            override fun onServerFailed(type: String, msg: String) {
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
                mLettersAdapter?.setCanShowProgress(true)
                mLettersAdapter?.setLoadEnable(false)
                mLettersAdapter?.setLoadingFailed()
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
                mLettersAdapter?.setCanShowProgress(true)
                mLettersAdapter?.setLoadEnable(false)
                mLettersAdapter?.setLoadingFailed()
            }
        })
    }

    /**
     * Pages in the same way as obtainRemoteData, but through mMocApi. It posts no event, writes
     * nothing to the box, always hides the empty layout and leaves adapter progress alone.
     */
    private fun obtainMocData(isFromRefresh: Boolean = false) {
        val i = if (isFromRefresh) 0 else mPageIndex
        mMocApi?.request(i, mPageLength, object : UserCallBackAdapter<LettersBean>() {
            override fun onSuccess(t: LettersBean) {
                CommonLog.d("LettersFragmentModel", t.toPrettyJsonString())
                if (isFromRefresh) {
                    mLettersAdapter?.clearAll()
                    // a refresh loaded the first page again
                    mPageIndex = 0
                }
                t.lettersItem?.let { lettersItem ->
                    val itemList = ArrayList<LettersItemModel>()
                    for (letterItem in lettersItem!!) {
                        val itemModel = LettersItemModel()
                        itemModel.mLetterData = letterItem
                        itemList.add(itemModel)
                    }
                    mLettersAdapter?.add(itemList)
                }


                val count = Integer.parseInt(t.counts!!)
                if (count < mPageLength) {
                    mLettersAdapter?.setLoadEnable(false)
                    mLettersAdapter?.setLoadingEnd()
                } else {
                    mPageIndex++
                    mLettersAdapter?.setLoadEnable(true)
                    mLettersAdapter?.setLoadingIdle()
                }



                mBinding?.groupLetterBoxLayout?.visibility = android.view.View.GONE
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
            }

            override fun onServerFailed(type: String, msg: String) {
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
                mLettersAdapter?.setLoadEnable(false)
                mLettersAdapter?.setLoadingFailed()
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
                mLettersAdapter?.setLoadEnable(false)
                mLettersAdapter?.setLoadingFailed()
            }
        })
    }

    /**
     * Builds the list from exchange records instead of letters. It clears the adapter on success,
     * makes one row for each pending exchange and two rows for each completed one, then shows all
     * rows newest first by updateTime.
     */
    @Deprecated("change to messge")
    @Synchronized
    private fun obtainServerData() {
        mBinding?.layoutSwipeRefresh?.isRefreshing = true
        val itemList = ArrayList<LettersItemModel>()
        TaskRequester.getExchangeLetters(object : UserCallBackAdapter<LettersBean>() {
            override fun onSuccess(t: LettersBean) {
                mLettersAdapter?.clearAll()
                CommonLog.d("LettersFragmentModel", t.toPrettyJsonString())
                t.Exchange?.let { exchange ->
                    for (exchangeBean in exchange) {
                        if (exchangeBean.isExchanged()) {
                            //显示当条信件详情
                            var itemModel: LettersItemModel? = null
                            var exchangeSuccessDetailbean: ExchangeBean? = null
                            itemModel = LettersItemModel()
                            // The copy is taken before readFlag and isClipModel are set on the
                            // original, so the second row keeps the record's original flags.
                            // Data-class copy is shallow.
                            exchangeSuccessDetailbean = exchangeBean.copy()

                            exchangeBean.readFlag = true
                            exchangeBean.isClipModel = true

                            //显示信件申请的内容
                            itemModel.updateTime = exchangeBean.exchangeReqTime
                            // For example, a completed exchange with request time t1 and exchange
                            // time t2 becomes this row at t1 plus a detail row at t2, and each row
                            // is sorted on its own time.
                            itemModel.mData = exchangeBean
                            itemList.add(itemModel)

                            //紧接着显示包括最终兑换时间字段的另一条信件
                            val itemModel2 = LettersItemModel()
                            itemModel2.mData = exchangeSuccessDetailbean
                            itemModel2.updateTime = exchangeSuccessDetailbean.ExchangeTime
                            itemList.add(itemModel2)

                        } else {
                            //只显示一条信件

                            val itemModel = LettersItemModel()
                            itemModel.mData = exchangeBean
                            itemModel.updateTime = exchangeBean.exchangeReqTime
                            itemList.add(itemModel)
                        }
                    }

                    //排序，根据每一项的更新时间进行反序输出
                    val sortedItems = itemList.sortedByDescending {
                        // sortedByDescending is stable, so rows with equal times keep their
                        // insertion order, which puts a request row before its detail row.
                        it.updateTime
                    }

                    mLettersAdapter?.add(sortedItems)
                }


                // The empty layout follows only whether Exchange is null or empty, since this
                // method has no paging.
                if (t.Exchange.isNullOrEmpty()) {

                    mBinding?.groupLetterBoxLayout?.visibility = android.view.View.VISIBLE
                } else {
                    mBinding?.groupLetterBoxLayout?.visibility = android.view.View.GONE
                }
                mBinding?.layoutSwipeRefresh?.isRefreshing = false

            }

            // Unlike obtainRemoteData, it defers to the base handler and then only stops the
            // spinner, leaving the list as it was.
            override fun onServerFailed(type: String, msg: String) {
                super.onServerFailed(type, msg)
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                super.onFailure(call, t)
                mBinding?.layoutSwipeRefresh?.isRefreshing = false
            }
        })
    }

    fun onResume() {
    }

    fun onLottieViewClick() {
        // The analytics event is sent before Utils.jumpFacebook opens its target with the
        // fragment's context.
        AnaltyticsImpl.sendEvent("task_message_facebook")
        Utils.jumpFacebook(fragment.context)

    }


    fun onDestroy() {
    }


}
