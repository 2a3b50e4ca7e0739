package ua.zenvazo.app

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import io.reactivex.plugins.RxJavaPlugins

import kotlin.properties.Delegates

import ua.zenvazo.mvp.model.api.ApiModel
import ua.zenvazo.mvp.model.db.AppDatabase
import ua.zenvazo.mvp.model.session.Session

class App : Application() {


    companion object {
        @JvmStatic
        var context: Context by Delegates.notNull()
            private set
        @JvmStatic
        var dataBase: AppDatabase by Delegates.notNull()
            private set
        lateinit var api: ApiModel

        var testLogs = ArrayList<String>()

    }

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }


    override fun onCreate() {
        super.onCreate()

        context = applicationContext

        initDataBase()

        RxJavaPlugins.setErrorHandler {
            Logger.e("Error ${it.message}")
        }

        api = ApiModel(Session.baseUrl)
    }

    private fun initDataBase() {
        dataBase = AppDatabase.getDatabase(this)
    }
}
