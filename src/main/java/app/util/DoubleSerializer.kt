/*
 * Gson serializer that writes each Double as a plain JSON string through BigDecimal, never in
 * exponent form; e.g. 1.0E10 becomes "10000000000".
 */
package app.util

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.math.BigDecimal

class DoubleSerializer : JsonSerializer<Double> {
    override fun serialize(src: Double?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        val valueAsBD = BigDecimal.valueOf(src!!)
        return JsonPrimitive(valueAsBD.toPlainString())
    }
}
