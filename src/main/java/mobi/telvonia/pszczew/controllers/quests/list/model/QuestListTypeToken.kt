/*
 * Captures the generic type Collection<QuestShort> so Gson can deserialize saved quest lists.
 */
package mobi.telvonia.pszczew.controllers.quests.list.model

import com.google.gson.reflect.TypeToken

class QuestListTypeToken : TypeToken<Collection<QuestShort>>()
