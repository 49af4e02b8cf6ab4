package adapters

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** The bindings' text setter under the name this package gives it (the served TextViewBindingAdapter.setText). */
object BindingAdapters {
    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
