/*
 * A trailing-icon click callback whose body is empty, so clicks change nothing.
 */
package com.norrovo.app.shared.ui

private object TrailingIconOnClick : () -> Unit {
    override fun invoke() {}
}
