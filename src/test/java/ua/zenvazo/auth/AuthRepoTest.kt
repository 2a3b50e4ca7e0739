package ua.zenvazo.auth

import androidx.credentials.CredentialManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.DeviceManager
import com.norrovo.app.shared.core.DevicePreferences
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.modules.provideSharedPreferences
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.auth.google.CredentialPreferences
import ua.zenvazo.auth.google.GoogleAuthManager
import ua.zenvazo.auth.google.GoogleResult
import ua.zenvazo.confirm_register.ConfirmRegister
import ua.zenvazo.confirm_register.ConfirmRegisterRepo
import ua.zenvazo.confirm_register.ConfirmRegisterService
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.user.UserRepo
import ua.zenvazo.user.UserPreferences
import ua.zenvazo.user.UserResult
import ua.zenvazo.user.UserService
import ua.zenvazo.user.UserState
import ua.zenvazo.user.UserDocument

/** Auth and profile jobs through AuthRepo / UserRepo, built as RepoModule builds them, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AuthRepoTest {
    private val server = StubServer()
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = provideSharedPreferences(app).apply { edit().clear().commit() } // held across tests by the module

    // the Retrofit setup of initUnlClient, with the app's AuthInterceptor
    private val client = Retrofit.Builder().baseUrl(server.start())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(AuthPreferences(prefs))).build())
        .build()
    private val authRepo = AuthRepo(
        client.create(AuthService::class.java),
        AuthPreferences(prefs),
        DeviceManager(DevicePreferences(prefs)),
        GoogleAuthManager(app, CredentialManager.create(app), CredentialPreferences(prefs)),
        AnalyticsManager(FirebaseAnalytics.getInstance(app))
    )
    private val userRepo = UserRepo(client.create(UserService::class.java), UserPreferences(prefs))

    @After
    fun stop() = server.shutdown()

    private fun code() = server.outbox.last().substringAfterLast(": ")

    @Test
    fun loginThenIsAuthorized() = runBlocking {
        val login = authRepo.login("demo@example.com", "demo12345", saveCredentials = true)
        assertEquals(false, (login as AuthResult.Login).needSms)
        assertEquals("Олена", login.user.name)
        val authorized = authRepo.isAuthorized() as AuthResult.Authorized
        assertEquals(AuthPreferences(prefs).getAuthSession(), authorized.session)
    }

    @Test
    fun wrongPasswordIsRefused() = runBlocking {
        val result = authRepo.login("demo@example.com", "wrong", saveCredentials = false)
        assertEquals("Невірний e-mail або пароль", (result as BaseResult.Error).remoteMessage)
        assertEquals(AuthResult.NotAuthorized, authRepo.isAuthorized())
    }

    @Test
    fun smsLoginWithTheSentCode() = runBlocking {
        assertEquals(AuthResult.RequestSms, authRepo.requestSms("+380501234567"))
        assertTrue(authRepo.confirmLoginPhone("+380501234567", "000000") is BaseResult.Error)
        assertEquals(AuthResult.ConfirmLoginPhone, authRepo.confirmLoginPhone("+380501234567", code()))
        assertTrue(authRepo.isAuthorized() is AuthResult.Authorized)
    }

    @Test
    fun registerConfirmByLinkThenLogin() = runBlocking {
        val register = authRepo.register("Іван", "Петренко", "+380671112233", "ivan@example.com", "secret12", "01.02.1990")
        assertEquals(AuthResult.Register, register)
        assertTrue(authRepo.login("ivan@example.com", "secret12", false) is BaseResult.Error)

        val link = server.outbox.last()
        val confirm = ConfirmRegisterRepo(client.create(ConfirmRegisterService::class.java))
            .confirm(link.substringAfter("login=").substringBefore('&'), link.substringAfter("check_hash="))
        assertEquals(ConfirmRegister.Confirm, confirm)
        assertTrue(authRepo.login("ivan@example.com", "secret12", false) is AuthResult.Login)
    }

    @Test
    fun profileEdit() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", false)
        val user = (userRepo.getUser() as UserResult.GetUser).user
        user.surname = "Шевченко"
        assertEquals(UserResult.UpdateUser(false), userRepo.updateUser(user))
        assertEquals("Шевченко", (userRepo.getUser() as UserResult.GetUser).user.surname)
    }

    @Test
    fun forgotPasswordSendsANewOne() = runBlocking {
        assertEquals(AuthResult.RequestPassword, authRepo.requestPassword("demo@example.com"))
        assertTrue(authRepo.login("demo@example.com", code(), false) is AuthResult.Login)
    }

    @Test
    fun googleAndSavedCredentialsFindNoneHere() = runBlocking {
        assertEquals(GoogleResult.NoCredentials, authRepo.loginWithGoogle())
        assertEquals(AuthResult.NoCredentials, authRepo.loginWithCredentials())
        assertEquals(AuthResult.NotAuthorized, authRepo.wasAuthorized())
    }

    @Test
    fun newPhoneIsSavedOnlyWithTheSentCode() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", false)
        val user = (userRepo.getUser() as UserResult.GetUser).user
        val edited = UserState().apply { setUser(user); phone.value = "671112233" }.toUiUser(user)
        assertEquals(UserResult.UpdateUser(true), userRepo.updateUser(edited))
        assertTrue(userRepo.confirmUser("00000") is BaseResult.Error)
        assertEquals(UserResult.ConfirmUser, userRepo.confirmUser(code()))
        assertEquals("+380671112233", (userRepo.getUser() as UserResult.GetUser).user.phone)
    }

    @Test
    fun changePassword() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", false)
        assertTrue(userRepo.updatePassword("wrong", "newpass12") is BaseResult.Error)
        assertEquals(UserResult.UpdatePassword, userRepo.updatePassword("demo12345", "newpass12"))
        assertTrue(authRepo.login("demo@example.com", "newpass12", false) is AuthResult.Login)
    }

    @Test
    fun phoneVerificationAndDiiaLink() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", false)
        assertEquals(UserResult.RequestConfirmByPhone, userRepo.requestConfirmByPhone())
        assertEquals(UserResult.ConfirmByPhone, userRepo.confirmByPhone(code()))
        assertTrue((userRepo.getUser() as UserResult.GetUser).user.phoneVerified)
        val link = userRepo.getDiyaLink(UserDocument.FOREIGN_PASSPORT) as UserResult.GetDiyaLink
        assertTrue(link.diyaLink.endsWith("document=foreign-passport"))
    }

    @Test
    fun deleteAccount() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", false)
        assertEquals(UserResult.DeleteUser, userRepo.deleteUser())
        assertTrue(authRepo.login("demo@example.com", "demo12345", false) is BaseResult.Error)
    }

    @Test
    fun logoutClearsTheSession() = runBlocking {
        authRepo.login("demo@example.com", "demo12345", false)
        assertEquals(AuthResult.Logout, authRepo.logout())
        assertEquals(AuthResult.NotAuthorized, authRepo.wasAuthorized())
        assertEquals(ErrorType.NOT_AUTHORIZED, (userRepo.getUser() as BaseResult.Error).type)
    }
}
