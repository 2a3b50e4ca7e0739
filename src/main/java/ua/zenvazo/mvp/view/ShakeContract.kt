/*
 * Declares a one-method contract whose implementers receive the onShake callback.
 */
package ua.zenvazo.mvp.view

interface ShakeContract {
    fun onShake()
}
