/*
 * Maps one custom filter item to a copy that carries the given bitmap when its id equals itemId,
 * and returns every other item unchanged.
 */
package unnamed

import android.graphics.Bitmap
import com.dravelin.featurePresetsAiCommon.model.CustomFilterItem
import java.util.function.UnaryOperator

class CustomFilterItemMapper public constructor(val itemId : String, val bitmap : Bitmap?, val mode : Int) :
UnaryOperator<CustomFilterItem>
{
  override fun apply(customFilterItem: CustomFilterItem): CustomFilterItem
  {
    // Both branches apply the same id test and copy, so mode does not change the result.
    when (mode)
    {
      0 -> return if (customFilterItem.id == itemId)
      {
        // bitmap may be null, and is passed to withImage as it is.
        CustomFilterItem.withImage(customFilterItem, bitmap)
      }
      else
      {
        customFilterItem
      }
      else ->
      {
        return if (customFilterItem.id == itemId)
        {
          CustomFilterItem.withImage(customFilterItem, bitmap)
        }
        else
        {
          customFilterItem
        }
      }
    }
  }
}
