/*
 * Unchecked generic cast: the caller's target type decides T, and a mismatch only fails where the
 * result is used.
 */
package di.generated;

public final class Casts {
  private Casts() {}
  @SuppressWarnings("unchecked")
  public static <T> T cast(Object instance) {
    return (T) instance;
  }
}
