package ua.zenvazo.ui.fragment

/**
 * Request code that identifies the camera permission request in its result.
 */
private const val PERMISSION_CAMERA = 36
