package com.norrovo.app.shared.ui

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertLeftPositionInRootIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.TestHostActivity
import com.norrovo.app.shared.core.ComposeLocals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The kit's text field laid out with the caller's modifier, as the code screens pass it. */
@RunWith(RobolectricTestRunner::class)
class TextFieldsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun paddingOfTheModifierInsetsTheFieldOnce() {
        TestHostActivity.register()
        ActivityScenario.launch(TestHostActivity::class.java).onActivity {
            it.setContent {
                ComposeLocals(lightTheme(), false) {
                    Box(Modifier.width(300.dp)) { BaseTextField(modifier = Modifier.padding(horizontal = 32.dp), value = "", onValueChange = {}) }
                }
            }
        }
        compose.onNode(hasSetTextAction()).assertLeftPositionInRootIsEqualTo(32.dp).assertWidthIsEqualTo(236.dp)
    }
}
