// Stands in for the picture-to-sketch conversion server (https://sketch-service.example/,
// api.ApiService.generate): takes the posted picture ({"image": Base64 JPEG}) and answers a PNG
// line picture of it (grayscale, then Sobel edges drawn dark on white).
package localserver

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.hypot
import kotlin.math.min

object ConversionServer : LocalServer("https://sketch-service.example/") {

    override fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "POST" || exchange.requestURI.path != "/generate") {
            return send(exchange, 404, "text/plain", "not found".toByteArray())
        }
        val request = JsonParser.parseString(exchange.requestBody.readBytes().decodeToString()).asJsonObject
        val picture = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(request.get("image").asString)))
            ?: return send(exchange, 400, "text/plain", "not a picture".toByteArray())
        val out = ByteArrayOutputStream()
        ImageIO.write(sketch(picture), "png", out)
        send(exchange, 200, "image/png", out.toByteArray())
    }

    fun sketch(src: BufferedImage): BufferedImage {
        val w = src.width
        val h = src.height
        val gray = IntArray(w * h) { i ->
            val rgb = src.getRGB(i % w, i / w)
            ((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000
        }
        fun g(x: Int, y: Int) = gray[y.coerceIn(0, h - 1) * w + x.coerceIn(0, w - 1)]
        val out = BufferedImage(w, h, BufferedImage.TYPE_BYTE_GRAY)
        for (y in 0 until h) for (x in 0 until w) {
            val gx = g(x + 1, y - 1) + 2 * g(x + 1, y) + g(x + 1, y + 1) - g(x - 1, y - 1) - 2 * g(x - 1, y) - g(x - 1, y + 1)
            val gy = g(x - 1, y + 1) + 2 * g(x, y + 1) + g(x + 1, y + 1) - g(x - 1, y - 1) - 2 * g(x, y - 1) - g(x + 1, y - 1)
            out.raster.setSample(x, y, 0, 255 - min(255, hypot(gx.toDouble(), gy.toDouble()).toInt()))
        }
        return out
    }
}
