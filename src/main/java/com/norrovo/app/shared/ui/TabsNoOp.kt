package com.norrovo.app.shared.ui

// Default click handler for the tab row; does nothing.
internal val tabsNoOp: () -> Unit = {}
