package unnamed;

/**
 * The application a licence check runs for.
 */
public interface LicenseContext {
}
