package com.norrovo.app.shared.ui

// Returns the given offset unchanged.
internal val tabsIndexIdentity: (Int) -> Int = { it }
