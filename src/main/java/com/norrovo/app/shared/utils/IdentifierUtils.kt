package com.norrovo.app.shared.utils

import java.security.MessageDigest
import java.util.UUID
import kotlin.random.Random

/**
 * Creates an MD5 hash of the given input string and returns it as a hexadecimal string.
 *
 * @param value The string to hash using MD5.
 * @return The MD5 hash of the input string in hexadecimal format.
 */
@OptIn(ExperimentalStdlibApi::class)
fun md5(value: String): String {
    val messageDigest = MessageDigest.getInstance("MD5")
    // Kotlin encodes the string as UTF-8. The 16-byte digest becomes 32 hex characters.
    val digest = messageDigest.digest(value.toByteArray())
    return digest.toHexString()
}

/**
 * Generate a UUID string
 * @return string value
 */
fun generateUUID() = UUID.randomUUID().toString()

/**
 * Generate a NONCE string
 * @return string value
 */
fun generateNonce() = UUID.randomUUID().toString()

/**
 * Generate ticket temp id
 */
fun generateTempId(token: String): String {
    return md5(token + getCurrentTime() + Random.nextInt(1000))
}

/**
 * Generate ticket id from temp id and index
 */
fun generateTicketId(tempId: String, index: Int): String {
    // The current time is part of the input, so the same tempId and index give a different id in
    // each millisecond.
    return md5(tempId + getCurrentTime() + index)
}
