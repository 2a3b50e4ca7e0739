/*
 * Holds reusable composable item bodies for a lazy list: fixed-height spacers and one padded
 * section header, each kept in a mutable property that callers share.
 */
package com.norrovo.app.shared.stats

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.Header2

internal object `ComposableSingletons$StatsScreenKt` {
  /**
   * A 16 dp vertical gap; lambda_3 draws the same gap as a separate instance.
   */
  internal var lambda_1: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(16.dp)) }

  /**
   * Header text is fixed here, not passed in; only horizontal padding is applied.
   */
  internal var lambda_2: @Composable LazyItemScope.() -> Unit =
      {
        Header2(
          Modifier.padding(horizontal = 16.dp),
          "Статистика випадань"
        )
      }

  internal var lambda_3: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(16.dp)) }

  internal var lambda_4: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(32.dp)) }

  /**
   * lambda_5 through lambda_7 each give the same 48 dp gap.
   */
  internal var lambda_5: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(48.dp)) }

  internal var lambda_6: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(48.dp)) }

  internal var lambda_7: @Composable LazyItemScope.() -> Unit =
      { Spacer(modifier = Modifier.height(48.dp)) }
}
