/*
 * Drives a simulated connection progress from the core service state. An observer registered at
 * construction starts the waiting phase on connecting, switches to the connected phase on
 * connected, and resets on disconnected. Each phase advances through ticks posted on a main-thread
 * handler and published as ProgressState. Every phase change first removes the pending ticks, so
 * only one phase runs at a time.
 */
package com.galvozo.ai.proxy.coreservice

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvozo.ai.proxy.MainApplication
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager
import com.galvozo.tahiti.constants.CoreServiceStateConstants

/**
 * 连接过程中的模拟进度：跟随核心服务状态。
 * Connecting gives state 1, then state 2 whose progress climbs while the connection is awaited; once connected,
 * state 3 climbs to 100, then it is idle (state 0) again. Disconnected resets it.
 */
class FakeConnectingProgressManager private constructor() {

    /**
     * progress is a percentage from 0 to 100.
     */
    class ProgressState(val state: Int, val progress: Float)

    private val handler = Handler(Looper.getMainLooper())
    private val _stateLiveData = MutableLiveData(ProgressState(0, 0f))
    val stateLiveData: LiveData<ProgressState> get() = _stateLiveData

    private var waitingForConnecting = false
    private var progressingAfterConnected = false
    private var progress = 0f

    init {
        // observeForever has no owner, so this observer lives as long as the singleton; LiveData
        // also requires it to be registered on the main thread.
        TahitiCoreServiceStateInfoManager.getInstance(MainApplication.getContext()).coreServiceStateAsLiveData
            .observeForever { state ->
                when {
                    // The flag keeps repeated connecting states from restarting the progress at 0.
                    CoreServiceStateConstants.isConnecting(state.state) && !waitingForConnecting -> startWaiting()
                    // A connected state only counts after a waiting phase, so a service that is
                    // already connected at start does not play the finishing run.
                    CoreServiceStateConstants.isConnected(state.state) && waitingForConnecting -> finishAfterConnected()
                    CoreServiceStateConstants.isDisconnected(state.state) -> reset()
                }
            }
    }

    fun isWaitingForConnecting(): Boolean = waitingForConnecting

    fun isProgressingAfterConnected(): Boolean = progressingAfterConnected

    private fun startWaiting() {
        handler.removeCallbacksAndMessages(null)
        waitingForConnecting = true
        progress = 0f
        _stateLiveData.value = ProgressState(1, progress)
        // From 0, steps of 3 every 100 ms reach the 90 cap after 30 ticks, about 3 seconds. The
        // progress then holds there until the connection arrives.
        tick(2, WAITING_STEP, WAITING_LIMIT)
    }

    private fun finishAfterConnected() {
        handler.removeCallbacksAndMessages(null)
        waitingForConnecting = false
        progressingAfterConnected = true
        // Continues from wherever waiting stopped: from 90, steps of 5 reach 100 in 2 ticks, and
        // from 30 in 14.
        tick(3, CONNECTED_STEP, 100f)
    }

    /** Raises the progress by step each tick, up to limit; state 3 then goes idle. */
    private fun tick(state: Int, step: Float, limit: Float) {
        // minOf clamps the last step, so progress lands exactly on limit and the loop ends.
        progress = minOf(progress + step, limit)
        _stateLiveData.value = ProgressState(state, progress)
        if (progress < limit) {
            handler.postDelayed({ tick(state, step, limit) }, TICK_MILLIS)
        } else if (state == 3) {
            progressingAfterConnected = false
            // The idle state keeps progress at 100 rather than zeroing it.
            _stateLiveData.value = ProgressState(0, progress)
        }
    }

    private fun reset() {
        handler.removeCallbacksAndMessages(null)
        waitingForConnecting = false
        progressingAfterConnected = false
        progress = 0f
        // Skips the publish when already idle, so a repeated disconnected state does not notify
        // observers again. An idle value left at 100 by a finished run stays published as it is.
        if (_stateLiveData.value?.state != 0) {
            _stateLiveData.value = ProgressState(0, progress)
        }
    }

    companion object {
        private const val TICK_MILLIS = 100L
        private const val WAITING_STEP = 3f
        private const val WAITING_LIMIT = 90f
        private const val CONNECTED_STEP = 5f

        private var instance: FakeConnectingProgressManager? = null

        /**
         * This singleton has no lock, and its construction registers a LiveData observer, so the
         * first call has to be on the main thread.
         */
        fun getInstance(): FakeConnectingProgressManager =
            instance ?: FakeConnectingProgressManager().also { instance = it }
    }
}
