/*
 * A Runnable that calls one method on a Toolbar when run: p for kind 0 and c for any other kind,
 * so the call can be posted to run later.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
   public final int kind;
   public final Toolbar toolbar;


   public ToolbarTask(Toolbar toolbar, int kind) {
      this.kind = kind;
      this.toolbar = toolbar;
   }

   @Override
   public final void run() {
	   switch(this.kind) {
	   case 0: {
		   this.toolbar.p();
		   return;
	   }
	   default: {
		      this.toolbar.c();
	   }
	   }

   }
}
