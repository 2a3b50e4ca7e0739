/*
 * Declares OK and continue click callbacks, each receiving a nullable request code.
 */
package ua.zenvazo.mvp.view

interface AlertDialogCallbackContract {

    fun onOkClick(requestCode: Int?)

    fun onContinueClick(requestCode: Int?)
}
