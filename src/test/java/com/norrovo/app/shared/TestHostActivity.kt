package com.norrovo.app.shared

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.norrovo.app.shared.core.BaseActivity
import com.norrovo.app.shared.modules.provideDownloadManager
import com.norrovo.app.shared.modules.provideNetworkManager
import org.robolectric.Shadows.shadowOf

/** A BaseActivity to host one shared screen (the kit's clicks reach the activity for vibration and popups). */
class TestHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        networkManager = provideNetworkManager(this)
        downloadManager = provideDownloadManager(this)
    }

    companion object {
        /** Makes the activity resolvable, as a manifest entry would. */
        fun register() = ApplicationProvider.getApplicationContext<Context>().let {
            shadowOf(it.packageManager).addActivityIfNotPresent(ComponentName(it, TestHostActivity::class.java))
        }
    }
}
