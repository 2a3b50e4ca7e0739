package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CodeTextField
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextSpannable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.navigatePop
import ua.zenvazo.modules.provideSmsViewModel
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.sms.SmsResult
import ua.zenvazo.utils.collectResult

@Composable
fun WithdrawConfirmScreen(
    args: WithdrawConfirmScreen,
    modifier: Modifier = Modifier,
    payViewModel: PayViewModel,
) {
    val navigation = LocalHomeNavigation.current
    val smsViewModel = provideSmsViewModel()
    // Drives the button's loading indicator while a pay request is running.
    val loading by payViewModel.loading.collectAsStateWithLifecycle()

    val amount = args.amount
    val name = args.name
    val surname = args.surname
    val card = args.card

    var code by remember { mutableStateOf("") }
    // Passed as a MutableState, so CodeTextField and the button read the same instance.
    val isError = remember { mutableStateOf(false) }
    // InfoDialog receives the state itself rather than a Boolean.
    val showWithdrawSuccessDialog = remember { mutableStateOf(false) }

    // Both vals are assigned in every branch; any channel other than EMAIL or SMS gets empty text
    // and no highlighted destination.
    val messageText: String
    val payDestinationParam: String
    when (args.otpChannel) {
        OtpChannel.EMAIL -> {
            messageText = "Лист з кодом підтвердження було надіслано \n" +
                    "на e-mail ${args.email}. \nБудь ласка, введіть код з листа"
            // The destination is the same string placed in messageText, so the Span below can
            // style it in bold.
            payDestinationParam = args.email
        }
        OtpChannel.SMS -> {
            messageText = "SMS з кодом підтвердження було надіслано \n" +
                    "на номер ${args.phone}. \nБудь ласка, введіть код з SMS"
            payDestinationParam = args.phone
        }
        else -> {
            messageText = ""
            payDestinationParam = ""
        }
    }

    // A received SMS code overwrites whatever the user has typed in the field.
    smsViewModel.collectResult {
        if (it is SmsResult.SmsCode) {
            code = it.code
        }
    }

    // The success dialog is shown only for WithdrawBalanceConfirm; other pay results are ignored
    // here.
    payViewModel.collectResult {
        if (it is PayResult.WithdrawBalanceConfirm) {
            showWithdrawSuccessDialog.value = true
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp), // Отступы
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Заголовок
        Header1(text = "Вивести ${amount.formatMoney(" грн")} грн на карту")

        Spacer(modifier = Modifier.height(32.dp))

        // Основное содержимое 1
        TextSpannable(
            text = messageText,
            spans = listOf(
                Span(payDestinationParam, TextStyle.body2Bold)
            ),
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Код
        CodeTextField(
            code = code,
            onCodeChanged = {
                code = it
            },
            validated = isError
        )

        Spacer(modifier = Modifier.height(32.dp))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                payViewModel.withdrawBalanceConfirm(
                    name, surname, args.email, card, code
                )
            },
            text = "Підтвердити",
            enabled = isError.value,
            loading = loading
        )
    }

    InfoDialog(
        show = showWithdrawSuccessDialog,
        title = "Успіх",
        message = "Кошти було успішно направлено"
    ) {
        // The balance is refreshed before popping back to BalanceGraph, and this runs only from
        // the dialog callback after a confirmed withdrawal.
        payViewModel.refreshBalance()
        navigation.navigatePop(BalanceGraph)
    }
}
