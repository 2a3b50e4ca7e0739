package com.norrovo.app.shared.location

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.startStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationRepoTest {
    private val server = startStub()
    private val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("test", Context.MODE_PRIVATE)
    private fun repo() = LocationRepo(provideUnlService(), BasePreferences(preferences))

    @After
    fun stop() = server.shutdown()

    @Test
    fun pointsAreFoundByRegionAndCityAndTheFullListOutlivesASearch() = runBlocking {
        val repo = repo()
        assertEquals(6, (repo.getLocations() as LocationResult.GetLocations).locations.size)
        val kyiv = repo.findLocations("Київська", "Київ") as LocationResult.FindLocations
        assertEquals("Кіоск «Центральний»", kyiv.firstLocation.name)
        assertEquals(LocationResult.LocationsNotFound, repo.findLocations("Київська", "Одеса"))

        // a repo built later starts from the stored list, not from the last search
        val lviv = repo().findLocations("Львівська", "Львів") as LocationResult.FindLocations
        assertEquals("пл. Ринок, 10", lviv.firstLocation.address)
    }
}
