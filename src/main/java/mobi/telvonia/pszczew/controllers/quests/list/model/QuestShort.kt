/*
 * Gson model for one quest summary, mapping JSON keys id, title, image, desc, length_hours and
 * length_meters; title, image and desc may be null.
 */
package mobi.telvonia.pszczew.controllers.quests.list.model

import com.google.gson.annotations.SerializedName

data class QuestShort (

        @SerializedName("id")
        val id: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("length_hours")
        val hours: Int,
        @SerializedName("length_meters")
        val meters: Int
)
