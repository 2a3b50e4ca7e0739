/*
 * Click action that opens the shared redirect dialog for the domain address from ClientConfig. It
 * keeps the context and nav controller that the dialog needs.
 */
package ua.zenvazo.scanner

import android.content.Context
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.utils.showRedirectDialog

internal class ScannerLotteryInfoScreenDomainRedirect(
    private val context: Context,
    private val navigation: NavHostController,
) : () -> Unit {
    override fun invoke() = context.showRedirectDialog(navigation, ClientConfig.UNL_DOMAIN)
}
