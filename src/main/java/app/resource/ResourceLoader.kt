/*
 * Opens a classpath resource as a stream. It uses the system class loader when this class has
 * none, and otherwise a URL connection with caching off; a missing resource gives null.
 */
package app.resource

import java.io.InputStream

/**
 * Loads resource from classpath
 */
class ResourceLoader {
    fun loadResource(resName: String): InputStream? {
        val cl: ClassLoader? = ResourceLoader::class.java.classLoader
        if (cl == null) {
            return ClassLoader.getSystemResourceAsStream(resName)
        } else {
            val url = cl.getResource(resName) ?: return null
            val conn = url.openConnection()
            conn.useCaches = false
            return conn.inputStream
        }
    }
}
