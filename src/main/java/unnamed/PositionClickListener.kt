/*
 * Navigates from the main menu to the project assets destination on click, passing the bound
 * position in a bundle under "position". The holder must be an EventSingleRecord, whose view is
 * used to find the NavController.
 */
package unnamed

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dravelin.analytics.core.delta.sniffer.EventSingleRecord

class PositionClickListener(val position: Int, val holder: RecyclerView.ViewHolder) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        val args = bundleOf("position" to position)
        Navigation.findNavController((holder as EventSingleRecord).view).navigate(R.id.action_fragment_main_menu_to_project_assets_fragment, args, null, null)
    }
}
