/*
 * Builds the app's Compose buttons on one shared pattern. A remembered pressed flag is handed to
 * the click modifier and picks among a style's normal, pressed and disabled colours, while 100 ms
 * tweens animate the colour, the gradient and a press scale. BaseButton turns a ButtonStyle into a
 * chain of shadow, gradient, fill or border modifiers, and it shows a spinner instead of its
 * content while loading. TextButton puts text inside BaseButton, and the named Primary, Outline,
 * Secondary, Lottery, Add and Combination buttons only choose a style, padding or layout.
 * ImageButton, the colour-only TextButton overload, BackButton and CircleGradientBox repeat the
 * pressed-flag and scale logic on their own, without BaseButton.
 */
package com.norrovo.app.shared.ui

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.PreviewLayout
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.animateGradientLinearAsState
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.onBackPressedDefault
import com.norrovo.app.shared.utils.shadowBlurred

/**
 * Draws a styled, clickable box and passes the chosen ButtonColor to content, so children can use
 * its text colour and text style. While loading is true, the box is not clickable, shows the
 * pressed colours and replaces content with a spinner.
 */
@Composable
fun BaseButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    style: ButtonStyle,
    enabled: Boolean = true,
    loading: Boolean = false,
    spinnerColor: Color = LocalTheme.current.background,
    vibroType: VibroType = VibroType.NONE,
    content: @Composable BoxScope.(ButtonColor) -> Unit
) {
    // Pressed flag. It is remembered per call site, and only the click modifier receives it, so
    // any pressed look starts there.
    val state = remember { mutableStateOf(false) }
    // Loading beats disabled, which beats pressed. For example, loading=true with enabled=false
    // still selects style.pressed.
    val buttonColor = when {
      loading -> style.pressed
      !enabled -> style.disabled
      state.value -> style.pressed
      else -> style.normal
    }

    // Only the x part of cornerRadius is used, so every corner gets the same size.
    val shape = RoundedCornerShape(CornerSize(style.cornerRadius.x))
    val primaryColor = buttonColor.color
    val gradientLinear = buttonColor.gradient
    // Animations need a non-null target, so a missing colour animates toward transparent and a
    // missing gradient animates toward Gradients.grey. These fallbacks are never drawn, because
    // the modifiers below check the raw nullable values.
    val backgroundColor = animateColorAsState(
      primaryColor ?: Colors.transparent,
      animationSpec = tween(100)
    )
    val animGradientLinear = animateGradientLinearAsState(
      gradientLinear ?: Gradients.grey,
      animationSpec = tween(100)
    )
    // Shrinks to 95% while pressed. Scale is a draw layer and does not change the measured size,
    // so neighbouring layout does not move.
    val scale by animateFloatAsState(
      targetValue = if (state.value) 0.95f else 1f,
      animationSpec = tween(100)
    )
    // The chain is built in a fixed order: scale, shadow, gradient, then a fill or stroke border,
    // then an extra border. Click is added last, in Box's modifier.
    var modifierBase = modifier.scale(scale)
    style.shadow?.let { shadow ->
        modifierBase = modifierBase.then(
            Modifier
              .shadowBlurred(
                color = shadow.color,
                alpha = shadow.colorAlpha,
                borderRadius = style.cornerRadius.x.dp,
                blurRadius = shadow.blurRadius,
                offsetX = shadow.offsetX,
                offsetY = shadow.offsetY
              )
        )
    }
    // The gradient is added only when the current state has one, with the style's corner radius
    // and stroke passed along.
    gradientLinear?.let {
        modifierBase = modifierBase.then(
            Modifier.gradientLinear(animGradientLinear, cornerRadius = style.cornerRadius, style = style.stroke)
        )
    }
    val drawStyle = style.stroke
    // With a Stroke draw style, the colour becomes a border whose width is the stroke width
    // divided by 2.5 and read as dp. For example, Stroke(width = 5f) gives a 2.dp border.
    if (primaryColor != null && drawStyle is Stroke) {
        modifierBase = modifierBase.then(
            Modifier.border(width = (drawStyle.width / 2.5f).dp,
                color = backgroundColor.value,
                shape = shape)
        )
    }
    // Any other draw style fills the rounded shape with the animated colour. A state with both a
    // colour and a gradient gets both layers.
    if (primaryColor != null && drawStyle !is Stroke) {
        modifierBase = modifierBase.then(Modifier.background(backgroundColor.value, shape = shape))
    }
    // An explicit style border is added on top of the fill or stroke, in the same shape.
    style.border?.let {
        modifierBase = modifierBase.then(Modifier.border(it, shape))
    }

    // Click always receives the normal colour, whatever the current state. It is disabled while
    // loading as well as when enabled is false.
    Box(modifier = modifierBase.click(
      onClick = onClick,
      state = state,
      color = style.normal.color,
      enabled = !loading && enabled,
      type = vibroType
    ), contentAlignment = Alignment.Center) {
        // The spinner is padded 8dp, and the early return skips content. The box therefore sizes
        // to the spinner unless modifier fixes its size.
        if (loading) {
            CircularProgressIndicator(
              modifier = Modifier.padding(8.dp),
              color = spinnerColor
            )
            return@Box
        }

        content(buttonColor)
    }
}

