package com.norrovo.app.shared

import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.modules.unlClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ua.zenvazo.start.Device
import ua.zenvazo.stubserver.StubServer

/** Starts the stand-in backend and points the shared layer's client at it, with the converters initUnlClient sets. */
fun startStub(): StubServer = StubServer().also {
    Device.forgetClient()
    unlClient = Retrofit.Builder().baseUrl(it.start())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(provideGson()))
        .build()
}
