package app.callback;

/** callback.ClickListener for this package's ClickHandler. */
public class ClickListener extends callback.ClickListener {
    public ClickListener(int sourceId, int kind, ClickHandler handler) {
        super(sourceId, kind, handler);
    }
}
