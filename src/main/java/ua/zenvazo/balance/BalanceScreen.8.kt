package ua.zenvazo.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.zenvazo.ui.IncrementButton
import ua.zenvazo.ui.MoneyTextField

/**
 * Infinite defaults leave the balance and both limits unbounded when the caller omits them.
 */
@Composable
fun SumLayout(
	modifier: Modifier = Modifier,
	validated: MutableState<Boolean>,
	sum: MutableState<Money>,
	balance: Double = Double.POSITIVE_INFINITY,
	minLimit: Double = Double.NEGATIVE_INFINITY,
	maxLimit: Double = Double.POSITIVE_INFINITY,
	onFocusChanged: (Boolean) -> Unit = {},
	showLimits: Boolean,
	autoFillMaxBalance: Boolean
) {

	/** If a specific amount is selected using the increment buttons, tracks which one */
	val selectedIndex: MutableState<Int> = rememberSaveable {
		// -1 means no increment button is selected; rememberSaveable keeps the choice across
		// configuration changes.
		mutableStateOf(-1)
	}

	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {

		/** Current sum to show in the text field */
		val sumValue: Money = sum.value

		// Keyed on sum, so the same callback instance is reused across recompositions and is
		// rebuilt only when a different state object is passed in.
		val onValueChange: (Money) -> Unit = remember(sum) {
			{ newValue: Money ->
				sum.value = newValue
			}
		}

		MoneyTextField(
			money = sumValue,
			onMoneyChanged = onValueChange,
			balance = balance,
			minLimit = minLimit,
			maxLimit = maxLimit,
			validated = validated,
			onFocusChanged = onFocusChanged,
			showLimits = showLimits,
			autoFillMaxBalance = autoFillMaxBalance
		)

		Spacer(Modifier.height(16.dp))

		Row(
			modifier = Modifier,
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {

			// The four buttons share selectedIndex and carry distinct indices 0 to 3; equal 0.25
			// weights split the width left after the 8dp spacers evenly.
			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 50,
				max = balance,
				index = 0,
				selectedIndex = selectedIndex
			)

			Spacer(Modifier.width(8.dp))

			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 100,
				max = balance,
				index = 1,
				selectedIndex = selectedIndex
			)

			Spacer(Modifier.width(8.dp))

			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 200,
				max = balance,
				index = 2,
				selectedIndex = selectedIndex
			)

			Spacer(Modifier.width(8.dp))

			IncrementButton(
				modifier = Modifier.weight(weight = 0.25f),
				value = sum,
				increment = 500,
				max = balance,
				index = 3,
				selectedIndex = selectedIndex
			)
		}
	}
}
