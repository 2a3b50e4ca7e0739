/*
 * Shows a game page in a WebView and lets a Moxy presenter drive it. The fragment hands its
 * navigation arguments to the presenter in onCreate, then implements the view callbacks the
 * presenter calls to load HTML or a URL, size the WebView, set titles and toggle buttons and the
 * timers list. WebView history and page-finish events, button clicks and timer taps are forwarded
 * back to the presenter. Full-screen mode keeps the layout unchanged: it rotates the WebView by 90
 * degrees, scales and shifts it, and fades out the other container children. Stopping and
 * destroying the fragment clear the WebView cache, the app cache directory and two WebView
 * databases.
 */
package ua.zenvazo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import moxy.ktx.moxyPresenter
import ua.zenvazo.databinding.FragmentBlitzBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer
import ua.zenvazo.mvp.presenter.blitz.BlitzPresenter
import ua.zenvazo.mvp.view.blitz.BlitzView
import ua.zenvazo.ui.adapter.list.BlitzDrawTimersAdapter
import ua.zenvazo.ui.dialog.NotAuthorizedDialog
import ua.zenvazo.utils.BlitzHelper
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.getColor
import ua.zenvazo.utils.dp
import ua.zenvazo.utils.setGone
import java.io.File

class BlitzFragment : BaseFragment<FragmentBlitzBinding>(), BlitzView {

    companion object {

        /**
         * The generated action takes its arguments in a different order (gameId, isDemo, gameName,
         * initType) than this method's parameters, so keep the mapping aligned when either side
         * changes.
         */
        fun start(navController: NavController, gameId: String, gameName: String, initType: String?, isDemo: Boolean = false) {
            val blitz = BlitzFragmentDirections.actionToBlitz(gameId, isDemo, gameName, initType)
            navController.navigate(blitz)
        }
    }

    private val presenter by moxyPresenter { BlitzPresenter() }

    private val args by navArgs<BlitzFragmentArgs>()
    /**
     * Held by the fragment rather than the binding, so a recreated view reattaches this same
     * adapter together with the data it already holds.
     */
    private val blitzTimersAdapter by lazy { BlitzDrawTimersAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments reach the presenter before any view exists, so view callbacks it issues later
        // can rely on them.
        presenter.initArgs(args)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentBlitzBinding =
        FragmentBlitzBinding.inflate(inflater, parent, false)

    override fun initView() {
        initListeners()
        initTimersRecycler()
    }

    override fun onStop() {
        super.onStop()
        // Passing true also drops the WebView's disk cache. The presenter timer is cancelled here
        // so it does not keep running while the screen is stopped.
        binding.wvBlitzGame.clearCache(true)
        presenter.cancelTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both calls are only hints to the runtime, made before trimCache deletes the cache
        // directory.
        System.runFinalization()
        Runtime.getRuntime().gc()
        trimCache()
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        toolbar.apply {
            // Joins the localized mode label, " - ", and the gameName argument used as a locale
            // key. A missing mode label becomes an empty string.
            title = (LocalePackage.getLocaleText(if (args.isDemo) "blitz__mode_demo_title" else "blitz__mode_cash_title") ?: "") + " - " + "${LocalePackage.getLocaleText(args.gameName ?: "")}"
            isBackButtonEnabled = true
            isIconEnabled = false
            isNavigationToHomeEnabled = true
        }.also {
            mainViewModel.toolbarEntity.value = it
        }
    }

    override fun initTexts() {
        super.initTexts()
        binding.btnBlitzPlayWithCash.text = LocalePackage.getLocaleText("blitz__mode_cash_button")
        binding.btnBlitzPlayWithCashBig.text = LocalePackage.getLocaleText("blitz__mode_cash_button")
    }

    /**
     * Params are read, changed and assigned back because the assignment is what triggers a new
     * layout pass.
     */
    override fun setWebViewHeight(height: Int) {
        val layoutParams = binding.wvBlitzGame.layoutParams
        layoutParams.height = height
        binding.wvBlitzGame.layoutParams = layoutParams
    }

    override fun loadGame(baseUrl: String, content: String, cookies: Map<String, String>) {
        binding.wvBlitzGame.apply {
            // An initial scale of 1 percent, together with overview mode and a wide viewport
            // below, lets the WebView zoom out to fit the page width.
            setInitialScale(1)
            webChromeClient = WebChromeClient()
            settings.allowFileAccess = true
            webViewClient = object: WebViewClient() {
                // This callback also fires for in-page history changes, so the presenter sees URL
                // changes that never start a full page load.
                override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
                    super.doUpdateVisitedHistory(view, url, isReload)
                    presenter.onUrlChanged(url)
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    super.onPageFinished(view, url)
                    presenter.onPageFinished()
                }
            }
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true

            // Cookies are set before the load starts so the first request can carry them.
            BlitzHelper.setCookies(this, baseUrl, cookies)

            // A non-empty baseUrl means content is raw HTML, and baseUrl resolves its relative
            // links. An empty baseUrl means content itself is the URL to load.
            if (baseUrl.isNotEmpty()) {
                loadDataWithBaseURL(baseUrl, content, "text/html", "UTF-8", null)
            } else {
                loadUrl(content)
            }
        }
    }

