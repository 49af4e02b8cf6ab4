/*
 * Abstract binding for a layout with a text input, a FrameLayout, two icons and a list. It also
 * has two non-final fields, listAdapter and editTextResult, which start null and are set from
 * outside. The constructor stores the five views in parameter order: input, FrameLayout, clear
 * icon, search icon, list.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.text.TextPresenter;

public abstract class EditListBindingBase extends ViewDataBinding {
    public TextPresenter listAdapter;

    public EditListBindingBase(Object obj, View view, AppCompatEditText appCompatEditText, FrameLayout frameLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RecyclerView recyclerView) {
        // 2 is the number of observable local fields ViewDataBinding tracks for this binding.
        super(obj, view, 2);
        this.searchInput = appCompatEditText;
        this.emptyContainer = frameLayout;
        this.clearButton = appCompatImageView;
        this.searchIcon = appCompatImageView2;
        this.resultsList = recyclerView;
    }

    public final AppCompatImageView clearButton;
    public final FrameLayout emptyContainer;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView searchIcon;
    public final RecyclerView resultsList;
    /** The text typed, as the text screen keeps it. */
    public String editTextResult;
}
