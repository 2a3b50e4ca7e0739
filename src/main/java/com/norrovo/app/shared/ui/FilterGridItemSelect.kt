package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

// Click handler for a filter grid item: marks the item's tag as selected.
internal fun filterGridItemSelect(
  selectedTag: MutableState<Enum<*>>,
  item: FilterGridItem,
): () -> Unit = {
  selectedTag.value = item.tag
}
