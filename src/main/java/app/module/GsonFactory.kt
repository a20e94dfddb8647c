package app.module

import com.google.gson.Gson

/** Provides the app's JSON parser from AppModule. */
object GsonFactory {
    @JvmStatic
    @JvmName("create")
    fun provide(module: AppModule): Gson = Gson()
}
