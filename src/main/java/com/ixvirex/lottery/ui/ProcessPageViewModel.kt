/*
 * Loads withdrawal records page by page from the server into the local database, which is the only
 * source the screen observes through records. Each successful page is inserted, advances page and
 * recomputes hasMore from the server's count against the stored row count.
 */
package com.ixvirex.lottery.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvirex.common.db.entity.Record
import com.ixvirex.lottery.data.RequestBody
import com.ixvirex.lottery.data.RequestHeader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.LotteryHost
import unnamed.LotteryServer
import unnamed.RecordDao

@HiltViewModel
class ProcessPageViewModel @Inject constructor(
    val host: LotteryHost,
    val server: LotteryServer,
    val recordDao: RecordDao
) : ViewModel() {
    private var loading = false
    private var hasMore = true
    var page = 1
    val pageSize = 20
    val records: LiveData<List<Record>> = recordDao.get()

    fun load() {
        // Repeated calls, such as one per records update, do nothing while a request runs or after
        // the last page.
        if (loading || !hasMore) return
        loading = true
        viewModelScope.launch {
            kotlin.runCatching {
                server.queryRecords(
                    RequestBody(
                        header = RequestHeader(
                            chipId = host.vaid()
                        ),
                        body = mapOf("page" to page, "size" to pageSize)
                    )
                ).data
            }.onSuccess { data ->
                data.toString()
                data.list?.let { list ->
                    withContext(Dispatchers.IO) {
                        recordDao.insertAll(list)
                        // Only a response that carries a list moves to the next page. A failure or
                        // a null list keeps page, so the next call requests the same page again.
                        page += 1
                        // With a server count of 45 and 20 rows per page, stored totals of 20 and
                        // 40 leave hasMore true, and 45 turns it false.
                        val size = data.count
                        val total = recordDao.count()
                        "count $total"
                        // More pages exist while the server total exceeds the stored count.
                        hasMore = size > total && list.isNotEmpty()
                    }
                }
                loading = false
            }.onFailure {
                loading = false
            }
        }
    }


}
