/*
 * Click action that opens the shared redirect dialog for the check-ticket address from
 * AppClientConfig. It keeps the context and nav controller that the dialog needs.
 */
package ua.zenvazo.scanner

import android.content.Context
import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.showRedirectDialog
import ua.zenvazo.core.AppClientConfig

internal class ScannerLotteryInfoScreenCheckTicketRedirect(
    private val context: Context,
    private val navigation: NavHostController,
) : () -> Unit {
    override fun invoke() = context.showRedirectDialog(navigation, AppClientConfig.UNL_CHECK_TICKET)
}
