package ua.zenvazo.limit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.ScreenTitle
import com.norrovo.app.shared.ui.TabItem
import com.norrovo.app.shared.ui.Tabs
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.formatted
import kotlinx.serialization.Serializable
import ua.zenvazo.balance.Money
import ua.zenvazo.balance.toDouble
import ua.zenvazo.modules.provideLimitViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ui.LimitDialog
import ua.zenvazo.ui.MoneyTextField
import ua.zenvazo.utils.collectResult
import java.util.concurrent.TimeUnit

@Serializable
data object LimitScreen

private val LimitPeriod.title: String
    get() = when (this) {
        LimitPeriod.DAY -> "День"
        LimitPeriod.WEEK -> "Тиждень"
        LimitPeriod.MONTH -> "Місяць"
        LimitPeriod.UNKNOWN -> ""
    }

private val LimitPeriod.millis: Long
    get() = TimeUnit.DAYS.toMillis(
        when (this) {
            LimitPeriod.DAY -> 1
            LimitPeriod.WEEK -> 7
            LimitPeriod.MONTH -> 30
            LimitPeriod.UNKNOWN -> 0
        }
    )

/**
 * Responsible gaming: a spending limit for a period and a break from play. The user is the one
 * the pay view model holds.
 */
@Composable
fun LimitScreen(
    homeViewModel: HomeViewModel,
    payViewModel: PayViewModel,
    limitViewModel: LimitViewModel = provideLimitViewModel(),
) {
    val loading by limitViewModel.loading.collectAsStateWithLifecycle()
    val spendingLimit by limitViewModel.spendingLimit.collectAsStateWithLifecycle()
    val gameLimit by limitViewModel.gameLimit.collectAsStateWithLifecycle()
    val gameLimitTime by limitViewModel.gameLimitTime.collectAsStateWithLifecycle()
    val amount = rememberSaveable { mutableStateOf(Money("")) }
    val amountValid = remember { mutableStateOf(false) }
    val spendingPeriod = rememberSaveable { mutableStateOf(LimitPeriod.DAY) }
    val gamePeriod = rememberSaveable { mutableStateOf(LimitPeriod.DAY) }
    val showLimitDialog = remember { mutableStateOf(false) }
    val periods = listOf(LimitPeriod.DAY, LimitPeriod.WEEK, LimitPeriod.MONTH)

    LaunchedEffect(loading) {
        homeViewModel.showLoading.value = loading
    }
    LaunchedEffect(Unit) {
        limitViewModel.refresh()
    }
    limitViewModel.collectResult { }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        ScreenTitle(title = "Відповідальна гра")
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Header2(text = "Ліміт витрат")
            Spacer(Modifier.height(16.dp))
            val spending = spendingLimit
            if (spending != null) {
                Text(
                    text = "Ліміт: ${spending.amount.formatMoney()} (${spending.period.title.lowercase()})\n" +
                            "Витрачено: ${spending.currentAmount.formatMoney()}\n" +
                            "Діє до ${spending.timeUntil.date().formatted("dd.MM.yyyy HH:mm")}",
                    style = TextStyle.body1,
                    color = LocalTheme.current.text,
                )
            } else {
                MoneyTextField(
                    money = amount.value,
                    onMoneyChanged = { amount.value = it },
                    balance = Double.MAX_VALUE,
                    minLimit = 1.0,
                    maxLimit = Double.MAX_VALUE,
                    validated = amountValid,
                    showLimits = false,
                    autoFillMaxBalance = false,
                )
                Spacer(Modifier.height(16.dp))
                Tabs(
                    tabs = periods.map { TabItem(it, it.title) },
                    selectedTabTag = spendingPeriod,
                    fillWidth = true,
                    autoWeight = true,
                )
                Spacer(Modifier.height(16.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { showLimitDialog.value = true },
                    text = "Встановити ліміт",
                    enabled = amountValid.value,
                )
            }
            Spacer(Modifier.height(32.dp))
            Header2(text = "Перерва в грі")
            Spacer(Modifier.height(16.dp))
            val game = gameLimit
            if (game != null) {
                val left = TimeUnit.MILLISECONDS
                Text(
                    text = "Гру призупинено до ${game.timeTo.date().formatted("dd.MM.yyyy HH:mm")}\n" +
                            "Залишилось: ${left.toDays(gameLimitTime)} д. ${left.toHours(gameLimitTime) % 24} год. " +
                            "${left.toMinutes(gameLimitTime) % 60} хв. ${left.toSeconds(gameLimitTime) % 60} с.",
                    style = TextStyle.body1,
                    color = LocalTheme.current.text,
                )
            } else {
                Tabs(
                    tabs = periods.map { TabItem(it, it.title) },
                    selectedTabTag = gamePeriod,
                    fillWidth = true,
                    autoWeight = true,
                )
                Spacer(Modifier.height(16.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        limitViewModel.setGameLimit(payViewModel.email.value, payViewModel.userId.value, gamePeriod.value)
                    },
                    text = "Призупинити гру",
                )
            }
            Spacer(Modifier.height(32.dp))
        }
    }

    if (showLimitDialog.value) {
        LimitDialog(
            show = showLimitDialog,
            limitAmount = amount.value.toDouble(),
            limitTimeTo = System.currentTimeMillis() + spendingPeriod.value.millis,
            onApply = {
                showLimitDialog.value = false
                limitViewModel.setSpendingLimit(
                    payViewModel.email.value,
                    payViewModel.userId.value,
                    amount.value.toDouble(),
                    spendingPeriod.value
                )
            },
            onDismiss = { showLimitDialog.value = false },
        )
    }
}
