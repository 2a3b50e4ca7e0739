package com.norrovo.app.shared.home

import kotlinx.serialization.Serializable

/**
 * A data object has one instance and no fields, so it carries no arguments.
 */
@Serializable
data object SupportScreen
