/*
 * Binds the base details type holder to Quest and QuestDetailsView and passes the Quest class on
 * unchanged.
 */
package mobi.telvonia.pszczew.controllers.quests.details.model

import mobi.telvonia.pszczew.controllers.base.base_details.BaseDetailsTypeHolder
import mobi.telvonia.pszczew.controllers.quests.details.QuestDetailsView

class QuestDetailsTypeHolder(type: Class<Quest>):
    BaseDetailsTypeHolder<QuestDetailsView, Quest>(type)
