package json

import com.google.gson.Gson

/** The one Gson the network layer converts with. */
object GsonProvider {
    private val gson = Gson()

    fun getGson(): Gson = gson
}
