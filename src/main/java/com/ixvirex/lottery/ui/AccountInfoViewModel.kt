/*
 * Runs the phone verification-code step. sendValidCode allows at most one request a minute, starts
 * a 60-to-0 countdown and publishes whether the request succeeded in sendCodeResult. validUserInfo
 * checks the entered code and publishes the outcome in validateResult. Both build their request
 * body with a header from host.vaid() and run in viewModelScope.
 */
package com.ixvirex.lottery.ui

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.LotteryHost
import unnamed.LotteryServer

class AccountInfoViewModel(
    private val lotteryServer: LotteryServer,
    val host: LotteryHost
) : ViewModel() {

    /**
     * Time of the last accepted send, in epoch milliseconds; starting at 0 lets the first call
     * pass canSendCode.
     */
    private var lastSendTime = 0L

    // A new code may be requested at most once a minute
    fun canSendCode(): Boolean {
        val currentTime = System.currentTimeMillis()
        // More than 60000 ms must pass, so a retry exactly 60 s later is still refused.
        return currentTime - lastSendTime > 60_000
    }

    val sendCodeResult = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    val validateResult = MutableLiveData<Boolean>()

    val validating = MutableLiveData<Boolean>()

    //倒计时初始值为60
    val countdown = MutableLiveData<Int>(60)

    fun launchTimeForNextObtainValidCode() {
        viewModelScope.launch {
            // Sets 61 values, from 60 down to 0, one second apart; the loop stops if the ViewModel
            // is cleared.
            for (seconds in 60 downTo 0) {
                countdown.value = seconds
                delay(1000L) // 1秒间隔
            }
        }
    }

    fun sendValidCode(phone: String) {
        if (!canSendCode()) return
        // The time is recorded before the request, so a failed send still blocks resends for a
        // minute.
        lastSendTime = System.currentTimeMillis()
        launchTimeForNextObtainValidCode()
        viewModelScope.launch {
            var result = false
            runCatching {
                val body = RequestBody(
                    RequestHeader(host.vaid()), mapOf("phone" to phone)
                )
                lotteryServer.obtainValidCode(body).isSuccessful
            }.onSuccess {
                result = it
            }.onFailure {
                Log.e("AccountInfoFragment", "$it")
            }
            // False both when the call throws and when the response is not successful; value can
            // be set directly because viewModelScope runs on the main thread.
            sendCodeResult.value = result
        }
    }

    fun validUserInfo(phone: String, validcode: String) {
        viewModelScope.launch {
            runCatching {
                val body = RequestBody(
                    RequestHeader(host.vaid()), mapOf("phone" to phone, "code" to validcode)
                )
                lotteryServer.verifyValidCode(body).isSuccessful
            }.onSuccess {
                validateResult.postValue(it)
            }.onFailure {
                // Any thrown error, such as a network failure, is reported as a failed validation.
                validateResult.postValue(false)
            }
        }
    }

    companion object

}
