/*
 * Forwards a click on any view to the card view's card-click handling, with its application
 * context, card and URI action.
 */
package unnamed

import android.view.View
import com.appboy.models.cards.Card
import com.braze.ui.actions.UriAction
import com.braze.ui.contentcards.view.BaseContentCardView

class CardClickListener(val cardView: BaseContentCardView, val card: Card, val uriAction: UriAction) : View.OnClickListener {
    override fun onClick(view: View) {
        cardView.handleCardClick(cardView.applicationContext, card, uriAction)
    }
}
