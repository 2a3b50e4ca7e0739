/*
 * Runs the login screen: it shows the localized login form, passes user actions to LoginPresenter
 * and carries out the navigation and sign-in commands the presenter sends back through LoginView.
 * Google One Tap sign-in takes this path: onCreate builds the client and request, the presenter
 * calls authViaGoogle, which launches the One Tap UI under REQ_ONE_TAP, and onActivityResult sends
 * the returned Intent to handleGoogleAuthRequestResult, which reports a token or an error code to
 * the presenter. Social sign-in outcomes reach the presenter through the SocialAuthListener
 * callbacks. initGoogleAuth must run before authViaGoogle or handleGoogleAuthRequestResult,
 * because both read lateinit fields that it sets.
 */
package ua.zenvazo.features.auth.login

import android.content.Intent
import android.content.IntentSender
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.findNavController

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException

import moxy.ktx.moxyPresenter

import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentLoginBinding
import ua.zenvazo.features.auth.password_restore.PasswordRestoreFragment
import ua.zenvazo.features.auth.registration.RegistrationFragment
import ua.zenvazo.features.auth.sms_login.SmsLoginFragment
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.model.entity.social.SocialUser
import ua.zenvazo.ui.activity.MainActivity
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.ui.fragment.HomeFragmentDirections
import ua.zenvazo.ui.fragment.StartScreenFragmentDirections
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.setGone
import ua.zenvazo.utils.testLog
import ua.zenvazo.utils.social.SocialAuthListener

// Request code for the One Tap sign-in result
private const val REQ_ONE_TAP = 8

class LoginFragment : BaseFragment<FragmentLoginBinding>(), LoginView, SocialAuthListener {

    /**
     * Inflates with attachToParent set to false, so the view is not attached to parent here.
     */
    override fun createViewBinding(inflater: LayoutInflater,
                                   parent: ViewGroup?): FragmentLoginBinding
            = FragmentLoginBinding.inflate(inflater, parent, false)

    /**
     * Set only in initGoogleAuth from onCreate; reading either field earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    /**
     * Created through Moxy's delegate, which ties the presenter to this fragment's Moxy lifecycle
     * instead of building a new one on every access.
     */
    private val presenter by moxyPresenter { LoginPresenter() }

