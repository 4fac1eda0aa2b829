/*
 * Base activity whose onCreate sets the layout, through data binding or plainly, resolves the
 * ViewModel named by the subclass's type argument and attaches it to the lifecycle. It then calls
 * initTitle, initView and initData in that order and only then registers on the event bus, which
 * onDestroy undoes. Bus events reach receiveEvent on the main thread. It also offers startActivity
 * helpers and forwards activity results to its fragments.
 */
package com.solvanix.mvvm.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclasses must pass their concrete ViewModel as a type argument, because getViewModel reads it
 * by reflection.
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : AppCompatActivity(),
    IView<VM> {
    lateinit var mBinding: DB
        protected set
    lateinit var mViewModel: VM
        protected set
    lateinit var mContext: Context
        protected set
    lateinit var mBaseActivity: Activity
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mBaseActivity = this

        // Must run before the init hooks, because mBinding and mViewModel are lateinit and reading
        // them earlier throws UninitializedPropertyAccessException.
        initViewDataBinding()

        initTitle(savedInstanceState)
        initView(savedInstanceState)
        initData(savedInstanceState)

        EventBusUtil.register(this)
    }

    private fun initViewDataBinding() {
        //关联xml
        if (isBinding()) {
            mBinding = DataBindingUtil.setContentView(this, getContentLayout())

            //设置 DataBinding 使用此 Activity 作为生命周期的 Owner
            mBinding.lifecycleOwner = this
        } else {
            // With isBinding false, mBinding is never assigned, so subclasses that opt out must
            // not read it.
            setContentView(getContentLayout())
        }

        //获取 ViewModel
        getViewModel()

        //ViewModel 观察此 Activity 的生命周期
        lifecycle.addObserver(mViewModel)
    }

    private fun getViewModel() {
        // The first generic superclass up the chain with a BaseViewModel class argument is read,
        // past bases such as Hilt_X that have no type arguments or only type variables.
        val isViewModel = { t: Type -> t is Class<*> && BaseViewModel::class.java.isAssignableFrom(t) }
        // Walks javaClass, then its superclass and so on up to Object, whose null superclass ends
        // the sequence. For MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>, the
        // very first genericSuperclass already holds MainViewModel and is taken.
        val genericSuperClass = generateSequence<Class<*>>(javaClass) { it.superclass }.map { it.genericSuperclass }
            .firstOrNull { it is ParameterizedType && it.actualTypeArguments.any(isViewModel) }
        if (genericSuperClass is ParameterizedType) {
            // The first argument that is a BaseViewModel class is used, whatever its position.
            val type = genericSuperClass.actualTypeArguments.firstOrNull(isViewModel)
            // type is non-null here, since the superclass was picked only because some argument
            // matched; the elvis fallback just satisfies the nullable type.
            val baseVm = type as? Class<out BaseViewModel> ?: BaseViewModel::class.java
            // ViewModelProvider on this activity's store returns the same instance after a
            // configuration change instead of creating a new one.
            mViewModel = ViewModelProvider(this).get(baseVm) as VM
        } else {
            //泛型获取失败，适用所有的 ViewModel
            mViewModel = ViewModelLazy(
                BaseViewModel::class,
                { viewModelStore },
                { defaultViewModelProviderFactory }
            ).value as VM
        }
    }

    open fun <T> receiveEvent(event: Event<T>) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun <T> onEventBusCome(event: Event<T>) {
        receiveEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * 退出
     */
    override fun activityFinish() {
        finish()
    }

    protected open fun startActivity(cls: Class<*>, bundle: Bundle?) {
        // Same as the three-argument form with isFinish false, so this activity stays on the back
        // stack.
        startActivity(cls, bundle, false)
    }

    protected open fun startActivity(cls: Class<*>, bundle: Bundle?, isFinish: Boolean) {
        val intent = Intent()
        intent.setClass(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        if (isFinish) {
            finish()
        }
    }

    // 默认支持 VDB 方式的 DataBinding
    override fun isBinding(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments added directly to this activity's fragment manager get the result; their
        // child fragments are not reached from here.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
