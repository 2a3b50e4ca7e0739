/*
 * Receives SMS broadcasts and hands a message text to the onSmsReceived callback; the companion
 * filter is what a caller registers the receiver with.
 */
package ua.zenvazo.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Telephony
import timber.log.Timber

class SmsBroadcastReceiver : BroadcastReceiver() {

    /**
     * Defaults to a no-op, so broadcasts that arrive before a callback is set only get logged.
     */
    var onSmsReceived: (String) -> Unit = {}

    override fun onReceive(context: Context?, intent: Intent) {
        Timber.d("onReceive($intent)")
        if (Telephony.Sms.Intents.SMS_RECEIVED_ACTION == intent.action) {
            val incomingMessages =
                Telephony.Sms.Intents.getMessagesFromIntent(intent)
            // Only a message whose display sender is exactly "UNL" counts, and its body is passed
            // on; when none in the batch matches, the callback still fires with an empty string.
            val incomingNumber =
                incomingMessages.find { it.displayOriginatingAddress == "UNL" }?.messageBody ?: ""
            Timber.d("SMS received=$incomingNumber")
            onSmsReceived(incomingNumber)
        }
    }

    companion object {
        val INTENT_FILTER: IntentFilter =
            IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
    }
}
