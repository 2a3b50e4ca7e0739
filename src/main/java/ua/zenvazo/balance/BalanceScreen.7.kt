package ua.zenvazo.balance

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.verticalScrollbar
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.showRedirectDialog
import ua.zenvazo.core.AppClientConfig
import ua.zenvazo.pay.PayViewModel

@Composable
fun IncomeTabContent(
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel,
    onFocusChanged: (hasFocus: Boolean) -> Unit
) {
    val context = LocalContext.current
    val navController = LocalHomeNavigation.current
    val loading by payViewModel.loading.collectAsStateWithLifecycle()
    val paySystems by payViewModel.balancePaySystems.collectAsStateWithLifecycle()
    // Mirrors the pay loading flag into the home screen's loader. It is set during composition, so
    // it is re-applied on every recomposition.
    homeViewModel.showLoading.value = loading
    val balancePaySystem = payViewModel.balancePaySystem
    val income = payViewModel.income
    // Remembered so it survives recomposition. SumLayout receives this state and sets it; the
    // button reads it to decide whether it is enabled.
    val formValid = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScrollbar(rememberScrollState())
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = "Вкажіть суму поповнення",
                color = LocalTheme.current.text,
                style = TextStyle.body1Bold
            )
            Spacer(Modifier.height(16.dp))
            // With no pay system selected, both limits fall back to 0.0.
            SumLayout(
                validated = formValid,
                sum = income,
                balance = Double.MAX_VALUE,
                minLimit = balancePaySystem.value?.minAmount ?: 0.0,
                maxLimit = balancePaySystem.value?.maxAmount ?: 0.0,
                onFocusChanged = onFocusChanged,
                showLimits = false,
                autoFillMaxBalance = false
            )
            Spacer(Modifier.height(16.dp))
        }
        PayMethods(paySystems = paySystems, selected = balancePaySystem)
        Spacer(Modifier.height(16.dp))
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = { payViewModel.payBalance(income.value.toDouble().toString(), 0) },
            text = "Поповнити",
            enabled = formValid.value && balancePaySystem.value != null && income.value.toDouble() > 0,
            vibroType = VibroType.MEDIUM_CLICK
        )
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 32.dp)
        ) {
            balancePaySystem.value?.let { ps ->
                // Limits are shown for every pay system except the balance itself
                if (ps.id != PAY_METHOD_ID_BALANCE) {
                    Text(
                        text = "Поточні ліміти:\nмін: ${ps.minAmount.formatMoney()}, макс: ${ps.maxAmount.formatMoney()} - ${ps.title}",
                        color = LocalTheme.current.textGrey,
                        textAlign = TextAlign.Start,
                        style = TextStyle.body2.copy(fontSize = 12.sp)
                    )
                    Spacer(Modifier.height(16.dp))
                }
            }
            // Tapping this text opens the redirect dialog for the top-up rules link.
            TextResizable(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .click {
                        context.showRedirectDialog(
                            navController,
                            AppClientConfig.UNL_BALANCE_IN_RULES
                        )
                    },
                text = "Детальніше про умови поповнення коштів",
                style = TextStyle.body1Link,
                color = LocalTheme.current.text,
                textAlign = TextAlign.Center,
                maxLines = 1
            )
            Spacer(Modifier.height(64.dp))
        }
    }
}
