package com.norrovo.app.shared.api

import com.norrovo.app.shared.api.data.ErrorType
import com.norrovo.app.shared.api.data.HttpStatus
import com.norrovo.app.shared.api.data.isError
import com.norrovo.app.shared.api.data.toErrorType
import com.norrovo.app.shared.api.data.toHttpStatus
import com.norrovo.app.shared.api.exceptions.NoInternetConnectionException
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.locale.LanguageRepo
import com.norrovo.app.shared.locale.LanguageResult
import com.norrovo.app.shared.locale.LanguageService
import com.norrovo.app.shared.utils.isPhoneNumberValid
import com.norrovo.app.shared.utils.toLongs
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** The status mapping and the response handling every repo repeats, through LanguageRepo. */
class ResultHandlingTest {

    private fun repo(response: () -> Response<String>) = LanguageRepo(object : LanguageService {
        override suspend fun getLanguagePackage() = response()
    })

    @Test
    fun statusMapping() {
        assertEquals(HttpStatus.NOT_AUTHORIZED, 401.toHttpStatus())
        assertEquals(ErrorType.NOT_AUTHORIZED, 401.toHttpStatus().toErrorType())
        assertEquals(ErrorType.SERVER_RATE_LIMIT_EXCEEDED, 429.toHttpStatus().toErrorType())
        assertEquals(ErrorType.SERVER_INTERNAL_ERROR, 503.toHttpStatus().toErrorType())
        assertFalse(200.toHttpStatus().isError())
        assertTrue(HttpStatus.UNKNOWN.isError())
        assertTrue(false.toHttpStatus().isError())
        assertFalse("ok".toHttpStatus().isError())
        assertTrue("error".toHttpStatus().isError())
    }

    @Test
    fun successBodyIsParsed() = runBlocking {
        val result = repo { Response.success("""{"hello":"Привіт"}""") }.refreshLanguagePackage()
        assertEquals("Привіт", (result as LanguageResult.RefreshLanguagePackage).languagePackage["hello"])
    }

    @Test
    fun errorInsideA2xxBodyIsAnError() = runBlocking {
        val result = repo { Response.success("""{"status":false,"error":"phone error"}""") }.refreshLanguagePackage()
        assertEquals(BaseResult.Error(ErrorType.PHONE_FORMAT), result)
    }

    @Test
    fun http401IsNotAuthorized() = runBlocking {
        val result = repo { Response.error(401, "".toResponseBody()) }.refreshLanguagePackage()
        assertEquals(BaseResult.Error(ErrorType.NOT_AUTHORIZED), result)
    }

    @Test
    fun unknownServerTextIsKeptAsTheMessage() = runBlocking {
        val result = repo { Response.error(400, """{"message":"Спробуйте пізніше"}""".toResponseBody()) }.refreshLanguagePackage()
        assertEquals(BaseResult.Error(ErrorType.UNKNOWN, "Спробуйте пізніше"), result)
    }

    @Test
    fun offlineIsNoInternet() = runBlocking {
        val result = repo { throw NoInternetConnectionException() }.refreshLanguagePackage()
        assertEquals(BaseResult.Error(ErrorType.NO_INTERNET_CONNECTION), result)
    }

    @Test
    fun idListsAndPhoneNumbers() {
        assertEquals(listOf(12L, 7L, 305L), "12, 7,305".toLongs())
        assertTrue("671234567".isPhoneNumberValid())
        assertFalse("67123".isPhoneNumberValid())
    }
}
