package ua.zenvazo.sms

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Listens to incoming SMS while the view model lives and emits the digits of each code message
 * as SmsResult.SmsCode.
 */
class SmsViewModelImpl(context: Context) : SmsViewModel() {

    private val appContext = context.applicationContext

    private val smsBroadcastReceiver = SmsBroadcastReceiver().apply {
        onSmsReceived = { message ->
            // Messages from other senders arrive here as an empty text and carry no code.
            Regex("\\d{4,}").find(message)?.value?.let { code ->
                launch { resultFlow.emit(SmsResult.SmsCode(code)) }
            }
        }
    }

    init {
        ContextCompat.registerReceiver(
            appContext,
            smsBroadcastReceiver,
            SmsBroadcastReceiver.INTENT_FILTER,
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun onCleared() {
        appContext.unregisterReceiver(smsBroadcastReceiver)
    }
}
