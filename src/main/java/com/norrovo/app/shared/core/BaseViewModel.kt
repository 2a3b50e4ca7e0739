/*
 * Base ViewModel that exposes a shared result stream and two busy flags. Its helpers launch the
 * action in viewModelScope, on Dispatchers.Default unless another context is given. refreshing and
 * loading set their flag true before the action and false after it, and synchronized runs at most
 * one action at a time.
 */
package com.norrovo.app.shared.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

open class BaseViewModel: ViewModel() {
    /**
     * With no replay or buffer, results emitted while nothing collects are dropped.
     */
    val resultFlow = MutableSharedFlow<BaseResult>()
    val refreshing = MutableStateFlow(false)
    val loading = MutableStateFlow(false)

    open fun refresh() = Unit

    protected fun launch(
        context: CoroutineContext = Dispatchers.Default,
        action: suspend () -> Unit,
    ) {
        viewModelScope.launch(context) {
            action()
        }
    }

    protected fun refreshing(
        context: CoroutineContext = Dispatchers.Default,
        action: suspend () -> Unit,
    ) {
        viewModelScope.launch(context) {
            refreshing.value = true
            action()
            refreshing.value = false
        }
    }

    protected fun loading(
        context: CoroutineContext = Dispatchers.Default,
        action: suspend () -> Unit,
    ) {
        viewModelScope.launch(context) {
            loading.value = true
            action()
            loading.value = false
        }
    }

    private val isSyncing = AtomicBoolean(false)
    protected fun synchronized(
        context: CoroutineContext = Dispatchers.Default,
        action: suspend () -> Unit,
    ) {
        // Only the call that flips false to true launches. A second call while the first runs
        // returns without queuing, so two quick taps run the action once.
        if (isSyncing.compareAndSet(false, true)) {
            viewModelScope.launch(context) {
                try {
                    action()
                } finally {
                    isSyncing.set(false)
                }
            }
        }
    }
}
