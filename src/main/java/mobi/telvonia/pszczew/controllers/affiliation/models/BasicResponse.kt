/*
 * Carries a server reply's integer status and optional error message, read from JSON by Gson.
 */
package mobi.telvonia.pszczew.controllers.affiliation.models

import com.google.gson.annotations.SerializedName

data class BasicResponse(@SerializedName("status") val status: Int, @SerializedName("error") val error: String?)
