package com.norrovo.app.shared.ui

// Returns the given offset negated.
internal val tabsIndexNegated: (Int) -> Int = { -it }
