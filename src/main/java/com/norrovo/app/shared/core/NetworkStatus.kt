/*
 * Three connectivity states; UNDEFINED lasts until a check or callback finds a network.
 */
package com.norrovo.app.shared.core

enum class NetworkStatus { UNDEFINED, CONNECTED, DISCONNECTED }