/**
 * UI button with text
 */
@Composable
fun TextButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  enabled: Boolean = true,
  style: ButtonStyle,
  contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
  text: String,
  loading: Boolean = false,
  resizable: Boolean = true,
  vibroType: VibroType = VibroType.NONE,
  spinnerColor: Color = LocalTheme.current.background
) {
    // Text colour and style come from the ButtonColor chosen by BaseButton, so they follow the
    // pressed and disabled states. resizable picks TextResizable over plain Text, and both are
    // held to one line.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        style = style,
        enabled = enabled,
        loading = loading,
        spinnerColor = spinnerColor,
        vibroType = vibroType
    ) { buttonColor ->
        if (resizable) {
            TextResizable(
              modifier = Modifier.padding(contentPadding),
              text = text,
              color = buttonColor.textColor,
              style = buttonColor.textStyle,
              maxLines = 1
            )
        } else {
            Text(
              modifier = Modifier.padding(contentPadding),
              text = text,
              color = buttonColor.textColor,
              style = buttonColor.textStyle,
              maxLines = 1
            )
        }
    }
}

/**
 * Button with image
 */
@Composable
fun ImageButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  painter: Painter,
  contentDescription: String? = null,
  enabled: Boolean = true,
  style: ButtonStyle = ButtonStyle(
        normal = ButtonColor(color = Colors.blue1, textStyle = TextStyle.buttonSmall),
        pressed = ButtonColor(color = DarkColors.blue2, textStyle = TextStyle.buttonSmall),
        disabled = ButtonColor(color = LocalTheme.current.buttonDisabled, textStyle = TextStyle.buttonSmall),
    ),
) {
    // Same priority as BaseButton but without loading: disabled, then pressed, then normal.
    val state = remember { mutableStateOf(false) }
    val buttonColor = when {
        !enabled -> style.disabled
        state.value -> style.pressed
        else -> style.normal
    }
    // A null colour animates toward transparent and a null gradient toward grey, but only non-null
    // values are applied below.
    val color = animateColorAsState(buttonColor.color ?: Colors.transparent, tween(100))
    val gradientLinearCompose = buttonColor.gradient
    val gradientLinear = animateGradientLinearAsState(gradientLinearCompose ?: Gradients.grey, tween(100))
    val scale by animateFloatAsState(
        targetValue = if (state.value) 0.95f else 1f,
        animationSpec = tween(100)
    )

    // The gradient is added without a corner radius. No shadow, fill or border from the style is
    // applied here, unlike BaseButton.
    val modifierBase = modifier
      .scale(scale)
      .then(if (gradientLinearCompose != null) Modifier.gradientLinear(gradientLinear) else Modifier)


    // style.normal needs a colour, or a gradient with at least one colour; otherwise the !! or the
    // index throws. This value goes to click whatever the state.
    val imageColor = style.normal.color ?: style.normal.gradient!!.colors[0]
    // The image is tinted with the animated colour only when the current state has a colour. A
    // gradient-only state leaves the painter's own colours.
    Image(
      painter = painter,
      contentDescription = contentDescription,
      modifier = modifierBase.click(
        onClick = onClick,
        state = state,
        color = imageColor,
        enabled = enabled
      ),
      colorFilter = buttonColor.color?.let { ColorFilter.tint(color = color.value) }
    )
}