    override fun animateGameView(toFullScreen: Boolean) {
        val wvGameHeight = binding.wvBlitzGame.measuredHeight.toFloat()
        val wvGameWidth = binding.wvBlitzGame.measuredWidth.toFloat()
        val clContainerHeight = binding.clBlitzContainer.measuredHeight.toFloat()
        val clContainerWidth = binding.clBlitzContainer.measuredWidth.toFloat()

        // Example with a 1080x2000 container and a 1080x600 WebView: scalingFactor is 1080/600 =
        // 1.8, and the rotated width becomes 1080*1.8 = 1944, which fits in 2000, so the scale is
        // 1.8. If that width exceeded the container height, the scale would be
        // containerHeight/webViewWidth instead, so the long side fits the height.
        val scalingFactor = clContainerWidth / wvGameHeight
        val inversionScalingFactor = (clContainerWidth / wvGameHeight) * wvGameWidth

        val animationScaling = getAnimationScale(toFullScreen, inversionScalingFactor, clContainerHeight, scalingFactor, clContainerHeight / wvGameWidth)
        // Moves the WebView's center to the container's vertical center. With the numbers above
        // and top = 200, this gives 2000/2 - 600/2 - 200 = 500.
        val animationTranslationY = getAnimationTranslationY(toFullScreen, clContainerHeight, wvGameHeight)
        val animationTranslationX =
            getAnimationTranslationX(toFullScreen, inversionScalingFactor, animationScaling, clContainerWidth, clContainerHeight, wvGameHeight)
        animateWebView(rotation = if (toFullScreen) 90f else 0f, scaling = animationScaling, translationY = animationTranslationY, translationX = animationTranslationX)

        // Every other container child fades out on entering full screen and back in on leaving it.
        setContainerChildViewVisibility(!toFullScreen)
    }

    /**
     * Which of the two cash buttons follows isVisible depends on the initial mode. The other one
     * always receives false.
     */
    override fun setPlayWithCashVisibility(isVisible: Boolean, isFullScreenInitialMode: Boolean) {
        if (isFullScreenInitialMode) {
            binding.btnBlitzPlayWithCashBig.setGone(isVisible)
            binding.btnBlitzPlayWithCash.setGone(false)
        } else {
            binding.btnBlitzPlayWithCash.setGone(isVisible)
            binding.btnBlitzPlayWithCashBig.setGone(false)
        }
    }

    override fun setTitle(colorRes: Int, langPackageKey: String, gameName: String) {
        binding.tvGameTypeTitle.apply {
            setBackgroundColor(colorRes.getColor())
            text = LocalePackage.getLocaleText(langPackageKey)
        }
        // Runs only if a toolbar entity was already published. Assigning the same mutated object
        // back to value is what notifies observers. The new title holds just the game name,
        // without the mode prefix.
        mainViewModel.toolbarEntity.value?.apply {
            this.title = "${LocalePackage.getLocaleText(gameName)}"
        }?.also {
            mainViewModel.toolbarEntity.value = it
        }
    }

    override fun openNotAuthorizedDialog() {
        NotAuthorizedDialog.show(childFragmentManager)
    }

    override fun loadTimersFromJS() {
    }

    override fun showBlitzTimers(data: List<BlitzDrawTimer>) {
        blitzTimersAdapter.setNewData(data)
    }

    override fun showBlitzTimersList() {
        binding.rvBlitzTimers.setGone(false)
    }

