/*
 * Receives the lottery flag once through init, then turns the chosen account, quota and pay type
 * into one withdraw request. The outcome is posted to withdrawResult from viewModelScope. A
 * returned record is stored before the result is set, so an observer reacting to that value can
 * already find it in RecordDao. Any thrown exception, including one from the insert, becomes null.
 */
package com.ixvirex.lottery.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LotteryHost
import unnamed.LotteryServer
import unnamed.RecordDao
import unnamed.WithdrawResult

/** Sends the confirmed withdrawal; the new record is kept in the RecordDao for the result page. */
class ConfirmAccountInfoViewModel(
    val reporter: LotteryHost,
    private val server: LotteryServer,
    private val recordDao: RecordDao
) : ViewModel() {
    private var lotterySuccess = false

    /** A null value is a failed request. */
    val withdrawResult = MutableLiveData<WithdrawResult?>()

    /**
     * Call this before withdraw; otherwise the request sends lottery as false.
     */
    fun init(lotterySuccess: Boolean) {
        this.lotterySuccess = lotterySuccess
    }

    fun withdraw(args: ConfirmAccountInfoFragmentArgs) {
        viewModelScope.launch {
            withdrawResult.value = runCatching {
                val body = mapOf(
                    "accountId" to args.accountId, "quotaId" to args.quotaId,
                    "payType" to args.payType, "lottery" to lotterySuccess
                )
                val response = server.withdraw(RequestBody(RequestHeader(reporter.vaid()), body))
                // Only the insert moves to the IO dispatcher. A response without data skips
                // storage but still yields a WithdrawResult.
                response.data?.let { withContext(Dispatchers.IO) { recordDao.insertAll(listOf(it)) } }
                WithdrawResult(response.code, response.msg, response.data)
            }.getOrNull()
        }
    }
}
