package app.outlet

import api.ApiRequests
import app.menu.SubmenuGroup
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

suspend fun fetchMenu(requestBody: JSONObject, callback: (List<SubmenuGroup>?,String?,JSONArray?,String,String,Int) -> Unit, menuArray: Ref.ObjectRef<JSONArray>) {
    ApiRequests(url = "menu/v1.0/details").requestJson(
        requestBody,
        stage = {
            it, loaded, _ ->
            withContext(Dispatchers.Main) {
                //Main Thread

                callback(null, it, menuArray.element,"","",0)
            }
        },
        parse = {
            val data = JsonUtils.getJsonObject("data", it)

            val disclaimer = JsonUtils.getString("disclaimer", "",it)

            val menu = ArrayList<SubmenuGroup>()

            for(key in data.keys()){

                // The "bundle" key is kept apart from the menu groups. An empty bundle array
                // leaves the previous menuArray value in place.
                if(key=="bundle"){
                    val items = JsonUtils.getJsonArray(key, data)
                    if(items.length()>0){
                        menuArray.element = items
                    }
                }else {
                    val items = JsonUtils.getJsonArray(key, data)
                    menu += SubmenuGroup(key, items)

                }

            }

            val meuGroup = JsonUtils.getJsonArray("menuGroups",it).length()
                ///Main Thread


            withContext(Dispatchers.Main){

                // The final call sends a null message, and the group count comes from the
                // top-level "menuGroups" length.
                callback(menu,null, menuArray.element,
                    JsonUtils.getString("menuCategories", "",it), disclaimer,meuGroup)
            }

        }
    )
}
