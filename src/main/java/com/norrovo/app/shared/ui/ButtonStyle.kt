package com.norrovo.app.shared.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// 按钮样式定义
open class ButtonStyle(
    val defaultColor : ButtonColor,
    val pressedColor : ButtonColor,
    val disabledColor : ButtonColor,
    val cornerRadius: CornerRadius = CornerRadius.Zero,
    val drawStyle: DrawStyle = Fill,
    val border: BorderStroke? = null,
    val shadow: ButtonShadow?= null,
)
