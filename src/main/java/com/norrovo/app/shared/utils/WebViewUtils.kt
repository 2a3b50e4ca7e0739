/*
 * Builds JavaScript call strings from Kotlin values and runs them in a WebView, to push theme
 * colors and dark mode into the loaded page. callJsFunction formats each argument through
 * formatJsArg, which quotes strings via escapeForJavaScript; setTheme reuses it, while
 * setThemeMode sends a raw script.
 */
package com.norrovo.app.shared.utils

import android.webkit.ValueCallback
import android.webkit.WebView

import com.norrovo.app.shared.ui.Theme
import com.norrovo.app.shared.ui.ThemeMode
import com.norrovo.app.shared.ui.toHex

import timber.log.Timber

/**
 * Backslashes are doubled first so the backslashes added by later replacements are not doubled
 * again; for example it's becomes it\'s.
 */
private fun escapeForJavaScript(input: String): String {
    return input
        .replace("\\", "\\\\")  // Escape backslashes
        .replace("\"", "\\\"")  // Escape double quotes
        .replace("'", "\\'")    // Escape single quotes
        .replace("\n", "\\n")   // Escape newlines
        .replace("\r", "")      // Remove carriage returns
}

/**
 * Other objects become single-quoted string literals, so 3 stays 3 but "3" becomes '3'.
 */
private fun formatJsArg(arg: Any?): String = when (arg) {
    null -> "null"
    is Number, is Boolean -> arg.toString()
    else -> "'${escapeForJavaScript(arg.toString())}'"
}

fun WebView.callJsFunction(
    functionName: String,
    vararg args: Any?,
    resultCallback: ((String) -> Unit)? = null
) {
    val argumentsString = args.joinToString(", ") { formatJsArg(it) }
    val javascriptCodeToRun = "$functionName($argumentsString);"
    Timber.d("callJsFunction: $javascriptCodeToRun")
    evaluateJavascript(
        javascriptCodeToRun,
        resultCallback?.let { innerCallback ->
            ValueCallback<String> { result -> innerCallback(result) }
        }
    )
}

fun WebView.setTheme(theme: Theme) {
    this.callJsFunction(
        "setTheme",
        *arrayOf(
            theme.background.toHex(),
            theme.text.toHex(),
            theme.textGrey.toHex()
        )
    )
}

fun WebView.setThemeMode(themeMode: ThemeMode) {
    val javaScriptCommand = if (themeMode == ThemeMode.DARK) {
        "document.body.classList.add('dark');"
    } else {
        "document.body.classList.remove('dark');"
    }
    this.evaluateJavascript(javaScriptCommand, null)
}
