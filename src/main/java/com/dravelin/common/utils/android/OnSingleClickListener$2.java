/*
 * Package-private subclass of OnSingleClickListener that overrides onSingleClick.
 */
package com.dravelin.common.utils.android;

import android.view.View;

class OnSingleClickListener$2 extends OnSingleClickListener {
   @Override
   public final void onSingleClick(final View view) {
      throw null;
   }
}
