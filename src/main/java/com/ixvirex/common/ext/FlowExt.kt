package com.ixvirex.common.ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Passes a value on only if more than thresholdMillis have gone by since the last one passed on.
fun <T> Flow<T>.throttleFirst(thresholdMillis: Long): Flow<T> = flow {
    // Starting at zero lets the first value through.
    var lastEmitTime = 0L
    collect { upstream ->
        val currentTime = System.currentTimeMillis()
        // Strictly greater: with 500, a value exactly 500 ms later is dropped; 501 passes.
        if (currentTime - lastEmitTime > thresholdMillis) {
            lastEmitTime = currentTime
            emit(upstream)
        }
    }
}
