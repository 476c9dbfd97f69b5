/*
 * Gson model of one point within a quest: its place, a radius, a type code, an optional question
 * with its answers, a letter and a linked item id.
 */
package mobi.telvonia.pszczew.controllers.quests.details.model

import com.google.gson.annotations.SerializedName
import mobi.telvonia.pszczew.controllers.locations.model.PointLocation
import mobi.telvonia.pszczew.controllers.news.details.model.NewsDetailsItem

/**
 * The only Kotlin name that differs from its JSON key is itemId, which is read from id_item;
 * title, media, desc, image, question and letter are nullable.
 */
data class QuestPoint(@SerializedName("id") val id: Int,
                      @SerializedName("title") val title: String?,
                      @SerializedName("media") val media: List<NewsDetailsItem>?,
                      @SerializedName("desc") val desc: String?,
                      @SerializedName("image") val image: String?,
                      @SerializedName("location") val location: PointLocation,
                      @SerializedName("radius") val radius: Int,
                      @SerializedName("type") val type: Int,
                      @SerializedName("question") val question: String?,
                      @SerializedName("letter") val letter: String?,
                      @SerializedName("id_item") val itemId: Int,
                      @SerializedName("answers") val answers: List<Answer>)