    /**
     * A fresh params object carries no constraints from the inflated layout. A height of 0 is
     * match-constraint, so the 1.78:1 ratio derives the height from the width. The 85dp bottom
     * margin applies only to demo full screen.
     */
    override fun setInitialFullScreenMode(isFullScreen: Boolean, isDemo: Boolean) {
        binding.wvBlitzGame.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT).apply {
            height = if (isFullScreen) ConstraintLayout.LayoutParams.MATCH_PARENT else 0
            setMargins(0, 0, 0, if (isFullScreen && isDemo) 85.dp else 0)
            dimensionRatio = "1.78:1"
        }
        binding.wvBlitzGame.alpha = 1f
        binding.btnBlitzPlayWithCash.alpha = 1f
    }

    private fun initListeners() {
        binding.apply {
            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
            btnFullScreen.setOnClickListener {
                presenter.onOpenFullScreenClick()
            }
            btnFullScreenBig.setOnClickListener {
                presenter.onOpenFullScreenClick()
            }
            btnBlitzPlayWithCash.setOnClickListener {
                presenter.onPlayWithCashClick()
            }
            btnBlitzPlayWithCashBig.setOnClickListener {
                presenter.onPlayWithCashClick()
            }
        }
    }

    private fun initTimersRecycler() {
        binding.rvBlitzTimers.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = blitzTimersAdapter
        }
        // The cache is trimmed before the presenter handles the tapped position.
        blitzTimersAdapter.setOnItemClickListener { _, _, position ->
            trimCache()
            presenter.onTimerClicked(position)
        }
    }

    /**
     * A duration of 0 applies the transform on the next frame. The end actions make each view
     * fully opaque only after its transform is in place.
     */
    private fun animateWebView(rotation: Float, scaling: Float, translationY: Float, translationX: Float) {
        binding.wvBlitzGame.animate().apply {
            rotation(rotation)
            scaleX(scaling)
            scaleY(scaling)
            translationY(translationY)
            translationX(translationX)
            setDuration(0)
            withEndAction {
                binding.wvBlitzGame.alpha = 1f
            }
            start()
        }

        val constraintLayoutWidth = binding.clBlitzContainer.measuredWidth.toFloat()
        binding.btnBlitzPlayWithCash.animate().apply {
            rotation(rotation)
            // Rotation is non-zero only when going to full screen, so every offset below returns
            // to 0 when leaving it.
            translationY(if (rotation != 0f) 200f else 0f)
            // In full screen, shifts the rotated button left by half the container width minus half
            // its own height, which puts it along the left edge.
            translationX(if (rotation != 0f) (constraintLayoutWidth - binding.btnBlitzPlayWithCash.measuredHeight) / -2 else 0f)
            setDuration(0)
            withEndAction {
                binding.btnBlitzPlayWithCash.alpha = 1f
            }
            start()
        }
    }

    private fun getAnimationScale(toFullScreen: Boolean, inversionScalingFactor: Float, clContainerHeight: Float, scalingFactor: Float, fitScalingFactor: Float) =
        when {
            // Leaving full screen always restores scale 1, whatever the measurements are.
            !toFullScreen -> 1f
            inversionScalingFactor <= clContainerHeight -> scalingFactor
            else -> fitScalingFactor
        }

    private fun getAnimationTranslationY(toFullScreen: Boolean, clContainerHeight: Float, wvGameHeight: Float) =
        if (toFullScreen) {
            val half = clContainerHeight / 2 - wvGameHeight / 2
            half - binding.wvBlitzGame.top
        } else 0f

    /**
     * Non-zero only when the fit scale was chosen. It shifts by half the width that the scaled,
     * rotated height leaves unused in the container.
     */
    private fun getAnimationTranslationX(toFullScreen: Boolean, inversionScalingFactor: Float, animationScaling: Float,
                                         clContainerWidth: Float, clContainerHeight: Float, wvGameHeight: Float) =
        if (toFullScreen && inversionScalingFactor > clContainerHeight) {
            (clContainerWidth - wvGameHeight * animationScaling) / 2
        } else 0f

    /**
     * The WebView and the cash button are skipped because animateWebView already moves them. Only
     * alpha changes, so the faded children keep their layout space.
     */
    private fun setContainerChildViewVisibility(isVisible: Boolean) {
        binding.clBlitzContainer.children.forEach { ch ->
            if (ch.id != binding.wvBlitzGame.id && ch.id != binding.btnBlitzPlayWithCash.id) {
                ch.animate().apply {
                    duration = 300
                    alpha(if (isVisible) 1f else 0f)
                    start()
                }
            }
        }
    }

    /**
     * A null context, for example after detaching, makes every step a no-op. Exceptions are
     * swallowed so this cleanup cannot interrupt the lifecycle call or a timer tap.
     */
    private fun trimCache() {
        try {
            val dir: File? = context?.cacheDir
            if (dir != null && dir.isDirectory) {
                deleteDir(dir)
            }
            context?.deleteDatabase("webview.db")
            context?.deleteDatabase("webviewCache.db")
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Depth-first: it empties each subdirectory before deleting it and stops at the first failed
     * delete, leaving entries already removed deleted. A plain file is deleted directly, and a
     * null dir returns true.
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir?.delete() ?: true
    }
}
