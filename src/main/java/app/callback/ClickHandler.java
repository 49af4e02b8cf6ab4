package app.callback;

/** callback.ClickHandler under this package's name. */
public interface ClickHandler extends callback.ClickHandler {
}
