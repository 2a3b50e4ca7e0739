/*
 * Draws the payment-system card at an index of a lazy list, stores the clicked system in the
 * shared selection, and adds an 8 dp gap after every card but the last.
 */
package ua.zenvazo.balance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.zenvazo.pay.PaySystem

@Composable
fun LazyItemScope.PayMethodItem(
    index: Int,
    paySystems: List<PaySystem>,
    selected: MutableState<PaySystem?>
) {

    val system = paySystems[index]

    PaySystemCard(
            modifier = Modifier.size(94.dp),
            paySystem = system,
            selected = selected.value?.id == system.id
        ) {
            selected.value = system
        }

    if(index < paySystems.lastIndex) {
        Spacer(modifier = Modifier.width(8.dp))
    }

}
