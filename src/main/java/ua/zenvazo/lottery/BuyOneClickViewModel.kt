/*
 * Abstract base view model that keeps an observable ticket count for each game, which subclasses
 * read when they carry out the one-click purchase.
 */
package ua.zenvazo.lottery

import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.game.GameId
import ua.zenvazo.pay.PayViewModel

abstract class BuyOneClickViewModel : BaseViewModel() {
    /**
     * A snapshot state map, so composables reading it update when counts change; SUPERLOTO, KENO
     * and MAXIMA each start at 3.
     */
    val perGameCount: SnapshotStateMap<GameId, Int> = mutableStateMapOf<GameId, Int>(
        GameId.SUPERLOTO to 3,
        GameId.KENO to 3,
        GameId.MAXIMA to 3,
    )
    abstract fun buy(context: Context, navigation: NavHostController, payViewModel: PayViewModel)
    /**
     * Empty override: refreshing reloads nothing and leaves the counts as they are.
     */
    override fun refresh() {}
}
