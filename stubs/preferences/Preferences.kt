// Stand-ins for DataStore Preferences types (renamed preferences.*): a preference key by name, the
// result a corruption handler gives, and the store itself, kept in a properties file.
package preferences

import java.io.File
import java.util.Properties

class PreferenceKey(val name: String) {
    override fun toString() = name
}

class CorruptionResult(val replaced: Boolean)

class DataStoreInstance(private val produceFile: () -> File) {
    private val lock = Any()

    fun data(): Map<String, String> = synchronized(lock) {
        val file = produceFile()
        val properties = Properties()
        if (file.exists()) file.inputStream().use { properties.load(it) }
        properties.stringPropertyNames().associateWith { properties.getProperty(it) }
    }

    fun edit(key: String, value: String?) = synchronized(lock) {
        val file = produceFile()
        val properties = Properties()
        if (file.exists()) file.inputStream().use { properties.load(it) }
        if (value == null) properties.remove(key) else properties.setProperty(key, value)
        file.parentFile?.mkdirs()
        file.outputStream().use { properties.store(it, null) }
    }
}
