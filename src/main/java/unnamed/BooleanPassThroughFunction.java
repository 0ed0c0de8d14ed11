package unnamed;

import kotlin.jvm.functions.Function1;

/** Simple function from Boolean to Boolean that just passes its argument. */
public final class BooleanPassThroughFunction
    implements Function1 {

  public static final BooleanPassThroughFunction INSTANCE = new BooleanPassThroughFunction();

  @Override
  public final Object invoke(Object o) {
    // The cast throws ClassCastException if the argument is not a Boolean; null passes through
    // unchanged.
    return (Boolean) o;
  }
}
