/*
 * A marker annotation without members, retained at runtime so it is visible through reflection.
 */
package com.norrovo.app.shared.core

@Retention(AnnotationRetention.RUNTIME)
annotation class PreviewScreen
