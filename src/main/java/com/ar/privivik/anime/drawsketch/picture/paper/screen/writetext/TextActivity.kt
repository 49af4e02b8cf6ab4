package com.ar.privivik.anime.drawsketch.picture.paper.screen.writetext

import adapter.ItemAdapter
import adapter.TextHost
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import app.base.BaseActivity
import com.ar.privivik.anime.drawsketch.picture.paper.R
import com.ar.privivik.anime.drawsketch.picture.paper.widget.SpeedyLinearLayoutManager
import app.binding.ActivityTextBinding

class TextActivity : BaseActivity<ActivityTextBinding, ItemAdapter>(), TextHost {
    var counter = 0;
    fun showKeyboard() {
        binding.searchInput.requestFocus()
        val view: AppCompatEditText = binding.searchInput
        // Focus is requested before showing the soft input, since showSoftInput acts on the
        // focused view.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the keyboard comes back each time the screen returns to the
        // foreground.
        showKeyboard()
    }

    override fun initData() {
        presenter = ItemAdapter(
            this, this
        )

        binding.listAdapter = presenter
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit and stores the whole current text in the binding, not just
                // the changed range.
                binding.editTextResult = s.toString()
            }
        })
        // A tap anywhere on the root view empties both the input field and the bound result.
        binding.root.setOnClickListener {
            binding.searchInput.setText("")
            binding.editTextResult = ""
        }

        // The no-argument constructor gives a horizontal, non-reversed list.
        binding.resultsList.layoutManager = SpeedyLinearLayoutManager()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_text
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
