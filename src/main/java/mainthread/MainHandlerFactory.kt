/*
 * Creates Handlers for a Looper, asynchronous when asked. It uses Handler.createAsync on API 28
 * and up, and the three-argument constructor found by reflection on older versions. If neither
 * works it falls back to a plain Handler. Loading the object tries to wrap an async main-looper
 * handler as a coroutine dispatcher, and any failure there becomes null.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.android.HandlerDispatcher
import java.lang.reflect.Constructor

object MainHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-thread dispatcher, or null when it cannot be created
        val mainDispatcher: HandlerDispatcher? = runCatching {
            createAsync(Looper.getMainLooper(), true).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createAsync(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val m = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return m.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler> = try {
            Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (e: NoSuchMethodException) {

            // Without that constructor, an ordinary synchronous Handler is returned.
            return Handler(looper)
        }
        // The null callback and true flag make every message from this handler asynchronous, so
        // synchronization barriers do not hold those messages back.
        return constructor.newInstance(looper, null, true)
    }
}
