/*
 * Pages coupons from the lottery server into couponDao, exposes the stored coupon list and a
 * setting-backed coupon text as LiveData, and fetches a token string on request. loadCoupons
 * builds a JSON body of page and pageSize, encodes it with Codec, and writes each non-empty page
 * to the DAO. The UI reads coupons from the DAO, not from the result of the call. loadCoupons
 * reads and updates page, isLoading and hasMore, and these keep at most one load in flight at a
 * time.
 */
package com.ixvirex.lottery

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixvirex.common.db.entity.Coupon
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import com.ixvirex.lottery.data.SettingInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CouponDao
import unnamed.LotteryHost
import unnamed.LotteryServer
import unnamed.Codec

internal class LotteryPageViewModel constructor(
    val host: LotteryHost,
    val server: LotteryServer,
    val couponDao: CouponDao,
    settingInfoStore: DataStore<SettingInfo>
) :
    ViewModel() {
    /** 显示的页 从 1 开始 */
    var page = 1
    val pageSize = 20
    private var isLoading = false
    private var hasMore = true
    val coupons: LiveData<List<Coupon>> = couponDao.get()
    val tokenData: MutableLiveData<String> = MutableLiveData()
    val couponContent: LiveData<String> =
        settingInfoStore.data.map {
            it.coupon
        }.asLiveData()

    /**
     * 请求获取token票据
     */
    fun requestToken() {
        // Runs on IO and publishes with postValue, the LiveData setter that may be called off the
        // main thread. Any failure, including response.data not being a String, is dropped
        // silently and tokenData keeps its previous value.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val header = RequestHeader(host.vaid())
                val response = server.fetchToken(RequestBody(header))
                response.data as String
            }.onSuccess { response ->
                tokenData.postValue(response)
            }
        }
    }

    fun loadCoupons() {
        // Skips the call while a load is running or after the server has reported that no next
        // page exists.
        if (isLoading || !hasMore) {
            return
        }
        isLoading = true
        viewModelScope.launch {
            runCatching {
                val header = RequestHeader(host.vaid())
                val body = mapOf<String, Any?>("page" to page, "pageSize" to pageSize)
                val request = RequestBody(header, body)
                val json = Gson().toJson(request)
                val data = Codec.encode(json)
                server.fetchCoupons(data).data
            }.getOrNull()?.run {
                // An empty or failed response leaves page and hasMore unchanged, so the next call
                // asks for the same page again.
                if (list.isNullOrEmpty()) {
                    return@run
                }
                hasMore = hasNext
                // Qualified because the receiver of run here is the response data. Example:
                // starting at 1 with pageSize 20, a non-empty first page moves page to 2, so the
                // next call requests page 2.
                this@LotteryPageViewModel.page++
                list?.let {
                    withContext(Dispatchers.IO) {
                        couponDao.insertAll(it)
                    }
                }
            }
            // Reset after success, empty result and failure alike, so later calls are never
            // blocked permanently.
            isLoading = false
        }
    }
}
