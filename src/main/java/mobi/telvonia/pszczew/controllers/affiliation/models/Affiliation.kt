/*
 * Holds one affiliation entry as Gson reads it from JSON, with each property bound to the JSON key
 * in its annotation.
 */
package mobi.telvonia.pszczew.controllers.affiliation.models

import com.google.gson.annotations.SerializedName

data class Affiliation(
        @SerializedName("title") val title: String,
        @SerializedName("direction") val description: String,
        @SerializedName("discount") val discount: String,
        @SerializedName("discount_type") val discountType: String,
        @SerializedName("image") val image: String,
        @SerializedName("code") val code: String,
        @SerializedName("id") val id: Int
)
