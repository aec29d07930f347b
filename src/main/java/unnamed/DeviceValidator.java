package unnamed;

/**
 * The side of a licence check that judges the server's answer for this device.
 */
public interface DeviceValidator {
}
