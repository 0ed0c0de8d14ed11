/*
 * Routes a click to one of seven handlers selected by kind, casting first and second to that
 * handler's pair. Kinds 0 to 3 hand the card view, its card and the clicked view to that view
 * class's static c; kind 4 applies a trim duration to a fragment; kind 5 and all other values
 * report a bound holder's item to its adapter's listener.
 */
package unnamed

import android.view.View
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.appboy.ui.widget.BannerImageCardView
import com.appboy.ui.widget.CaptionedImageCardView
import com.appboy.ui.widget.ShortNewsCardView
import com.appboy.ui.widget.TextAnnouncementCardView
import com.dravelin.pixaloop.audio.trim.AudioTrimFragment
import com.dravelin.pixaloop.audio.trim.TrimDuration
import com.dravelin.text2image.ui.input.PromptItemsAdapter
import com.dravelin.text2image.ui.input.PromptItemsAdapter.PromptViewHolder
import com.dravelin.text2image.ui.input.StyleItemsAdapter
import com.dravelin.text2image.ui.input.StyleItemsAdapter.StyleViewHolder

internal class ItemClickDispatcher(
    private val first: Any,
    private val second: Any,
    private val kind: Int)
  : View.OnClickListener {

  override fun onClick(view: View) {
    when (kind) {
      0 -> BannerImageCardView.c(first as BannerImageCardView, second as BannerImageCard, view)
      1 -> CaptionedImageCardView.c(first as CaptionedImageCardView, second as CaptionedImageCard, view)
      2 -> ShortNewsCardView.c(first as ShortNewsCardView, second as ShortNewsCard, view)
      3 -> TextAnnouncementCardView.c(first as TextAnnouncementCardView, second as TextAnnouncementCard, view)
      4 -> AudioTrimFragment.applyTrimDuration(first as AudioTrimFragment, second as TrimDuration)
      // -1 means the holder has no adapter position
      5 -> (first as PromptViewHolder).let { holder ->
        (second as PromptItemsAdapter).takeIf { _: PromptItemsAdapter ->
          holder.bindingAdapterPosition != -1 }?.also {
            // For an unbound holder takeIf yields null, so the click is dropped; the position is
            // read again for getItem.
            it.itemClickListener.onItemClick(it.getItem(holder.bindingAdapterPosition))}}
      else -> (first as StyleViewHolder).let { holder ->
        (second as StyleItemsAdapter).takeIf { _: StyleItemsAdapter
          -> holder.bindingAdapterPosition != -1 }?.also {
            // Any other kind must come with a style holder and adapter, or the casts throw.
            it.itemClickListener.onItemClick(it.getItem(holder.bindingAdapterPosition))}}
    }
  }
}
