/*
 * Single no-argument callback contract; implementers react when onUserDataChanged is invoked.
 */
package ua.zenvazo.mvp.view

interface SetPersonalDataDialogCallbackContract {
    fun onUserDataChanged()
}
