package com.norrovo.app.shared.promo.action

/**
 * Action detail data
 */
data class RemoteActionDetail(
    val imageUrl: String,
    val subtitle: String,
    val text: String,
)
