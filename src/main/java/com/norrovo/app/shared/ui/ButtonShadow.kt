package com.norrovo.app.shared.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Button Shadow Properties
 */
data class ButtonShadow(
    val color: Color = Colors.shadow, // 阴影颜色
    val colorAlpha: Float = 1f, // 阴影透明度
    val blurRadius: Dp = 0.dp, // 阴影模糊半径
    val offsetX: Dp = 0.dp, // x偏移
    val offsetY: Dp = 0.dp, // y偏移
)