/**
 * Text with no background. It picks among three colours, animates between them over 100 ms and
 * scales to 95% on press. textAlign defaults to the alignment carried by the given text style.
 */
@Composable
fun TextButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  style: androidx.compose.ui.text.TextStyle,
  enabled: Boolean = true,
  textAlign: TextAlign = style.textAlign,
  defaultColor: Color = Colors.blue1,
  pressedColor: Color = DarkColors.blue2,
  disabledColor: Color = LocalTheme.current.textGrey,
  maxLines: Int = Int.MAX_VALUE,
) {
  val state = remember { mutableStateOf(false) }
  val scale by animateFloatAsState(
    targetValue = if (state.value) 0.95f else 1f,
    animationSpec = tween(100)
  )

  // Disabled wins over pressed. For example, enabled=false while the flag is set still shows
  // disabledColor.
  val color by animateColorAsState(
    targetValue = when {
      !enabled -> disabledColor
      state.value -> pressedColor
      else -> defaultColor
    },
    animationSpec = tween(100)
  )
  val modifierInternal = modifier.scale(scale)
  // Click gets no colour here, unlike the boxed buttons.
  TextResizable(
    modifier = modifierInternal.click(
      onClick = onClick,
      state = state,
      enabled = enabled,
    ),
    text = text,
    style = style,
    color = color,
    textAlign = textAlign,
    maxLines = maxLines
  )
}

/**
 * A row holding a back icon and an optional label. The default action passes the current Context
 * and navController to onBackPressedDefault. There is no enabled parameter, so the row is always
 * clickable.
 */
@Composable
fun BackButton(modifier: Modifier = Modifier, navController: NavHostController, onBackPressed: (Context) -> Unit = { ctx -> onBackPressedDefault(ctx, navController) }, showText: Boolean = true) {
    // Context is read during composition so the click lambda, which runs later, can pass it to
    // onBackPressed.
    val context = LocalContext.current
    // Fixed Colors.text, not a theme value, is used for the icon tint, the label and the click
    // colour.
    val color = Colors.text

    val state = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (state.value) 0.95f else 1f,
        animationSpec = tween(100)
    )
    val modifierInternal = modifier.scale(scale)

    Row(
        modifier = modifierInternal.click(
          onClick = { onBackPressed(context) },
          state = state,
          color = color,
        ),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = color))

        // Without text only the icon remains; the 4dp spacer appears only together with the label.
        if (showText) {
            Spacer(Modifier.width(4.dp))
            TextResizable(
                text = "Назад",
                style = TextStyle.body1,
                color = color
            )
        }
    }
}

/**
 * UI button with text
 */
@Composable
fun PrimaryButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  loading: Boolean = false,
  vibroType: VibroType = VibroType.NONE,
  textPadding: PaddingValues = PaddingValues(horizontal = 36.dp, vertical = 14.dp),
) {
  // Large wrapper with 36 by 14 dp default padding and resizable text. The spinner takes the theme
  // background colour from TextButton's default.
  TextButton(
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    style = primaryButtonStyle(),
    contentPadding = textPadding,
    text = text,
    loading = loading,
    vibroType = vibroType
  )
}

/**
 * UI button with text
 */
@Composable
fun SmallPrimaryButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  loading: Boolean = false,
  resizable: Boolean = true,
  vibroType: VibroType = VibroType.NONE,
  textPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
) {
    // Small wrapper with 16 by 8 dp padding. It is the only wrapper here that exposes resizable.
    TextButton(
        modifier = modifier,
      onClick = onClick,
      enabled = enabled,
      style = smallPrimaryButtonStyle(),
      contentPadding = textPadding,
      text = text,
      loading = loading,
      resizable = resizable,
      vibroType = vibroType
    )
}

