// Stands in for the catalogue server (https://data.example/, api.ApiService.getData): serves the
// catalogue of catalogue/catalogue.json and the pictures it names (catalogue/images).
package localserver

import com.sun.net.httpserver.HttpExchange
import java.io.File

object CatalogueServer : LocalServer("https://data.example/") {

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val dir = File(dataDir, "catalogue")
        val image = File(dir, "images/" + path.removePrefix("/images/"))
        when {
            exchange.requestMethod == "GET" && path == "/data" -> {
                // The data file names its pictures under {base}: this server's own address.
                val base = "http://" + exchange.requestHeaders.getFirst("Host") + "/"
                send(exchange, 200, "application/json", File(dir, "catalogue.json").readText().replace("{base}", base).toByteArray())
            }
            exchange.requestMethod == "GET" && path.startsWith("/images/") && image.parentFile.name == "images" && image.isFile ->
                send(exchange, 200, "image/png", image.readBytes())
            else -> send(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }
}
