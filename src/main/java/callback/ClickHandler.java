package callback;

/**
 * Gets the clicks of a binding's views by the source id their ClickListener was built with. A
 * binding overrides the one name it uses; onClick hands on to handleClick.
 */
public interface ClickHandler {
    default void onClick(int sourceId) {
        handleClick(sourceId);
    }

    default void handleClick(int sourceId) {
    }
}
