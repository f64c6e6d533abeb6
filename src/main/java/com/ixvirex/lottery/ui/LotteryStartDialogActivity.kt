/*
 * Shows a full-screen lottery entry dialog that either runs a short countdown or, after fetching a
 * prize guide from the server, shows a start page for a new or old user. onCreate picks the path:
 * a lottery_count_down intent extra sets up the views at once and starts countDownHandler;
 * otherwise requestPrizeGuide posts a PrizeGuide into the prizeGuide LiveData, and its observer
 * calls init and then updateView. init must run before updateView or any click handler, because it
 * inflates the layout and fills the lateinit view fields. Starting the lottery always goes through
 * openLottery before the activity finishes, and page shows and clicks are reported through host.
 */
package com.ixvirex.lottery.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ixvirex.lottery.R
import com.ixvirex.lottery.data.PrizeGuide
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import com.ixvirex.lottery.view.AutoScrollTextView
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.Codec
import unnamed.LotteryHost
import unnamed.LotteryServer

@AndroidEntryPoint
class LotteryStartDialogActivity : Hilt_LotteryStartDialogActivity() {

    companion object {
        private const val TAG = "LotteryStartDialog"
        private const val MSG_COUNT_DOWN = 16

        /**
         * Callers treat a null result as an unsupported launcher, so every case where the default
         * home app cannot be resolved returns null instead of a package name.
         */
        fun getLauncherPackage(context: Context): String? {
            val homeIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
            }

            // 获取解析到的 activity 信息
            val resolveInfo = context.packageManager.resolveActivity(homeIntent, 0)
                ?: return null

            // activity 信息
            val activityInfo = resolveInfo.activityInfo ?: return null
            // 这里如果有多个桌面应用时，如果用户没有设置系统默认桌面，
            // resolveInfo 可能无法获取到正确的桌面包名，而是 resolver activity。
            // 此时 resolveInfo 的 packageName 为 android，name 为 android.app.ResolverActivity
            // 这里直接兜底为不支持的设备。

            if ("android" == activityInfo.packageName) {
                return null
            }
            return activityInfo.packageName
        }

        /**
         * Opens the lottery without the countdown, so openLottery may hand off to the launcher,
         * then reports the join click. When no prize guide has arrived, as on the countdown path,
         * the old-user key is reported.
         */
        private fun onJoinNowClick(activity: LotteryStartDialogActivity, view: View) {
            activity.openLottery(false)
            activity.finish()

            if ((activity.prizeGuide.value?.isNewUser) == true) {
                activity.host.reportLotteryEvent("lotteryNewUserPageEvent", "lotteryNewUserPageJoinNowKey", "")
            } else {
                activity.host.reportLotteryEvent("lotteryOldUserPageEvent", "lotteryOldUserPageJoinNowKey", "")
            }
        }

        /**
         * Removing the pending tick first stops the handler from calling openLottery a second time
         * after this click. The value 16 equals MSG_COUNT_DOWN.
         */
        private fun onCountDownClick(activity: LotteryStartDialogActivity, view: View) {
            activity.countDownHandler.removeMessages(16)
            activity.openLottery(true)
            activity.finish()
        }

        /**
         * Closes without opening the lottery. Like the join click, it falls back to the old-user
         * key when no prize guide is present.
         */
        private fun onCloseClick(activity: LotteryStartDialogActivity, view: View) {
            activity.finish()
            if ((activity.prizeGuide.value?.isNewUser) == true) {
                activity.host.reportLotteryEvent("lotteryNewUserPageEvent", "lotteryNewUserPageCloseKey", "")
            } else {
                activity.host.reportLotteryEvent("lotteryOldUserPageEvent", "lotteryOldUserPageCloseKey", "")
            }
        }

