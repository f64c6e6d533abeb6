package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixvirex.common.db.entity.Coupon
import com.ixvirex.common.db.entity.Record
import com.ixvirex.lottery.data.CashConfig
import com.ixvirex.lottery.data.Coupons
import com.ixvirex.lottery.data.PrizeGuide
import com.ixvirex.lottery.data.Protocol
import com.ixvirex.lottery.data.Records
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The lottery server's calls. Encoded payloads come from Codec; the other bodies go as JSON. */
interface LotteryServer {
    /** The prize guide of the start dialog. */
    suspend fun request(body: ByteArray): Response<PrizeGuide>

    suspend fun fetchToken(body: RequestBody): Response<String>

    suspend fun fetchCoupons(body: ByteArray): Response<Coupons>

    suspend fun obtainValidCode(body: RequestBody): Response<Any?>

    suspend fun verifyValidCode(body: RequestBody): Response<Any?>

    suspend fun queryRecords(body: RequestBody): Response<Records>

    /** The rule pages of the draw, the withdrawal and the coupons. */
    suspend fun fetchProtocols(body: RequestBody): Response<List<Protocol>>

    suspend fun fetchCashConfig(body: RequestBody): Response<CashConfig>

    /** Answers the new withdrawal record. */
    suspend fun withdraw(body: RequestBody): Response<Record>

    /** A draw after a watched ad: answers the prize, or code 403 when no draw is left today. */
    suspend fun draw(body: RequestBody): Response<Coupon>
}

/** LotteryServer over HTTPS: each call posts to its path under [baseUrl] and reads the JSON envelope back. */
class HttpLotteryServer(
    private val baseUrl: String = BASE_URL,
    private val client: OkHttpClient = OkHttpClient()
) : LotteryServer {

    override suspend fun request(body: ByteArray): Response<PrizeGuide> = post("lottery/guide", body)

    override suspend fun fetchToken(body: RequestBody): Response<String> = post("lottery/token", body)

    override suspend fun fetchCoupons(body: ByteArray): Response<Coupons> = post("lottery/coupons", body)

    override suspend fun obtainValidCode(body: RequestBody): Response<Any?> = post("lottery/code/send", body)

    override suspend fun verifyValidCode(body: RequestBody): Response<Any?> = post("lottery/code/verify", body)

    override suspend fun queryRecords(body: RequestBody): Response<Records> = post("lottery/records", body)

    override suspend fun fetchProtocols(body: RequestBody): Response<List<Protocol>> = post("lottery/protocols", body)

    override suspend fun fetchCashConfig(body: RequestBody): Response<CashConfig> = post("lottery/cash/config", body)

    override suspend fun withdraw(body: RequestBody): Response<Record> = post("lottery/withdraw", body)

    override suspend fun draw(body: RequestBody): Response<Coupon> = post("lottery/draw", body)

    private suspend inline fun <reified T> post(path: String, body: Any): Response<T> {
        val payload = if (body is ByteArray) {
            body.toRequestBody(OCTET)
        } else {
            Gson().toJson(body).toRequestBody(JSON)
        }
        val text = withContext(Dispatchers.IO) {
            client.newCall(Request.Builder().url(baseUrl + path).post(payload).build()).execute().use {
                if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code} for $path")
                it.body!!.string()
            }
        }
        return Gson().fromJson(text, object : TypeToken<Response<T>>() {}.type)
    }

    companion object {
        const val BASE_URL = "https://lottery.example:8301/"
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private val OCTET = "application/octet-stream".toMediaType()
    }
}