    companion object {
        /**
         * These entry points differ only in the generated navigation action, and each action
         * belongs to a particular source destination, so the caller must be on the screen that
         * action starts from.
         */
        fun start(view: View) {
            val action = LoginFragmentDirections.actionToLoginFragment()
            view.findNavController().navigate(action)
        }
        fun start(navController: NavController) {
            val action = LoginFragmentDirections.actionToLoginFragment()
            navController.navigate(action)
        }
        fun startFromStartScreen(view: View) {
            val action = StartScreenFragmentDirections.actionStartFragmentToLoginFragment()
            view.findNavController().navigate(action)
        }
        fun startFromHomeScreen(view: View) {
            val action = HomeFragmentDirections.actionHomeFragmentToLoginFragment()
            view.findNavController().navigate(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initGoogleAuth()
    }

    /**
     * Only the One Tap request code is handled; any other result is left to the superclass call
     * above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_ONE_TAP -> handleGoogleAuthRequestResult(data)
        }
    }

    override fun initView() {
        initAuthorizeBtn()
        initForgotPasswordBtn()
        initListeners()
        initTextsStyle()
    }

    /**
     * Each SocialAuthListener outcome goes straight to the presenter, which decides what the
     * screen does next.
     */
    override fun onSuccess(user: SocialUser) = presenter.facebookSignInSucceed(user)
    override fun onCancel() = presenter.facebookSignInCanceled()
    override fun onError() = presenter.facebookSignInError()

    override fun openLoginFacebook() {}
    override fun openRegistration() {
        // If the fragment has no view anymore, the navigation is skipped silently instead of
        // crashing.
        RegistrationFragment.start(view ?: return)
    }

    override fun openRestorePassword() {
        PasswordRestoreFragment.start(view ?: return)
    }

    override fun openHome() {
        // Safe calls make this a no-op when the view is already gone.
        LoginFragmentDirections.actionLoginFragmentToHomeFragment().also { action ->
            view?.findNavController()?.navigate(action)
        }
    }

    override fun restartActivity() {
        // Starts a fresh MainActivity and finishes the current one, so the whole UI is rebuilt
        // rather than only this fragment.
        val intent = Intent(context, MainActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    override fun initTexts() {
        with(binding) {
            tvLoginEnterLogPasLabel.text =
                LocalePackage.getLocaleText("modal__login__enter")
            etLoginPassword.hint =
                LocalePackage.getLocaleText("modal__login__password")
            btnLoginStartWin.text =
                LocalePackage.getLocaleText("modal__login__signin")
            btnGoogleSignIn.text =
                LocalePackage.getLocaleText("modal__login__signup_google")
            tvLoginForgotPassword.text =
                LocalePackage.getLocaleText("modal__login__forgot_password")
            tvLoginNoAccountLabel.text =
                LocalePackage.getLocaleText("modal__login__not_registered")
            tvLoginCreateAccount.text =
                LocalePackage.getLocaleText("modal__login__signup")
            tvLoginNoAccountLabel.text =
                LocalePackage.getLocaleText("modal__login__not_registered")
        }
    }

    /**
     * The progress bar and the Google button get opposite setGone flags here, and both listeners
     * below swap them back once the request settles.
     */
    override fun authViaGoogle(): Unit =
        with(binding) {
            progressBarLogin.setGone(true)
            btnGoogleSignIn.setGone(false)
            // beginSignIn is asynchronous; the result arrives only in one of the two listeners,
            // never as a return value.
            oneTapClient.beginSignIn(signInRequest)
                .addOnSuccessListener { result ->
                    binding.progressBarLogin.setGone(false)
                    try {
                        // The sign-in result comes back later through onActivityResult with
                        // REQ_ONE_TAP; the zeros pass no fill-in Intent and no flag changes.
                        startIntentSenderForResult(
                            result.pendingIntent.intentSender, REQ_ONE_TAP,
                            null, 0, 0, 0, null)
                            binding.btnGoogleSignIn.setGone(true)
                    } catch (e: IntentSender.SendIntentException) {
                        binding.btnGoogleSignIn.setGone(true)
                        showAlertDialog(R.string.error_login_via_google)
                        testLog("Couldn't start One Tap UI: ${e.localizedMessage}")
                    }
                }
                .addOnFailureListener { e ->
                    binding.progressBarLogin.setGone(false)
                    binding.btnGoogleSignIn.setGone(true)
                    showAlertDialog(R.string.error_login_via_google)
                    testLog(e.localizedMessage)
                }
        }


    /**
     * Field text is read when the button is clicked, not when the listener is set, so the
     * presenter gets the current input.
     */
    private fun initListeners() =
        with(binding) {
            btnLoginStartWin.setOnClickListener {
                presenter.loginClicked(
                    binding.etLoginLogin.text.toString(),
                    binding.etLoginPassword.text.toString())
            }
            btnLoginSms.setOnClickListener {
                // Uses the fragment's view; the click is ignored if that view is null.
                SmsLoginFragment.start(view ?: return@setOnClickListener)
            }
            tvLoginForgotPassword.setOnClickListener {
                presenter.forgotPasswordClicked()
            }
            btnLoginSkip.setOnClickListener {
                presenter.skipClicked()
            }
            tvLoginCreateAccount.setOnClickListener {
                presenter.createAccountClicked()
            }
            btnGoogleSignIn.setOnClickListener {
                presenter.googleAuthClicked()
            }
        }


    /**
     * The login screen sets up no toolbar, so the presenter's toolbar data is ignored.
     */
    override fun initToolbar(toolbar: ToolbarEntity) { /* NOTHING */ }

    private fun initAuthorizeBtn() {
        binding.tvLoginCreateAccount.text =
            LocalePackage.getLocaleText("modal__login__signup")
        // OR-ing keeps the existing paint flags, such as antialiasing, and only adds the
        // underline.
        binding.tvLoginCreateAccount.paintFlags =
            binding.tvLoginCreateAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initForgotPasswordBtn() =
        binding.tvLoginForgotPassword.run {
            text = LocalePackage.getLocaleText("modal__login__forgot_password")
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

    private fun initTextsStyle() {
        with(binding) {
            // Both flags are copied from the create-account label, which initView has already
            // underlined through initAuthorizeBtn, so this depends on that call order.
            btnGoogleSignIn.paintFlags = tvLoginCreateAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvLoginSms.paintFlags = tvLoginCreateAccount.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    private fun initGoogleAuth() {
        // requireContext throws if the fragment is not attached; in onCreate it is attached
        // already.
        oneTapClient = Identity.getSignInClient(requireContext())
        // Asks for both saved passwords and Google ID tokens; with filterByAuthorizedAccounts
        // false, every Google account on the device is offered, not only the ones that signed in
        // before.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                .setSupported(true)
                .build())
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                .setServerClientId(getString(R.string.google_auth_app_id))
                .setFilterByAuthorizedAccounts(false)
                .build())
            .build()
    }

    private fun handleGoogleAuthRequestResult(data: Intent?) {
        try {
            // Throws ApiException when the Intent holds no credential, for example after the user
            // cancels; the catch below passes its status code to the presenter.
            val credential = oneTapClient.getSignInCredentialFromIntent(data)
            val idToken = credential.googleIdToken
            // The token, which may be null, goes to the presenter before it is logged, so handling
            // null is up to the presenter.
            presenter.googleAuthSuccess(idToken)
            when {
                idToken != null -> testLog("Got ID token.")
                else -> testLog("No ID token!")
            }
        } catch (e: ApiException) {
            presenter.googleAuthFailed(e.statusCode)
            testLog("Couldn't get credential from result. ${e.localizedMessage}")
        }
    }

}
