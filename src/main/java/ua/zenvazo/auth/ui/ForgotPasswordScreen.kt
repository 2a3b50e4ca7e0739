package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * Has no fields; its default serial name is the fully qualified class name.
 */
@Serializable
public data object ForgotPasswordScreen
