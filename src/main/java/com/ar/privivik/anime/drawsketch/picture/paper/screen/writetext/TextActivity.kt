/*
 * A text-entry screen that copies whatever is typed into the binding's editTextResult and shows
 * TextPresenter's items in a horizontal list. initData builds the presenter with this activity as
 * both arguments, binds it as the list adapter, wires the text listener and installs the layout
 * manager. onResume then focuses the input and asks for the soft keyboard. Tapping the root view
 * clears both the input and the copied result.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.screen.writetext

import app.text.TextPresenter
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

class TextActivity : BaseActivity<ActivityTextBinding, TextPresenter>(), TextHost {
    var counter = 0;
    fun showKeyboard() {
        // Focus must come first, because showSoftInput only acts on the view that currently holds
        // input focus.
        mBinding.searchInput.requestFocus()
        val view: AppCompatEditText = mBinding.searchInput
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the keyboard also comes back when the user returns from
        // another app.
        showKeyboard()
    }

    override fun initData() {
        presenter = TextPresenter(
            this, this
        )

        mBinding.listAdapter = presenter
        mBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This fires after every edit, so the bound result always matches the input's
                // current text.
                mBinding.editTextResult = s.toString()
            }
        })
        mBinding.root.setOnClickListener {
            mBinding.searchInput.setText("")
            // setText("") already triggers afterTextChanged with empty text, so this line sets the
            // same empty value a second time.
            mBinding.editTextResult = ""
        }

        mBinding.resultsList.layoutManager = SpeedyLinearLayoutManager()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_text
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
