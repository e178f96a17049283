package activityresult

import android.app.Application
import android.content.Context
import java.io.File

/**
 * Process-wide holder of the Application and its context, for code that has no Context at hand.
 * The Application must call [init] first thing in onCreate; the fields are unset until then.
 *
 * [instance], [INSTANCE], [AppContextHolder] and [current] are all this same object, so Java
 * callers may read `AppContext.instance.context` as well as `AppContext.context`.
 */
object AppContext {
    @JvmField
    val instance: AppContext = this

    @JvmField
    val AppContextHolder: AppContext = this

    @JvmField
    val current: AppContext = this

    lateinit var application: Application

    /** The application context. */
    lateinit var context: Context

    /** Same value as [context]. */
    lateinit var appContext: Context

    /** Name of the file the user is working on, shown as a page title. Empty until set. */
    @JvmField
    var fileName: String = ""

    /** Stores the Application. Later calls replace it, so a test may install its own. */
    @JvmStatic
    fun init(app: Application) {
        application = app
        context = app.applicationContext ?: app
        appContext = context
    }

    fun getInstance(): AppContext = this

    /**
     * Root for files the user may pick up, such as log archives: the app's external files folder,
     * or its internal files folder when no external storage is mounted.
     */
    fun getSDCardPath(): String {
        val dir: File = context.getExternalFilesDir(null) ?: context.filesDir
        return dir.absolutePath
    }
}
