/*
 * Builds a Handler whose messages are asynchronous for a given Looper, and wraps one made for the
 * main looper as a coroutine dispatcher. From API 28 it calls Handler.createAsync by reflection.
 * Below that it looks up the hidden three-argument constructor.
 */
package app.dispatch

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    /**
     * Any failure while building or wrapping the handler leaves dispatcher null instead of failing
     * the object's initialization.
     */
    private val dispatcher = try {
        createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    } catch (e: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @SuppressLint("DiscouragedPrivateApi")
    fun createHandler(looper: Looper): Handler {
        // From API 28 Handler.createAsync is used; older versions fall back to the
        // async constructor, or to a plain Handler when that constructor is missing.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val paramTypes = arrayOf(Looper::class.java)
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", *paramTypes)
            createAsync.invoke(null, looper) as Handler
        } else {
            val createAsync = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }

            createAsync.newInstance(looper, null, true)
        }
    }
}
