/*
 * Gson model of one answer option, with its correctness as an Int.
 */
package mobi.telvonia.pszczew.controllers.quests.details.model

import com.google.gson.annotations.SerializedName

data class Answer(@SerializedName("answer") val answer: String?,
                  @SerializedName("correct") val correct: Int)
