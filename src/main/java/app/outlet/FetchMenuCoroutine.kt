/*
 * Posts the request body to the menu details endpoint and reports the result through one
 * six-argument callback, always called on the main thread. If the request fails, the callback gets
 * the string passed to onResult and whatever menuArray already holds. If it succeeds, the "data"
 * object is split into submenu groups, and its "bundle" key goes into the shared menuArray
 * reference instead. FetchMenuCoroutine runs fetchMenu as a coroutine block using the continuation
 * passed to invoke.
 */
package app.outlet

import api.ApiRequests
import app.menu.SubmenuGroup
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

suspend fun fetchMenu(requestBody: JSONObject, callback: (List<SubmenuGroup>?,String?,JSONArray?,String,String,Int) -> Unit, menuArray: Ref.ObjectRef<JSONArray>) {
    ApiRequests(url = "menu/v1.0/details").requestJson(
        requestBody,
        onResult = {
            it, loaded, _ ->
            withContext(Dispatchers.Main) {
                //Main Thread

                callback(null, it, menuArray.element,"","",0)
            }
        },
        onSuccess = {
            val data = JsonUtils.getJsonObject("data", it)

            val disclaimer = JsonUtils.getString("disclaimer", "",it)

            val menu = ArrayList<SubmenuGroup>()

            for(key in data.keys()){

                // "bundle" never becomes a group, and menuArray is replaced only when the array is
                // non-empty, so an empty bundle keeps any earlier value.
                if(key=="bundle"){
                    val items = JsonUtils.getJsonArray(key, data)
                    if(items.length()>0){
                        menuArray.element = items
                    }
                }else {
                    val items = JsonUtils.getJsonArray(key, data)
                    // Each other key becomes one group, in key order; data
                    // {"mains":[…],"bundle":[]} gives one "mains" group.
                    menu += SubmenuGroup(key, items)

                }

            }

            val meuGroup = JsonUtils.getJsonArray("menuGroups",it).length()
                ///Main Thread


            withContext(Dispatchers.Main){

                // The sixth argument counts the top-level "menuGroups" array, not anything under
                // "data".
                callback(menu,null, menuArray.element,
                    JsonUtils.getString("menuCategories", "",it), disclaimer,meuGroup)
            }

        }
    )
}

/** The coroutine block that runs [fetchMenu]; launch supplies the continuation, so the last argument is unused. */
class FetchMenuCoroutine(
    private val requestBody: JSONObject,
    private val callback: (List<SubmenuGroup>?, String?, JSONArray?, String, String, Int) -> Unit,
    private val menuArray: Ref.ObjectRef<JSONArray>,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { fetchMenu(requestBody, callback, menuArray) }.startCoroutineUninterceptedOrReturn(continuation)
}
