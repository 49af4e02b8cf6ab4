/*
 * Fixed integer keys for data-binding variables. Calls such as setVariable(BR.viewModel,
 * presenter) match on them, so each value must stay unique.
 */
package com.ar.privivik.anime.drawsketch.picture.paper;

/**
 * The binding variable ids: the ids the bindings' setVariable switches on and ItemAdapter sets.
 */
public class BR {
    /**
     * 0 is reserved for _all, which data binding uses to mean that every property changed; the
     * named ids start at 1.
     */
    public static final int _all = 0;
    /** The loading dialog (DialogLoadingBinding). */
    public static final int dialog = 1;
    /** A row's view holder or state holder (parent, child and native-ad rows). */
    public static final int holder = 2;
    /** The row's adapter position. */
    public static final int position = 3;
    /** The row's item, or the screen's model. */
    public static final int item = 4;
    /** The screen's presenter, view model or dialog; a row's AdapterBinder. */
    public static final int viewModel = 5;
    /** Whether a row is checked. */
    public static final int checked = 6;
    /** The list state (no data, data, loading). */
    public static final int state = 7;
    /** The ItemViewHolder that handles a row's clicks. */
    public static final int itemHolder = 8;
}
