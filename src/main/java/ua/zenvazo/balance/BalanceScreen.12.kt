package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.TextStyle
import ua.zenvazo.pay.PayViewModel

@Composable
fun HistoryTabContent(payViewModel: PayViewModel) {
    val theme = LocalTheme.current
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    
    val history = payViewModel.history
    // Delegation makes each assignment write straight back into the view model state.
    var historyDateFrom by payViewModel.historyDateFrom
    var historyDateTo by payViewModel.historyDateTo
    
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DateRow(
                Modifier.weight(0.3f),
                historyDateFrom,
                {
                    // The new date is written first, so applyFilters runs after the value is in
                    // place.
                    historyDateFrom = it
                    payViewModel.applyFilters()
                },
                endOfDay = false
            )
            // The weights 0.3, 0.22 and 0.3 are shared in proportion, so the dash gets about 27%
            // of the row; scale stretches it three times wide without changing its layout size.
            Text(
                text = "-",
                modifier = Modifier
                    .weight(0.22f)
                    .scale(3f, 1f),
                color = theme.text,
                textAlign = TextAlign.Center,
                style = TextStyle.body1,
            )
            DateRow(
                Modifier.weight(0.3f),
                historyDateTo,
                {
                    historyDateTo = it
                    payViewModel.applyFilters()
                },
                endOfDay = true
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        LazyColumnScrollable(
            modifier = Modifier.height(screenHeight / 1.5f),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Empty history shows an empty list.
            items(history.size) { index ->
                HistoryItem(paymentHistoryItem = history[index])
            }
        }
    }
}
