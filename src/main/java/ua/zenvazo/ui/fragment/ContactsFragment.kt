/*
 * Fills the contacts screen and turns taps on the hotline and on the Telegram, Instagram, Facebook
 * and email icons into presenter calls. The fragment forwards clicks without deciding anything
 * itself. The three open methods of the view contract convert a URL, an email address or a phone
 * number into a system intent and start it. Static texts and the toolbar title come from
 * `LocalePackage` keys.
 */
package ua.zenvazo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentContactsBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.ContactsPresenter
import ua.zenvazo.mvp.view.ContactsView
import ua.zenvazo.utils.LocalePackage

class ContactsFragment : BaseFragment<FragmentContactsBinding>(), ContactsView {

    /* Mvp fields
    ------------------------------------------------------------------------------------------ */

    private val presenter by moxyPresenter { ContactsPresenter() }


    /* View binding
    ------------------------------------------------------------------------------------------ */

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentContactsBinding.inflate(inflater, container, false)


    /* View
    ------------------------------------------------------------------------------------------ */

    override fun initView() {
        binding.run {
            tvContactsHotLine.setOnClickListener {
                presenter.onHotLinePhoneClick()
            }

            ivContactsTelegram.setOnClickListener {
                presenter.onTelegramClick()
            }

            ivContactsInstagram.setOnClickListener {
                presenter.onInstagramClick()
            }

            ivContactsFacebook.setOnClickListener {
                presenter.onFacebookClick()
            }

            ivContactsEmail.setOnClickListener {
                presenter.onEmailClick()
            }
        }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {
        // Besides filling the passed entity, this fragment also publishes it through the main view
        // model's shared `toolbarEntity`, which `CheckMyselfResultsFragment` does not do.
        val sharedToolbar = mainViewModel.toolbarEntity

        toolbar.isBackButtonEnabled = true
        toolbar.iconResId = R.drawable.ic_menu_contacts
        // `getLocaleText` may return null, in which case the title becomes an empty string.
        toolbar.title = LocalePackage.getLocaleText("nav__contacts") ?: ""

        sharedToolbar.value = toolbar
    }

    override fun initTexts() {
        super.initTexts()

        binding.run {
            tvContactsOffice.text = LocalePackage.getLocaleText("contacts__office")
            tvContactsAddress.text = LocalePackage.getLocaleText("contacts__address")
            tvContactsHotlineTitle.text = LocalePackage.getLocaleText("contacts__hotline")
        }
    }


    /* Local
    ------------------------------------------------------------------------------------------ */

    override fun openLink(url: String) {
        // A plain view intent, so whichever app handles the URL's scheme opens it.
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).also {
            startActivity(it)
        }
    }

    override fun openEmailClient(email: String) {
        // `SENDTO` with a `mailto` URI built by `fromParts` matches only email apps; the chooser
        // is given an empty title.
        Intent.createChooser(Intent(Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", email, null)), "").also {
            startActivity(it)
        }
    }

    override fun openCallClient(phone: String) {
        // `ACTION_DIAL` only prefills the dialer and leaves placing the call to the user, so no
        // call permission is involved.
        Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)).also {
            startActivity(it)
        }
    }
}
