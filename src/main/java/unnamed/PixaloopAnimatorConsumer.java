/*
 * An RxJava consumer that writes each streamed value into one PixaloopAnimator field chosen by
 * kind. Kind 0 sets the seeking flag, kind 1 sets the start progress, and any other kind sets the
 * speed.
 */
package unnamed;

import com.dravelin.pixaloop.render.PixaloopAnimator;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class PixaloopAnimatorConsumer implements Consumer {
   public final int kind;
   public final PixaloopAnimator animator;


   public PixaloopAnimatorConsumer(PixaloopAnimator animator, int kind) {
      this.kind = kind;
      this.animator = animator;
   }

   @Override
   public final void accept(Object value) {
	   switch(this.kind) {
	   case 0: {
		   this.animator.isSeeking = (Boolean)value;
		   return;
	   }
	   case 1: {
		   PixaloopAnimator animator = this.animator;
		   Float progress = (Float)value;
		   Objects.requireNonNull(animator);
		   animator.startProgress = progress;
		   // Writing null to sessionLiveData after the field changes signals the update. Kind 0
		   // skips this step.
		   animator.sessionLiveData.setValue(null);
		   return;
	   }
	   default: {
		   PixaloopAnimator animator = this.animator;
		      Float speed = (Float)value;
		      Objects.requireNonNull(animator);
		      animator.speed = speed;
		      animator.sessionLiveData.setValue(null);
	   }
	   }
   }
}
