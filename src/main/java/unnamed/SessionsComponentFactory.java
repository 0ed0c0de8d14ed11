/*
 * The same dispatch pattern for FirebaseSessionsRegistrar: kind picks one of six static methods,
 * each given the container, and the method's result is returned directly. The constant names
 * follow the method each calls, not the kind order; for example, SESSIONS_E is kind 0 and calls e.
 * Instances hold only kind, so each constant can be shared.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SessionsComponentFactory implements ComponentFactory {
   public static final SessionsComponentFactory SESSIONS_E = new SessionsComponentFactory(0);
   public static final SessionsComponentFactory SESSIONS_B = new SessionsComponentFactory(1);
   public static final SessionsComponentFactory SESSIONS_D = new SessionsComponentFactory(2);
   public static final SessionsComponentFactory SESSIONS_F = new SessionsComponentFactory(3);
   public static final SessionsComponentFactory SESSIONS_C = new SessionsComponentFactory(4);
   public static final SessionsComponentFactory SESSIONS_A = new SessionsComponentFactory(5);
   public final int kind;


   public SessionsComponentFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object create(ComponentContainer container) {
	      switch(this.kind) {
	      case 0: {
	         return FirebaseSessionsRegistrar.e(container);
	      }
	      case 1: {
	         return FirebaseSessionsRegistrar.b(container);
	      }
	      case 2: {
	         return FirebaseSessionsRegistrar.d(container);
	      }
	      case 3: {
	         return FirebaseSessionsRegistrar.f(container);
	      }
	      case 4: {
	         return FirebaseSessionsRegistrar.c(container);
	      }
	      // Kind 5 and any unlisted kind call a.
	      default: {
	         return FirebaseSessionsRegistrar.a(container);
	      }
	      }
	   }
}
