/*
 * A single callback that tells many views apart by an integer source id.
 */
package callback;

/**
 * Gets the clicks of a binding's views by the source id their ClickListener was built with.
 */
public interface ClickHandler {
    void onClick(int sourceId);
}
