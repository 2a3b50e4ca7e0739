package com.norrovo.app.shared.ui

// Returns the given offset unchanged.
internal val tabsIndexIdentity2: (Int) -> Int = { it }
