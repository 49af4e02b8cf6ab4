package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.compat.BaseActivityContext

abstract class BaseFragment<T : ViewDataBinding, P : Any> : Fragment() {
    lateinit var mBinding: T
    lateinit var mPresenter: P
    val binding: T get() = mBinding
    var presenter: P
        get() = mPresenter
        set(value) {
            mPresenter = value
        }
    lateinit var mActivity: BaseActivityContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivityContext. showDialog and dismissDialog further need it to
        // be a BaseActivity, or the casts throw.
        mActivity = (getActivity() as BaseActivityContext?)!!
    }

    fun showDialog() {
        (mActivity as BaseActivity<*, *>).showDialogOnMainThread()
    }

    fun dismissDialog() {
        (mActivity as BaseActivity<*, *>).dismissDialogOnMainThread()
    }

    /** showDialog and dismissDialog under the names the fragments' callers use. */
    fun showLoading() = showDialog()

    fun hideLoading() = dismissDialog()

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
            if (this::mPresenter.isInitialized) (mPresenter as? BasePresenter<*>)?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mBinding.root
    }
}
