/*
 * States reported for the tracked download, mapped from the system download service.
 */
package com.norrovo.app.shared.core

enum class DownloadStatus {
    NONE,
    CONNECTING,
    IN_PROGRESS,
    FAILED,
    SUCCESSFUL,
}
