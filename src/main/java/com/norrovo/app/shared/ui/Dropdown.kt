/*
 * Renders a tap-to-open selection field: a rounded box shows the selected item's title or a hint,
 * and tapping it toggles an animated, height-capped list of items. The component never stores the
 * selection itself. It finds the selected item by comparing each item's tag with selectedTag. An
 * item click only closes the list and runs that item's onClick, so the caller must change
 * selectedTag there for the shown title to change. Open state lives in one remembered boolean that
 * drives the header text, the arrow rotation and the list visibility.
 */
package com.norrovo.app.shared.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.vibrate

@Composable
fun Dropdown(
    modifier: Modifier = Modifier,
    items: List<DropdownItem>,
    selectedTag: Any?,
    hint: String,
    maxHeight: Dp = 100.dp,
){

    val context = LocalContext.current
    // Whether the list is open. It starts closed, the box click flips it, and any item click sets
    // it back to false.
    val dropdownMenuState = remember { mutableStateOf(false) }
    // Item whose tag matches selectedTag, or null when none does
    val selectedItem: DropdownItem? = run {
        remember(selectedTag, items) { items.find { it.tag == selectedTag } }
    }

    // The arrow angle animates between 0 and 180 degrees as the list opens and closes, so the icon
    // points the other way while open.
    val rotationState by animateFloatAsState(if (dropdownMenuState.value) 180f else 0f, label = "rotate")

    // Hint colouring depends only on whether an item matched, not on whether the list is open.
    val isHintShown = selectedItem==null
    val cornerRadius = 16.dp

    // The corner radius doubles as inner padding, so the content clears the 16 dp rounded corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(LocalTheme.current.line)
            .clickable {
                context.vibrate()
                dropdownMenuState.value = !dropdownMenuState.value
            }
            .padding(cornerRadius)
    ){
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ){
            // The header is blank while the list is open. When closed it shows the matched title,
            // falling back to the hint if that title is null or nothing matched.
            val text = if(dropdownMenuState.value) ""
                else if(selectedItem!=null) selectedItem.title ?: hint
                else hint
            val textColor = if(isHintShown) LocalTheme.current.textGrey else LocalTheme.current.text
            Text(text, style = TextStyle.body1, color = textColor)
            Spacer(Modifier.weight(1f))
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_dropdown_menu),
                null, tint = LocalTheme.current.textGrey,
                modifier = Modifier.rotate(rotationState)
            )
        }

        // The list is capped at maxHeight (100 dp by default) and expands and fades in when
        // opened.
        AnimatedVisibility(
            visible = dropdownMenuState.value,
            modifier = Modifier.heightIn(max = maxHeight),
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            Column(
                modifier = Modifier
                    .verticalScrollbar(rememberScrollState())
                    .padding(vertical = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // On click the order is vibrate, close the list, then hand control to the item's
                // own onClick.
                items.forEach {item ->
                    DropdownMenuItem(
                        text = { Text(text = item.title, style = TextStyle.body1, color = LocalTheme.current.text) },
                        onClick= {
                            context.vibrate()
                            dropdownMenuState.value = false
                            item.onClick()
                        },
                        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
                    )
                }
            }
        }
    }
}

@Composable
@PreviewLayout
fun Preview_Dropdown(){

    // Starts with tag 0, which matches the first item, so the field shows Home rather than the
    // hint.
    var selectedItem by remember { mutableStateOf(DropdownItem(0, "Home") {}) }

    PreviewLayout {
        // These items have empty onClick lambdas, so picking one closes the list but the header
        // keeps showing Home.
        Dropdown(
            items = listOf(
                DropdownItem(0, "Home") {},
                DropdownItem(1, "User") {},
                DropdownItem(2, "Tickets") {},
                DropdownItem(3, "Results") {},
            ),
            selectedTag = selectedItem.tag,
            hint = "Select Screen",
        )
    }
}
