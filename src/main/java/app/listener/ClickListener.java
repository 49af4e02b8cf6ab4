package app.listener;

/** callback.ClickListener calling back this package's ClickHandler. */
public class ClickListener extends callback.ClickListener {
    public ClickListener(int sourceId, int kind, ClickHandler handler) {
        super(sourceId, handler::handleClick);
    }
}
