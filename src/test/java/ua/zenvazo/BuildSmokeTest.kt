package ua.zenvazo

import org.junit.Assert.assertNotEquals
import org.junit.Test

class BuildSmokeTest {
    @Test
    fun appAndSharedRHaveTheSameIds() {
        assertNotEquals(0, R.string.app_name)
        org.junit.Assert.assertEquals(R.string.app_name, com.norrovo.app.shared.R.string.app_name)
    }
}
