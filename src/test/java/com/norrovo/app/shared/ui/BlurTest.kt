package com.norrovo.app.shared.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.TestHostActivity
import com.norrovo.app.shared.home.BlurItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Blur's layers on a density-2 screen: the caller's modifier sizes and places the whole, the sharp item sits on its px rect. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class BlurTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit) {
        TestHostActivity.register()
        ActivityScenario.launch(TestHostActivity::class.java).onActivity { it.setContent { content() } }
    }

    @Test
    fun paddingOfTheModifierInsetsTheContentOnce() {
        show { Blur(modifier = Modifier.padding(10.dp)) { Box(Modifier.size(20.dp).testTag("content")) } }
        compose.onNodeWithTag("content").assertLeftPositionInRootIsEqualTo(10.dp)
    }

    @Test
    fun blurItemCoversItsPixelRect() {
        val rect = Rect(Offset(30f, 40f), Size(100f, 60f))
        show { Blur(blurItem = BlurItem(rect) { Box(Modifier.fillMaxSize().testTag("item")) }) { } }
        assertEquals(rect, compose.onNodeWithTag("item").fetchSemanticsNode().boundsInRoot)
    }
}
