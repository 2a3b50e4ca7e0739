/*
 * Mutable String-to-String map that LanguageRepo fills from the language package JSON.
 */
package com.norrovo.app.shared.locale

class LanguagePackage : HashMap<String, String>()
