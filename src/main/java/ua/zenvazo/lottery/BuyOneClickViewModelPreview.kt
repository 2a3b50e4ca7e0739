/*
 * No-op subclass whose buy ignores its arguments, making no repository or payment calls.
 */
package ua.zenvazo.lottery

import android.content.Context
import androidx.navigation.NavHostController
import ua.zenvazo.pay.PayViewModel

class BuyOneClickViewModelPreview : BuyOneClickViewModel() {
    override fun buy(context: Context, navigation: NavHostController, payViewModel: PayViewModel) {}
}
