package com.norrovo.app.shared.analyze

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Composable destination content that shows the analyze game screen.
internal object ComposableSingletonsAnalyzeScreen {
  /**
   * The back stack entry is ignored, so the screen takes no navigation arguments.
   */
  internal val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AnalyzeGameScreen()
  }
}
