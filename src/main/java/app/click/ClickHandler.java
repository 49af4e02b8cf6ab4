package app.click;

/** callback.ClickHandler with the third name bindings here use: handleClick hands on to onAction. */
public interface ClickHandler extends callback.ClickHandler {
    @Override
    default void handleClick(int sourceId) {
        onAction(sourceId);
    }

    default void onAction(int sourceId) {
    }
}
