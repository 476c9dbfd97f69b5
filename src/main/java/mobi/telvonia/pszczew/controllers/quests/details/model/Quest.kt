/*
 * Gson model of the quest body that QuestDetailsCallback receives. Both length fields are Int, so
 * ShowQuestAction gets kilometres as meters / 1000.0; for example, 2500 gives 2.5.
 */
package mobi.telvonia.pszczew.controllers.quests.details.model

import com.google.gson.annotations.SerializedName
import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsItem

data class Quest(@SerializedName("image") val image: String?,
                 @SerializedName("desc") val desc: String?,
                 @SerializedName("length_hours") val hours: Int,
                 @SerializedName("password") val password: Int,
                 @SerializedName("length_meters") val meters: Int,
                 @SerializedName("points") val points: List<QuestPoint>):
    BaseDetailsItem()
