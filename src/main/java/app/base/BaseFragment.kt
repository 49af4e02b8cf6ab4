package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity

abstract class BaseFragment<T : ViewDataBinding, P : Any> : Fragment() {
    lateinit var mBinding: T
    lateinit var presenter: P
    lateinit var mActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity. showLoading and hideLoading further need it to
        // be a BaseActivity, or the casts throw.
        mActivity = (getActivity() as AppCompatActivity?)!!
    }

    fun showLoading() {
        (mActivity as BaseActivity<*, *>).showLoading()
    }

    fun hideLoading() {
        (mActivity as BaseActivity<*, *>).hideLoading()
    }

    abstract val layoutId: Int

    protected abstract fun initData()

    /**
     * Inflates without attaching to the container. If inflation fails, mBinding stays unassigned
     * and the return line throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val layoutId = this.layoutId
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            initData()
            // The presenter initData made runs its own set-up now.
            if (this::presenter.isInitialized) (presenter as? BasePresenter<*>)?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mBinding.root
    }
}
