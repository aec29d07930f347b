package unnamed;

/**
 * Receives the outcome of a licence check (MainActivity.LicenseCallback).
 */
public interface LicenseListener {
}