/**
 * UI button with text
 */
@Composable
fun OutlineButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  loading: Boolean = false,
  vibroType: VibroType = VibroType.NONE,
  textPadding: PaddingValues = PaddingValues(horizontal = 36.dp, vertical = 14.dp),
) {
  // Outline styles pass the theme text colour for the spinner, instead of the background colour
  // that the other wrappers inherit.
  val spinnerColor = LocalTheme.current.text
    TextButton(
        modifier = modifier,
      onClick = onClick,
      enabled = enabled,
      style = outlineButtonStyle(),
      contentPadding = textPadding,
      text = text,
      loading = loading,
      vibroType = vibroType,
      spinnerColor = spinnerColor
    )
}

/**
 * UI button with text
 */
@Composable
fun SmallOutlineButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  loading: Boolean = false,
  vibroType: VibroType = VibroType.NONE,
  textPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
) {
  // Same spinner colour rule as OutlineButton, with small padding.
  val spinnerColor = LocalTheme.current.text
    TextButton(
        modifier = modifier,
      onClick = onClick,
      enabled = enabled,
      style = smallOutlineButtonStyle(),
      contentPadding = textPadding,
      text = text,
      loading = loading,
      vibroType = vibroType,
      spinnerColor = spinnerColor
    )
}

/**
 * UI button with text
 */
@Composable
fun SecondaryButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  loading: Boolean = false,
  vibroType: VibroType = VibroType.NONE,
  textPadding: PaddingValues = PaddingValues(horizontal = 36.dp, vertical = 14.dp),
) {
  // Same as PrimaryButton except for the style.
  TextButton(
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    style = secondaryButtonStyle(),
    contentPadding = textPadding,
    text = text,
    loading = loading,
    vibroType = vibroType
  )
}

/**
 * UI button with text
 */
@Composable
fun SmallSecondaryButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  loading: Boolean = false,
  vibroType: VibroType = VibroType.NONE,
  textPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
) {
    TextButton(
        modifier = modifier,
      onClick = onClick,
      enabled = enabled,
      style = smallSecondaryButtonStyle(),
      contentPadding = textPadding,
      text = text,
      loading = loading,
      vibroType = vibroType
    )
}

/**
 * UI button with text
 */
@Composable
fun LotteryButton(
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  text: String,
  enabled: Boolean = true,
  color: Color,
  gradient: GradientLinear,
  textPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
) {
  // The style is built from the caller's colour and gradient. Loading and vibroType stay at
  // TextButton's defaults, so this button never shows a spinner.
  TextButton(
    modifier = modifier,
    onClick = onClick,
    enabled = enabled,
    style = lotteryButtonStyle(color, gradient),
    contentPadding = textPadding,
    text = text,
  )
}

@Composable
fun AddRowButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconRes: Int,
    text: String,
    enabled: Boolean = true
) {
    // Icon and label sit in a row, both tinted with the current state's text colour, inside the
    // add-button style.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        style = addButtonStyle(),
        enabled = enabled
    ) { buttonColor ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = 6.dp)
                .padding(horizontal = 16.dp)
        ) {
            // Scaling to 85% shrinks the drawn icon but not its layout slot, so the 8dp gap is
            // measured from the unscaled bounds.
            Image(imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier.scale(.85f),
                colorFilter = ColorFilter.tint(buttonColor.textColor)
            )

            Spacer(Modifier.width(8.dp))

            TextResizable(
                text = text,
                color = buttonColor.textColor,
                style = buttonColor.textStyle,
                maxLines = 1
            )
        }
    }
}

@Composable
fun AddColumnButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconRes: Int,
    text: String,
    enabled: Boolean = true,
    imageHeightPadding: Dp = 12.dp,
    padding: PaddingValues = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)
) {
    // Stacks the icon over the label. imageHeightPadding sets the gap between them, and padding
    // sets the outer inset.
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        style = addButtonStyle(),
        enabled = enabled
    ) { buttonColor ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(padding)
        ) {
            Image(imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier.scale(.85f),
                colorFilter = ColorFilter.tint(buttonColor.textColor)
            )

            Spacer(Modifier.height(imageHeightPadding))

            TextResizable(
                text = text,
                color = buttonColor.textColor,
                style = buttonColor.textStyle,
                maxLines = 1
            )
        }
    }
}

