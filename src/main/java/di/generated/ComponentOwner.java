package di.generated;

/**
 * A {@link ComponentProvider} that also exposes its owning object.
 */
public interface ComponentOwner extends ComponentProvider<Object> {
  /**
   * Returns the owning object.
   */
  Object getOwner();
}
