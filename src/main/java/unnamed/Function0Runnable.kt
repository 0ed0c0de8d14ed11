package unnamed

/** Runnable call to action a lambda */
class Function0Runnable(val function: Function0<Any?>, val id: Int) : Runnable {
  /**
   * Both ids run the lambda the same way, and its return value is dropped.
   */
  override fun run() {
    when(id) {
      0 -> {
        function.invoke()
      }

      else -> {
        function.invoke()
      }
    }
  }
}
