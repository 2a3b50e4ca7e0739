package com.norrovo.app.shared.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// 按钮样式定义
open class ButtonStyle(
    val normal: ButtonColor,
    val pressed: ButtonColor,
    val disabled: ButtonColor,
    val cornerRadius: CornerRadius = CornerRadius.Zero,
    val stroke: DrawStyle = Fill,
    val border: BorderStroke? = null,
    val shadow: ButtonShadow?= null,
)
