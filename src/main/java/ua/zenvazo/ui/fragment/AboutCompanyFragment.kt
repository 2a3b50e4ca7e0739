/*
 * Displays an about-the-company screen whose texts all come from LocalePackage keys. Four
 * underlined license lines and a details button forward their clicks to a Moxy presenter. The
 * presenter answers by calling openBrowser or openInAppBrowser with a URL. initView wires these
 * listeners and schedules a YouTube player that is added to a frame shortly afterwards, while
 * initToolbar publishes the toolbar settings through the shared main view model.
 */
package ua.zenvazo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentAboutCompanyBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.AboutCompanyPresenter
import ua.zenvazo.mvp.view.AboutCompanyView
import ua.zenvazo.utils.LocalePackage

class AboutCompanyFragment : BaseFragment<FragmentAboutCompanyBinding>(), AboutCompanyView {

	private val presenter by moxyPresenter { AboutCompanyPresenter() }

	override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
		FragmentAboutCompanyBinding.inflate(inflater, parent, false)

	override fun initView() {
		initListeners()
		initYouTubeVideo()
	}

	override fun initToolbar(toolbar: ToolbarEntity) {
		// The passed entity gets the back button, the icon and a localized title, which is empty
		// if the key has no text, and is then set as the value of mainViewModel.toolbarEntity.
		mainViewModel.toolbarEntity.apply {
			toolbar.isBackButtonEnabled = true
			toolbar.iconResId = R.drawable.ic_menu_about_company
			toolbar.title = LocalePackage.getLocaleText("about_us__about_company") ?: ""
			value = toolbar
		}
	}

	override fun initTexts() {
		super.initTexts()
		binding.run {
			tvAboutCompanyShortDescription.text = LocalePackage.getLocaleText("about_us__page_descr")
			// The description key holds HTML; compact mode turns its tags into spans with single
			// line breaks between blocks, and a missing key gives empty text.
			tvAboutCompanyDescription.text = Html.fromHtml(
				LocalePackage.getLocaleText("about_company__description") ?: "",
				Html.FROM_HTML_MODE_COMPACT
			)
			tvAboutCompanyEvolutionTitle.text = LocalePackage.getLocaleText("about_us__evolution")
			tvAboutEstDescription.text = LocalePackage.getLocaleText("about_us__text")
			tvAboutCompanyEstTitle.text = LocalePackage.getLocaleText("company__evolution_headline1")
			tvAboutCompanyNewLevelTitle.text = LocalePackage.getLocaleText("company__evolution_headline2")
			tvAboutNewLevelDescription.text = LocalePackage.getLocaleText("company__evolution_text2")
			tvAboutCompanyBingoTitle.text = LocalePackage.getLocaleText("company__evolution_headline3")
			tvAboutBingoDescription.text = LocalePackage.getLocaleText("company__evolution_text3")
			tvAboutCompanyGoodLuckTitle.text = LocalePackage.getLocaleText("company__evolution_headline4")
			tvAboutGoodLuckDescription.text = LocalePackage.getLocaleText("company__evolution_text4")
			tvAboutCompanyFavGameTitle.text = LocalePackage.getLocaleText("company__evolution_headline5")
			tvAboutFavGameDescription.text = LocalePackage.getLocaleText("company__evolution_text5")
			tvAboutCompanyWhatNumbersSay.text = LocalePackage.getLocaleText("about_us__numbers")
			tvAboutCompanyMillions.text = LocalePackage.getLocaleText("company__millions_text")
			tvAboutCompanyWins.text = LocalePackage.getLocaleText("about_us__wins_text")
			tvAboutCompanyJackpots.text = LocalePackage.getLocaleText("company__jackpots_text")
			tvAboutCompanyUniqLottery.text = LocalePackage.getLocaleText("company__lottery_text")
			btnAboutCompanyDetails.text = LocalePackage.getLocaleText("company__detailed")
			tvAboutCompanyLicenseTitle.text = LocalePackage.getLocaleText("company__licenses")
			tvAboutCompanyLicense.text = LocalePackage.getLocaleText("about_us__what_about_license_text")
			// Each license title gets a span underlining it from 0 to its full length, so these
			// clickable lines look like links.
			tvAboutCompanyLicenseOne.text = SpannableString(LocalePackage.getLocaleText("company__license1")).apply {
				setSpan(UnderlineSpan(), 0, length, 0)
			}
			tvAboutCompanyLicenseTwo.text = SpannableString(LocalePackage.getLocaleText("company__license2")).apply {
				setSpan(UnderlineSpan(), 0, length, 0)
			}
			tvAboutCompanyLicenseThree.text = SpannableString(LocalePackage.getLocaleText("company__license3")).apply {
				setSpan(UnderlineSpan(), 0, length, 0)
			}
			tvAboutCompanyLicenseFour.text = SpannableString(LocalePackage.getLocaleText("company__license4")).apply {
				setSpan(UnderlineSpan(), 0, length, 0)
			}
		}
	}

	override fun openBrowser(url: String) {
		// An implicit VIEW intent hands the URL to whichever external app handles it, unlike
		// openInAppBrowser, which stays in the app's own navigation.
		startActivity(Intent(Intent.ACTION_VIEW).apply {
			data = Uri.parse(url)
		})
	}

	override fun openInAppBrowser(url: String) {
		// Does nothing when the fragment has no view, because BrowserFragment.start needs a view
		// to navigate from.
		view?.let { BrowserFragment.start(it, url) }
	}

	private fun initListeners() {
		with(binding) {
			btnAboutCompanyDetails.setOnClickListener { presenter.onDetailsClick() }
			tvAboutCompanyLicenseOne.setOnClickListener { presenter.onLicenseOneClick() }
			tvAboutCompanyLicenseTwo.setOnClickListener { presenter.onLicenseTwoClick() }
			tvAboutCompanyLicenseThree.setOnClickListener { presenter.onLicenseThreeClick() }
			tvAboutCompanyLicenseFour.setOnClickListener { presenter.onLicenseFourClick() }
		}
	}

	private fun initYouTubeVideo() {
		val rootView = binding.root
		Handler(Looper.getMainLooper()).postDelayed({
			// If the view was destroyed or replaced during the 200 ms delay, the captured root no
			// longer matches and the callback returns before touching binding or requireContext.
			if (view !== rootView) return@postDelayed
			val youTubePlayerView = YouTubePlayerView(requireContext())
			// Registering the player view as an observer of the fragment's lifecycle lets the
			// player follow those lifecycle events without manual calls.
			this@AboutCompanyFragment.lifecycle.addObserver(youTubePlayerView)
			youTubePlayerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
				override fun onReady(youTubePlayer: YouTubePlayer) {
					super.onReady(youTubePlayer)
					val videoId = "WqRf06aeH0Y"
					// cueVideo loads the fixed video at 0 seconds without starting playback, so it
					// waits for the user to press play.
					youTubePlayer.cueVideo(videoId, 0f)
				}
			})
			binding.frameLayoutYoutubePlayerAboutCompany.addView(youTubePlayerView)
		}, 200L)
	}

	companion object {
		/**
		 * Uses the menu graph's action to this screen, so navigation only succeeds while the
		 * current destination is the menu fragment.
		 */
		fun start(view: View) =
			view.findNavController().navigate(MenuFragmentDirections.actionMenuToAboutCompanyFragment())
	}
}
