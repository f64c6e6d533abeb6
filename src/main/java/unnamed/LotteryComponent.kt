/*
 * One instance per application context wires the lottery's dependencies: the host from
 * hostFactory, an HttpLotteryServer, the two DAOs of LotteryDatabase and a JSON-backed DataStore
 * of SettingInfo. All of them are created once, in the constructor. Each inject method copies the
 * subset a screen needs into its fields, and viewModelFactory builds the four lottery view models
 * from the same objects. get reuses the instance while the application context stays the same, so
 * every screen shares one database and one store.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.android.droi.searchbox.LotteryHostServerImp
import com.ixvirex.lottery.LotteryPageFragment
import com.ixvirex.lottery.LotteryPageViewModel
import com.ixvirex.lottery.WatchAdFailedFragment
import com.ixvirex.lottery.WebFragment
import com.ixvirex.lottery.data.SettingInfo
import com.ixvirex.lottery.ui.AccountInfoViewModel
import com.ixvirex.lottery.ui.ConfirmAccountInfoFragment
import com.ixvirex.lottery.ui.ConfirmAccountInfoViewModel
import com.ixvirex.lottery.ui.LotteryActivity
import com.ixvirex.lottery.ui.LotteryFragment
import com.ixvirex.lottery.ui.LotteryStartDialogActivity
import com.ixvirex.lottery.ui.ProcessPageFragment
import com.ixvirex.lottery.ui.ProcessPageViewModel
import com.ixvirex.lottery.ui.WithDrawFragment
import com.ixvirex.lottery.ui.WithdrawDetailFragment
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The lottery's component, one for the application: it creates what the lottery's screens are
 * given (the host, which is the main app's LotteryHostServerImp, the server, the DAOs and the
 * SettingInfo store), injects the screens and builds their view models.
 */
class LotteryComponent private constructor(val application: Context) :
    LotteryActivity_GeneratedInjector, LotteryStartDialogActivity_GeneratedInjector,
    LotteryFragment_GeneratedInjector, LotteryPageFragmentInjector, WatchAdFailedFragmentInjector,
    WebFragmentInjector, ConfirmAccountInfoFragment_GeneratedInjector,
    ProcessPageFragment_GeneratedInjector, WithDrawFragment_GeneratedInjector,
    WithdrawDetailFragment_GeneratedInjector {

    /**
     * hostFactory is read only here, during construction. Replacing it therefore affects only
     * components built afterwards, in practice those built by the first get.
     */
    val host: LotteryHost = hostFactory(application)
    val server: LotteryServer = HttpLotteryServer()
    private val database = LotteryDatabase(application)
    /**
     * These getters forward to the database on each access, but the DAO objects themselves are
     * created once there.
     */
    val couponDao: CouponDao get() = database.couponDao
    val recordDao: RecordDao get() = database.recordDao
    /**
     * DataStore allows one active store per file in a process, and the single component keeps to
     * that. SupervisorJob stops one failed write from cancelling the store's scope. The file sits
     * under filesDir/datastore.
     */
    val settingInfoStore: DataStore<SettingInfo> = DataStoreFactory.create(
        SettingInfoSerializer, scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    ) { File(application.filesDir, "datastore/lottery_setting_info.json") }

    override fun injectLotteryActivity(target: LotteryActivity) {
        // LotteryActivity's viewModel field receives the host object itself.
        target.viewModel = host
    }

    override fun injectLotteryStartDialogActivity(target: LotteryStartDialogActivity) {
        target.host = host
        target.server = server
    }

    override fun injectLotteryFragment(target: LotteryFragment) {
        target.host = host
        target.server = server
        target.settingInfoStore = settingInfoStore
        target.couponDao = couponDao
    }

    /**
     * Nothing is injected into this fragment, and the same is true of ConfirmAccountInfoFragment.
     */
    override fun injectLotteryPageFragment(target: LotteryPageFragment) {}

    override fun injectWatchAdFailedFragment(target: WatchAdFailedFragment) {
        target.host = host
    }

    override fun injectWebFragment(target: WebFragment) {
        target.hostServer = host
    }

    override fun injectConfirmAccountInfoFragment(target: ConfirmAccountInfoFragment) {}

    override fun injectProcessPageFragment(target: ProcessPageFragment) {
        target.host = host
    }

    override fun injectWithDrawFragment(target: WithDrawFragment) {
        target.host = host
        target.server = server
    }

    override fun injectWithdrawDetailFragment(target: WithdrawDetailFragment) {
        target.recordDao = recordDao
    }

    /** Builds the lottery's view models; any other goes to [delegate]. */
    fun viewModelFactory(delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Classes are matched exactly, so a subclass of a listed model goes to the delegate.
            // ViewModelProvider keeps each created model in the owner's store, so create runs once
            // per owner and key.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (modelClass) {
                LotteryPageViewModel::class.java -> LotteryPageViewModel(host, server, couponDao, settingInfoStore)
                ProcessPageViewModel::class.java -> ProcessPageViewModel(host, server, recordDao)
                AccountInfoViewModel::class.java -> AccountInfoViewModel(server, host)
                ConfirmAccountInfoViewModel::class.java -> ConfirmAccountInfoViewModel(host, server, recordDao)
                else -> delegate.create(modelClass, extras)
            } as T
        }

    /** The SettingInfo store's file format: the JSON of kotlinx-serialization. */
    private object SettingInfoSerializer : Serializer<SettingInfo> {
        override val defaultValue = SettingInfo()

        override suspend fun readFrom(input: InputStream): SettingInfo = try {
            Json.decodeFromString(SettingInfo.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            defaultValue
        }

        override suspend fun writeTo(t: SettingInfo, output: OutputStream) {
            // Writes the whole object as UTF-8 JSON each time; there are no partial updates.
            output.write(Json.encodeToString(SettingInfo.serializer(), t).encodeToByteArray())
        }
    }

    companion object {
        @Volatile
        private var instance: LotteryComponent? = null

        /** Makes the host from the application: the main app's LotteryHostServerImp. */
        @JvmStatic
        var hostFactory: (Context) -> LotteryHost = ::LotteryHostServerImp

        @JvmStatic
        fun get(context: Context): LotteryComponent {
            val application = context.applicationContext
            // The first read skips the lock, and the second check inside synchronized keeps two
            // threads from each building a component. get(activity) and get(service) resolve to
            // the same applicationContext and return one instance. A different application context
            // builds a new component that replaces the old one.
            return instance?.takeIf { it.application === application } ?: synchronized(this) {
                instance?.takeIf { it.application === application }
                    ?: LotteryComponent(application).also { instance = it }
            }
        }
    }
}
