package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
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
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.BaseTextField
import com.norrovo.app.shared.ui.InfoDialog
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.Span
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.formatMoney
import ua.zenvazo.pay.PayResult
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.utils.collectResult

@Composable
fun PromoCodeTabContent(payViewModel: PayViewModel) {
    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    // Delegated to state held in the view model, so each edit in the field writes straight back to
    // payViewModel.promoCode.
    var promoCode by payViewModel.promoCode
    var bonusActivationSum by remember { mutableStateOf(0.0) }
    val isShowBonusDialog = remember { mutableStateOf(false) }

    payViewModel.collectResult {
        when (it) {
            is PayResult.ActivatePromoCode -> {
                // The sum is stored before the dialog flag is set, so the dialog's body and span
                // show this activation's amount rather than the initial 0.0.
                bonusActivationSum = it.sum
                isShowBonusDialog.value = true
            }

            else -> Unit
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(
                rememberScrollState()
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = "Введіть промокод",
            style = TextStyle.header2,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(16.dp))

        BaseTextField(value = promoCode, onValueChange = {
            promoCode = it
        }, hint = "Промокод")

        Spacer(modifier = Modifier.height(16.dp))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                payViewModel.activatePromoCode(promoCode)
            },
            text = "Зарахувати",
            enabled = promoCode.isNotEmpty(),
            loading = loading
        )
    }

    // The span text is built with the same formatMoney call as the body, so the bold styling
    // matches the sum shown in the body text.
    InfoDialog(
        show = isShowBonusDialog,
        title = "Вітаємо!",
        message = "На ваш бонусний рахунок зараховано ${bonusActivationSum.formatMoney()}",
        spans = listOf(
            Span(
                text = bonusActivationSum.formatMoney(),
                style = TextStyle.dialogBodyBold
            ),
        )
    )
}
