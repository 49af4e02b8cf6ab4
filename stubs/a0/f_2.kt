// Stand-in for an obfuscated base class (a0.f_2) with the static helper the bindings call: Compose's
// Modifier.Node base that app.render.AlignmentOwnerNode extends, and Q, data binding's
// TextViewBindingAdapter.setText (hands on to the served one).
package a0

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

open class f_2 {
    companion object {
        @JvmStatic
        fun Q(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
    }
}
