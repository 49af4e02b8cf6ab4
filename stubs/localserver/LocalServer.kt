// Shared start-up of the local servers that stand in for the app's remote services (see
// CatalogueServer and ConversionServer): one JDK HttpServer each, on this machine.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URI

/**
 * A server for the base URL [placeholder] the app's code names. Its setting is the system property
 * `api.url.<placeholder host>` (read by api.ApiClient): when set, the server listens on its port;
 * when not, on a free port, and start() sets it to http://localhost:<port>/.
 */
abstract class LocalServer(private val placeholder: String) {

    private var server: HttpServer? = null

    val setting get() = "api.url." + URI(placeholder).host

    /** The folder that holds the servers' data files (stubs/localserver, or -Dlocalserver.dir). */
    val dataDir get() = File(System.getProperty("localserver.dir", "stubs/localserver"))

    protected abstract fun handle(exchange: HttpExchange)

    @Synchronized
    fun start(): HttpServer {
        server?.let { return it }
        val port = System.getProperty(setting)?.let { URI(it).port } ?: 0
        val started = HttpServer.create(InetSocketAddress("localhost", port), 0)
        started.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", e.toString().toByteArray())
            } finally {
                exchange.close()
            }
        }
        started.start()
        System.setProperty(setting, "http://localhost:${started.address.port}/")
        server = started
        return started
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    protected fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}
