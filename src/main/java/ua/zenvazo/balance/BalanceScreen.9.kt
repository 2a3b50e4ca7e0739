package ua.zenvazo.balance

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.core.PAY_METHOD_ID_BALANCE
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.ResourceImage
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.gradientLinear
import com.norrovo.app.shared.ui.outlineButtonStyle
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import ua.zenvazo.pay.PaySystem

@Composable
fun PayMethods(
    modifier: Modifier = Modifier,
    paySystems: List<PaySystem>,
    selected: MutableState<PaySystem?>
) {
    Column(modifier) {
        Header2(Modifier.padding(horizontal = 16.dp), "Спосіб оплати")
        Spacer(modifier = Modifier.height(16.dp))
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
            items(paySystems.size) { index ->
                val paySys = paySystems[index]
                PaySystemCard(
                    selected = selected.value?.id == paySys.id,
                    paySystem = paySys,
                    onClick = { selected.value = paySys },
                )
            }
        }
    }
}

@Composable
fun PaySystemCard(
    modifier: Modifier = Modifier,
    paySystem: PaySystem,
    selected: Boolean,
    onClick: () -> Unit = {}
) {
    // The click modifier sets this while pressed; it shrinks the card to 0.95 scale.
    val isPressed = remember { mutableStateOf(false) }
    // The balance method is laid out tighter: 8 dp top padding and a 4 dp gap, against 16 dp and
    // 12 dp, so 54 dp sits above the title instead of 70 dp.
    val isBalance = paySystem.id == PAY_METHOD_ID_BALANCE
    // The outline button style must supply a gradient, because the selected border reuses it.
    val selectedStyle = outlineButtonStyle().normal.gradient!!
    // Unselected border blends into the background
    val unSelectedStyle = selectedStyle.copy(colors = selectedStyle.colors.map { LocalTheme.current.background })
    // Both animations use 100 ms, so the border and the press scale change together.
    val borderBrush = animateGradientLinearAsState(targetValue = if (selected) selectedStyle else unSelectedStyle, animationSpec = tween(100))
    val cardScale by animateFloatAsState(targetValue = if (isPressed.value) 0.95f else 1f, animationSpec = tween(100))
    // Scale comes first, so the border and background shrink with the content.
    Column(
        modifier = modifier
            .scale(cardScale)
            .gradientLinear(linear = borderBrush, cornerRadius = CornerRadius(24f), style = Stroke(width = 8f))
            .background(color = LocalTheme.current.type1, shape = RoundedCornerShape(10.dp))
            .padding(top = if (isBalance) 8.dp else 16.dp, bottom = 4.dp)
            .click(onClick = onClick, state = isPressed),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no image URL, the bundled vector is tinted with the text color. Remote images keep
        // their own colors.
        if (paySystem.imageUrl.isEmpty()) {
            Image(
                imageVector = ImageVector.vectorResource(paySystem.imageRes),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(LocalTheme.current.text),
                modifier = Modifier.width(44.dp).height(42.dp),
            )
        } else {
            ResourceImage(
                url = paySystem.imageUrl,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.width(44.dp).height(42.dp),
            )
        }
        Spacer(modifier = Modifier.height(if (isBalance) 4.dp else 12.dp))
        TextResizable(
            text = paySystem.title,
            style = TextStyle.bodySmall,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center
        )
    }
}
