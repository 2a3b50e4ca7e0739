/*
 * Links the composable's top and end to the parent's, pinning it to the top-end corner with
 * linkTo's default margin.
 */
package ua.zenvazo.home

import androidx.constraintlayout.compose.ConstrainScope

internal object UserHeaderEndConstraints : (ConstrainScope) -> Unit{

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor = scope.parent.top)
        scope.end.linkTo(anchor = scope.parent.end)
    }
}
