/*
 * Draws text filled with a linear gradient, optionally layered with a blurred shadow copy beneath
 * it and a stroked outline copy above it, all stacked in one Box from the top-start corner.
 * TextNumber applies a fixed number style, gradient, shadow and white outline to an integer, and
 * the preview renders it at 200 dp.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norrovo.app.shared.core.PreviewLayout

@Composable
fun TextGradient(
	modifier: Modifier = Modifier,
	text: String,
	style: androidx.compose.ui.text.TextStyle,
	gradient: GradientLinear,
	shadow: Color? = null,
	shadowBlur: Dp = 0.dp,
	border: Color? = null,
	minLines: Int = 1,
	maxLines: Int = Int.MAX_VALUE,
	content: (@Composable () -> Unit)? = null,
) {
	// Box draws children in declaration order, so the layers go shadow, then content, then
	// gradient fill, then outline; reordering them changes which layer covers which.
	Box(
		modifier = modifier,
		contentAlignment = Alignment.TopStart
	) {

		// Blurred copy of the text, shifted down, acting as a drop shadow
		if (shadow != null) {
			TextResizable(
				modifier = Modifier
					.blur(shadowBlur, BlurredEdgeTreatment.Unbounded)
					.offset(y = 2.dp),
				text = text,
				style = style,
				color = shadow
			)
		}

		// Placed after the shadow but before the fill, so any supplied content appears behind the
		// gradient text.
		content?.invoke()

		TextResizable(
			text = text,
			minLines = minLines,
			maxLines = maxLines,
			style = style.copy(
				brush = Brush.linearGradient(gradient.colors)
			)
		)

		// Stroked copy of the text drawn on top as an outline
		if (border != null) {
			TextResizable(
				text = text,
				style = style.copy(
					drawStyle = Stroke(
						width = 2f,
						miter = 10f,
						join = StrokeJoin.Round
					),
				),
				color = border
			)
		}
	}
}

@Composable
fun TextNumber(
	modifier: Modifier = Modifier,
	number: Int,
	content: (@Composable () -> Unit)? = null,
) {

	val textStyle = TextStyle.number

	TextGradient(
		modifier = modifier,
		text = number.toString(),
		style = textStyle.copy(
			letterSpacing = -10.sp,
			textAlign = TextAlign.Center
		),
		gradient = Gradients.number,
		shadow = Colors.shadow,
		shadowBlur = 4.dp,
		border = Colors.white,
		maxLines = 1,
		content = content,
	)
}


@PreviewLayout
@Composable
fun Preview_TextNumber() {
	PreviewLayout(lightTheme()) {
		TextNumber(
			number = 13,
			modifier = Modifier.size(200.dp)
		)
	}
}