        /**
         * Runs on each prizeGuide update. A null guide, which requestPrizeGuide posts when the
         * server returns null data, or a userTag of 3 finishes the activity without showing any
         * content. Otherwise newUser is stored for openLottery, the layout is built, and only new
         * users get the scrolling boomUsers list.
         */
        private fun onPrizeGuideChanged(activity: LotteryStartDialogActivity, it: PrizeGuide?) {
            if (it == null || it.userTag == 3) {
                Log.e(TAG, "cheating user or null data, finish : $it")
                activity.finish()
            } else {
                activity.newUser = it.isNewUser

                activity.init()
                activity.updateView(it.isNewUser, false)
                if (it.isNewUser) {
                    activity.autoTextView.setTextList(it.boomUsers)
                    activity.autoTextView.startScroll()
                }
            }
        }
    }

    /**
     * Set only from the prize guide. It stays false on the countdown path, and openLottery passes
     * it to the launcher as lottery_new_user.
     */
    var newUser = false
        private set

    /**
     * Counts the remaining steps. Starting from 3, the ticks show the two image, then the one
     * image, and open the lottery when the count reaches zero.
     */
    var countDown = 3
    private val prizeGuide = MutableLiveData<PrizeGuide>()
    /**
     * Each MSG_COUNT_DOWN tick, one second apart, lowers countDown and schedules the next tick
     * until the count reaches 0. At that tick it opens the lottery with the countdown flag and
     * finishes. Ticks that arrive once countDown is already 0 or below do nothing.
     */
    private val countDownHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (MSG_COUNT_DOWN == msg.what) {
                if (countDown <= 0) return
                countDown--
                if (2 == countDown) {
                    ivNumber.setImageResource(R.mipmap.count_down_two_ic)
                    sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000)
                } else if (1 == countDown) {
                    ivNumber.setImageResource(R.mipmap.count_down_one_ic)
                    sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000)
                } else {
                    openLottery(true)
                    finish()
                }
            }
        }
    }

    @Inject
    lateinit var host: LotteryHost

    @Inject
    lateinit var server: LotteryServer

    // views
    lateinit var clStart: ConstraintLayout
    lateinit var clCountDown: ConstraintLayout
    lateinit var autoTextView: AutoScrollTextView
    lateinit var ivClose: ImageView

    lateinit var ivClickStart: ImageView
    lateinit var ivBg: ImageView
    lateinit var ivNumber: ImageView
    lateinit var btStartNow: Button

    /**
     * Back presses are ignored, so the dialog can only be left through its buttons, the countdown,
     * or a finish on the failure paths.
     */
    override fun onBackPressed() { }

    @SuppressLint("LongLogTag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity runs only inside one specific host package. In any other package it
        // finishes before any content is set.
        if (!TextUtils.equals("com.tallalix.searchbox", packageName)) {
            Log.e(TAG, "old pkg searchbox, finish.")
            finish()
            return
        }

        // The countdown path needs no server data, so the countdown view is shown at once. The
        // new-user extra only chooses which open event is reported, and updateView still reports
        // the old-user page show.
        if (intent?.getBooleanExtra("lottery_count_down", false) == true) {
            init()
            updateView(false, true)
            if (intent.getBooleanExtra("lottery_new_user", false)) {
                host.reportLotteryEvent("lotteryNegativeScreenEvent", "lotteryNegativeScreenNewUserOpenKey", "")
            } else {
                host.reportLotteryEvent("lotteryNegativeScreenEvent", "lotteryNegativeScreenOldUserOpenKey", "")
            }
        } else {
            // The observer is added after the request is launched. LiveData still delivers the
            // later posted value, but only while the activity is at least started.
            requestPrizeGuide()
            prizeGuide.observe(this) { onPrizeGuideChanged(this, it) }
        }
    }

    private fun init() {
        setContentView(R.layout.start_dialog_activity)
        bindViews()
        bindClickListeners()
    }

    private fun bindViews() {
        clStart = findViewById(R.id.cl_start)
        clCountDown = findViewById(R.id.cl_count_down)
        autoTextView = findViewById(R.id.ast_winners)
        ivClose = findViewById(R.id.iv_close)
        btStartNow = findViewById(R.id.bt_start)
        ivNumber = findViewById(R.id.iv_number)
        ivClickStart = findViewById(R.id.iv_click_start)
        ivBg = findViewById(R.id.iv_bg)
    }

    private fun bindClickListeners() {
        btStartNow.setOnClickListener { onJoinNowClick(this, it) }
        ivClickStart.setOnClickListener { onCountDownClick(this, it) }
        ivClose.setOnClickListener { onCloseClick(this, it) }
    }

    /**
     * A launcher handoff is tried only without the countdown. If the default home app is one of
     * two known launcher packages and its setting enables the lottery, that launcher's home
     * activity is started with start_lottery and lottery_new_user extras. In every other case,
     * including the countdown path, this package's com.ixvirex.lottery.enter action is started
     * instead.
     */
    private fun openLottery(withCountDown: Boolean) {
        var fromTallalixLauncher = false
        if (!withCountDown) {
            val launcherPkg = getLauncherPackage(this)
            if (launcherPkg != null && (TextUtils.equals("com.tallalix.launcher", launcherPkg) || TextUtils.equals("com.tallalix.freemelite.odm", launcherPkg))) {
                fromTallalixLauncher = isLauncherLotteryEnabled(launcherPkg)
                if (fromTallalixLauncher) {
                    Log.i(TAG, "launcherPkg : $launcherPkg, lotteryEnable : $fromTallalixLauncher")
                    val launchIntent = Intent(Intent.ACTION_MAIN)
                    launchIntent.addCategory(Intent.CATEGORY_HOME)
                    launchIntent.setPackage(launcherPkg)
                    launchIntent.putExtra("start_lottery", true)

                    launchIntent.putExtra("lottery_new_user", newUser)

                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(launchIntent)
                }
            }
        }

        if (!fromTallalixLauncher) {
            val lotteryEnterIntent = Intent()
            lotteryEnterIntent.action = "com.ixvirex.lottery.enter";
            lotteryEnterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            lotteryEnterIntent.setPackage(packageName)
            startActivity(lotteryEnterIntent)
        }
    }

    /**
     * Queries the launcher's settings provider through a get_integer_setting call with a
     * default_value of -1. It returns true only when the returned bundle's value is 1. A null
     * bundle, the -1 default, or any exception thrown by the call gives false.
     */
    fun isLauncherLotteryEnabled(pkg: String): Boolean {
        val arg = Bundle()
        arg.putInt("default_value", -1)
        val uri = Uri.parse(String.format("content://%s.common.setting/settings", pkg))

        try {
            val value = contentResolver.call(uri, "get_integer_setting", "tallalix_lottery", arg)
            Log.i(TAG, "isLauncherLotteryEnable: value = $value")
            return if (value != null) {
                1 == value.getInt("value")
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "isLauncherLotteryEnable: error = $e")
        }
        return false
    }

    /**
     * Serializes a RequestBody that carries host.vaid() to JSON, encodes it with Codec and sends
     * it through server. On success the data, which may be null, is posted to prizeGuide. Any
     * thrown error, including data that is not a PrizeGuide, finishes the activity instead.
     */
    private fun requestPrizeGuide() {
        lifecycleScope.launch {
            runCatching {
                val requestBodyGson = Gson().toJson(RequestBody(RequestHeader(host.vaid())))
                val requestBodyByte = Codec.encode(requestBodyGson)
                val result = server.request(requestBodyByte)
                result.data as PrizeGuide?
            }.onSuccess {
                prizeGuide.postValue(it)
            }.onFailure {
                Log.e(TAG, "prizeGuide onFailure finish")
                it.printStackTrace()
                finish()
            }
        }
    }

    /**
     * Reports the page show for the given user type first. With the countdown, it switches to the
     * countdown layout and schedules the first tick one second later. Otherwise it sets up the
     * start page, where the winners list is visible only for new users and the button text and
     * background depend on whether the user is new.
     */
    private fun updateView(isNewUser: Boolean, withCountDown: Boolean) {
        if (isNewUser) {
            host.reportLotteryEvent("lotteryNewUserPageEvent", "lotteryNewUserPageShowKey", "")
        } else {
            host.reportLotteryEvent("lotteryOldUserPageEvent", "lotteryOldUserPageShowKey", "")
        }

        if(withCountDown) {
            clStart.visibility = View.GONE
            clCountDown.visibility = View.VISIBLE
            countDownHandler.sendEmptyMessageDelayed(16, 1000)
        } else {
            autoTextView.visibility = if (isNewUser) View.VISIBLE else View.GONE

            btStartNow.setText(if (isNewUser) R.string.start_now else R.string.continue_join)
            ivBg.setBackgroundResource(if (isNewUser) R.mipmap.new_user_bg else R.mipmap.old_user_bg)
        }
    }
}
