package unnamed;

/**
 * Audio attributes behind one type, whatever the platform version holds them.
 */
public interface AudioAttributesWrapper {
}
