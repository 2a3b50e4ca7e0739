package com.norrovo.app.shared.ui

// Default click handler for a filter grid card; does nothing.
internal val filterGridCardNoOp: () -> Unit = {}
