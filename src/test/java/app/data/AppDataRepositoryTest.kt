package app.data

import androidx.appcompat.widget.e4_2
import entity.Category2
import entity.FavoriteEntity
import entity.ItemCategories
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The repository the presenters get from the app's component, over the Room database.
@RunWith(RobolectricTestRunner::class)
class AppDataRepositoryTest {
    private val repository = AppComponent(e4_2(null, RuntimeEnvironment.getApplication())).appDatabase()

    private fun category(name: String, vararg pictures: String) = ItemCategories(
        null, name, null, null, null, null, pictures[0],
        ArrayList(pictures.mapIndexed { i, picture -> Category2(false, i, picture, false) })
    )

    @Test
    fun aSyncReplacesTheCatalogueAndRebuildsTheFavourites() = runBlocking {
        repository.updateItems(arrayListOf(category("Red", "r1", "r2")))
        repository.saveItems(arrayListOf(FavoriteEntity(0, 1, "r2")))
        // The next sync, in SyncDataCoroutine's order: catalogue, then the favourites found again.
        repository.updateItems(arrayListOf(category("Green", "g1"), category("Red", "r1", "r2")))
        repository.clearItems()
        repository.saveItems(arrayListOf(FavoriteEntity(1, 1, "r2")))

        val catalogue = repository.countItems()
        assertEquals(listOf("Green", "Red"), catalogue.map { it.name })
        assertEquals(listOf("r1", "r2"), catalogue[1].categories.map { it.name })
        assertEquals(listOf(FavoriteEntity(1, 1, "r2")), repository.loadItems().map { it.copy(id = null) })
    }

    @Test
    fun theHeartAddsWritesBackAndRemovesAFavourite() = runBlocking {
        repository.updateItems(arrayListOf(category("Red", "r1", "r2")))
        val red = repository.countItems()[0]
        red.categories[1].isFavorite = true
        repository.updatePicture(red)
        repository.queryPicture(FavoriteEntity(0, 1, "r2"))
        assertTrue(repository.countItems()[0].categories[1].isFavorite)
        assertEquals(listOf("r2"), repository.loadItems().map { it.name })

        repository.deleteByName("r2")
        assertTrue(repository.loadItems().isEmpty())
    }
}