@Composable
fun CombinationButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    iconRes: Int,
    text: String,
    enabled: Boolean = true,

    defaultIconColor: Color? = null,
    disabledIconColor: Color? = null,

    imageHeightPadding: Dp = 8.dp,
    padding: PaddingValues = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp)

) {
    // The icon colour is recomputed only when enabled or either colour argument changes. A null
    // value, which is the default, falls back to the state's text colour, so only then do pressed
    // and disabled styling reach the icon. For example, enabled=false with disabledIconColor=null
    // tints with the disabled style's textColor.
    val iconColor = remember(enabled, defaultIconColor, disabledIconColor) { mutableStateOf(if (enabled) defaultIconColor else disabledIconColor) }
    BaseButton(
        modifier = modifier,
        onClick = onClick,
        style = combinationButtonStyle(),
        enabled = enabled
    ) { buttonColor ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(padding)
        ) {
            Image(imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier.scale(.85f),
                colorFilter = ColorFilter.tint(iconColor.value ?: buttonColor.textColor),
            )

            Spacer(Modifier.height(imageHeightPadding))

            TextResizable(
                text = text,
                color = buttonColor.textColor,
                style = buttonColor.textStyle,
                maxLines = 1
            )
        }
    }

}


/**
 * Circular gradient button that grows to 110% on press, where the other buttons here shrink.
 * Content is centred and receives no colour information.
 */
@Composable
fun CircleGradientBox(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  defaultGradientLinear: GradientLinear = Gradients.blue1,
  pressGradientLinear: GradientLinear = Gradients.blue2,
  disabledGradientLinear: GradientLinear = Gradients.grey,
  onClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  val state = remember { mutableStateOf(false) }
  // Chooses the disabled, then pressed, then default gradient, animated over 100 ms.
  val animGradientLinear = animateGradientLinearAsState(
    if (!enabled) disabledGradientLinear
    else if (state.value) pressGradientLinear
      else defaultGradientLinear,
    animationSpec = tween(100)
  )
  val scale by animateFloatAsState(
    targetValue = if (state.value) 1.1f else 1f,
    animationSpec = tween(100)
  )
  // Scale comes first so the circle and its content scale together. Clipping before the gradient
  // keeps the gradient inside the circle.
  val modifierBase = modifier
    .scale(scale)
    .clip(CircleShape)
    .gradientLinear(animGradientLinear)
  Box(
    modifier = modifierBase.click(
      onClick = onClick,
      state = state,
      enabled = enabled
    ),
    contentAlignment = Alignment.Center
  ) {
    content()
  }
}


/**
 * Each preview wraps its button in PreviewLayout, since TextButton's spinner default reads
 * LocalTheme.
 */
@PreviewLayout
@Composable
internal fun Preview_PrimaryButton() {
    PreviewLayout {
        PrimaryButton(
            text = "Primary Button"
        )
    }
}

@PreviewLayout
@Composable
internal fun Preview_SecondaryButton() {
    PreviewLayout {
        SecondaryButton(
            text = "Secondary Button"
        )
    }
}

@PreviewLayout
@Composable
internal fun Preview_TextButton() {
    PreviewLayout {
        // Resolves to the colour-only overload, because style here is a text style rather than a
        // ButtonStyle.
        TextButton(
            style = TextStyle.button,
            text = "Text Button",
        )
    }
}


@PreviewLayout
@Composable
internal fun Preview_ImageButton() {
    PreviewLayout {
        // Uses ImageButton's default style, which reads theme colours, so it needs the
        // PreviewLayout wrapper to supply LocalTheme.
        ImageButton(
            painter = painterResource(id = R.drawable.leagues_dragon),
            contentDescription = "Sample Button",
        )
    }
}
