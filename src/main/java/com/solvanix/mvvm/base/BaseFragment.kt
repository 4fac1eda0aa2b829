/*
 * Base fragment that records its host activity on attach and, in onCreateView, inflates the layout
 * with data binding or plainly and resolves its ViewModel from the subclass's type argument. It
 * then calls initView and initData and registers on the event bus before returning the view;
 * onDestroy unregisters. Unlike the activity base, it calls no initTitle and does not add the
 * ViewModel as a lifecycle observer.
 */
package com.solvanix.mvvm.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), IView<VM> {
    var mBaseActivity: Activity? = null
        protected set
    protected var mContext: Context? = null
    lateinit var mBinding: DB
        protected set
    lateinit var mViewModel: VM
        protected set
    protected lateinit var mView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        mBaseActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onAttach runs before onCreateView, so this normally passes; if not, the fragment gets no
        // view and none of the hooks run.
        if (mBaseActivity == null) return null
        mContext = context

        initViewDataBinding(inflater, container)

        initView(savedInstanceState)
        initData(savedInstanceState)


        EventBusUtil.register(this)

        return mView
    }


    private fun initViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        //关联xml
        if (isBinding()) {
            // attachToParent is false because the fragment manager adds the returned view to the
            // container itself.
            mBinding = DataBindingUtil.inflate(inflater, getContentLayout(), container, false)
            mView = mBinding.root

            //设置 DataBinding 使用此 Fragment 视图的生命周期作为 Owner
            mBinding.lifecycleOwner = viewLifecycleOwner
        } else {
            mView = inflater.inflate(getContentLayout(), container, false)
        }

        //获取 ViewModel
        getViewModel()

        return mView
    }

    override fun activityFinish() {
        // Does nothing before onAttach has recorded a host activity.
        mBaseActivity?.finish()
    }

    override fun isBinding(): Boolean = true

    open fun <T> receiveEvent(event: Event<T>) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun <T> onEventBusCome(event: Event<T>) {
        receiveEvent(event)
    }

    private fun getViewModel() {
        // Read as in BaseActivity: the first generic superclass with a ViewModel class argument,
        // then that argument.
        val isViewModel = { t: Type -> t is Class<*> && BaseViewModel::class.java.isAssignableFrom(t) }
        val genericSuperClass = generateSequence<Class<*>>(javaClass) { it.superclass }.map { it.genericSuperclass }
            .firstOrNull { it is ParameterizedType && it.actualTypeArguments.any(isViewModel) }
        var model: BaseViewModel? = null
        if (genericSuperClass is ParameterizedType) {
            val type = genericSuperClass.actualTypeArguments.firstOrNull(isViewModel)
            val baseVm = type as? Class<out BaseViewModel> ?: BaseViewModel::class.java
            // Scoped to this fragment, so each fragment instance has its own ViewModel; the
            // fallback below instead uses the activity's store, sharing one BaseViewModel among
            // that activity's fragments.
            model = ViewModelProvider(this).get(baseVm)
        } else  {
            //泛型获取失败，使用 Activity 范围的通用 ViewModel
            model = activity?.run {
                ViewModelLazy(
                    BaseViewModel::class,
                    { viewModelStore },
                    { defaultViewModelProviderFactory }
                ).value
            }
        }

        mViewModel = model as VM
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onCreateView but is only undone here, when the fragment itself
        // is destroyed.
        EventBusUtil.unregister(this)
    }


}
