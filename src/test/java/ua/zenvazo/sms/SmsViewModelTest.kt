package ua.zenvazo.sms

import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsViewModelTest {
    /** An SMS-DELIVER PDU from the alphanumeric sender "UNL" with a UCS-2 text. */
    private fun pdu(text: String): ByteArray {
        val body = text.toByteArray(Charsets.UTF_16BE)
        val head = byteArrayOf(0x00, 0x04, 0x06, 0xD0.toByte(), 0x55, 0x27, 0x13, 0x00, 0x08, 0x52, 0x21, 0x51, 0x01, 0, 0, 0)
        return head + byteArrayOf(body.size.toByte()) + body
    }

    @Test
    fun codeFromTheSmsReachesCollectors() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = SmsViewModelImpl(app)
        val code = async(Dispatchers.Default) { withTimeout(5000) { viewModel.resultFlow.first() } }
        while (viewModel.resultFlow.subscriptionCount.value == 0) Thread.sleep(10)
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu("Код для входу: 12345"))).putExtra("format", "3gpp"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SmsResult.SmsCode("12345"), code.await())
    }
}
