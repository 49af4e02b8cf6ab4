package api

import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.Item
import com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model.TelroTorRequest
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.Base64
import javax.imageio.ImageIO
import localserver.CatalogueServer
import localserver.ConversionServer
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The API client, with the placeholder base URLs the code names, against the local servers.
class ApiClientTest {
    @After
    fun stopServers() {
        CatalogueServer.stop()
        ConversionServer.stop()
    }

    @Test
    fun theCatalogueAndItsPicturesComeFromTheServerTheSettingNames() {
        CatalogueServer.start()
        val body = ApiClient.getService("https://data.example/").getData().execute().body() as List<*>
        val items = body.map { it as Item }
        assertEquals(listOf("Red", "Green", "Blue"), items.map { it.name })
        val picture = items[0].categories[0].image
        assertTrue(picture, picture.startsWith("http://localhost:"))
        assertNotNull(ImageIO.read(URL(picture)))
    }

    @Test
    fun aPostedPictureComesBackConverted() {
        ConversionServer.start()
        val jpeg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        val request = TelroTorRequest(Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()))
        val answer = app.api.ApiClient.create("https://sketch-service.example/").generate(request).execute()
        val sketch = ImageIO.read((answer.body() as ResponseBody).byteStream())
        assertEquals(40 to 30, sketch.width to sketch.height)
    }
}
