/*
 * Links the composable's top and start to the parent's, pinning it to the top-start corner with
 * linkTo's default margin.
 */
package ua.zenvazo.home

import androidx.constraintlayout.compose.ConstrainScope

internal object UserHeaderStartConstraints : (ConstrainScope ) -> Unit{

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = scope.parent.top)
        scope.start.linkTo(anchor = scope.parent.start)
    }
}
