/*
 * Tracks page numbers and accumulated items for paged loading, counting up from a start page or,
 * if reversed, down toward zero. A loadNext value of false means a refresh from the start.
 */
package com.norrovo.app.shared.core

class Pager<T>(val maxPageSize: Int, val reversed: Boolean = false) {
  private var startPage = 1
  private var page = startPage
  private var isLastPage = false

  val items = ArrayList<T>()

  fun resetToStartPage(startPage: Int) {
    this.startPage = startPage
    this.page = startPage
  }

  fun getNextPage(loadNext: Boolean): Int {
    return if (reversed) {
      if (loadNext) page - 1 else startPage
    } else {
      if (loadNext) page + 1 else startPage
    }
  }

  fun isLastPage(loadNext: Boolean): Boolean {
    return isLastPage && loadNext
  }

  fun getPageSize(loadNext: Boolean): Int {
    return if (reversed) {
      maxPageSize
    } else {
      // A refresh refetches every page loaded so far in one request: at page 3 with maxPageSize
      // 20, it asks for 60 items.
      if (loadNext) maxPageSize else maxPageSize * page
    }
  }

  fun nextPage(loadNext: Boolean, pageItems: List<T>): List<T> {
    if (!loadNext) {
      if (reversed) clear() else items.clear()
      items.addAll(pageItems)
      return ArrayList(items)
    }

    isLastPage = pageItems.isEmpty()
    // Reversed paging stops only once page reaches 0 or below, even when the fetched page is
    // empty.
    if (reversed) isLastPage = page <= 0

    if (!isLastPage) {
      page = if (reversed) page - 1 else page + 1
      items.addAll(pageItems)
    }

    return ArrayList(items)
  }

  fun clear() {
    page = startPage
    isLastPage = false
    items.clear()
  }
}
