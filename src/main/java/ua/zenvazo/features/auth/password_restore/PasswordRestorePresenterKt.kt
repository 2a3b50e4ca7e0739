/*
 * Request code that marks the success dialog, so the fragment closes the screen.
 */
@file:JvmName("PasswordRestorePresenterKt")

package ua.zenvazo.features.auth.password_restore

const val REQUEST_MAIL_SENT = -1
