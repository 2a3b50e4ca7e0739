package ua.zenvazo.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** fromHtml over a locale text, which is null for a key the locale package lacks. */
@RunWith(RobolectricTestRunner::class)
class ExtensionKtTest {
    @Test
    fun nullFromHtmlGivesEmptyText() {
        assertEquals("", (null as String?).fromHtml().toString())
    }
}
