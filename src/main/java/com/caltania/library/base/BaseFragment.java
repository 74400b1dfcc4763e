/*
 * Fragment base that inflates a layout, binds it with ButterKnife, and then calls initView and
 * initData. Optional lazy loading defers initData until the fragment is first visible to the user.
 * It registers with the default EventBus from onCreate to onDestroy and offers helpers that start
 * activities with extras under a shared key. It keeps one loading dialog, created on demand and
 * dropped when hidden. Lifecycle changes update isFragmentResume and call empty resume, pause and
 * destroy hooks for subclasses.
 */
package com.caltania.library.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltania.library.base.view.ViewInterface;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.widget.dialog.LoadingDialog;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements ViewInterface {

    /**
     * Extra key shared by every start helper, whether the value is a Bundle or a Serializable.
     */
    protected static final String BUNDLE = "bundle";
    private static final String ACTIVITY_TRANSLATE = "activity_translate";
    // 加载等待框
    private LoadingDialog loadingDialog;
    // ButterKnife绑定
    private Unbinder butterBind;
    // 是否处于前台
    protected boolean isFragmentResume;
    // 上下文
    private Context mContext;
    // 是否需要懒加载
    private boolean isLazyLoading;
    // 懒加载时是否在创建后立即加载
    private boolean isFirst;
    /**
     * Set once lazy loading has fired, so initData runs at most once on the visibility path.
     */
    private boolean isFirstVisible;

    /**
     * 加载资源文件
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化控件
     *
     * @param view
     */
    protected abstract void initView(View view);

    /**
     * 加载数据
     */
    protected abstract void initData();

    /**
     * 设置懒加载
     *
     * @param isLazyLoading
     * @param isFirst
     */
    public void setLazyLoading(boolean isLazyLoading, boolean isFirst) {
        // Must be called before onActivityCreated, which is where these flags are first read.
        this.isLazyLoading = isLazyLoading;
        this.isFirst = isFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering needs at least one @Subscribe method, which onMainEvent provides; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // 用ButterKnife绑定框架视图
        butterBind = ButterKnife.bind(this, view);
        initView(view);
        // mContext is assigned only after initView returns, and the start helpers that build
        // intents from it depend on that.
        mContext = getContext();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If not lazy, or lazy with isFirst, data loads now. Otherwise it loads only if the
        // fragment is already visible and has not loaded yet, and if not, setUserVisibleHint loads
        // it later.
        if (!isLazyLoading) {
            initData();
        } else {
            if (isFirst) {
                initData();
            } else if (!isFirstVisible && getUserVisibleHint()) {
                isFirstVisible = true;
                initData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() != null skips hints that arrive before the view exists, and onActivityCreated
        // then covers that case by checking the visible hint itself.
        if (!isFirstVisible && isVisibleToUser && isLazyLoading && !isFirst && getView() != null) {
            isFirstVisible = true;
            initData();
        }
    }

    /**
     * 跳转页面
     *
     * @param activity
     * @param targetClass 目标页面
     * @param bundle      传递参数
     */
    public void startActivity(Activity activity, Class targetClass, Bundle bundle) {
        startActivity(activity, targetClass, bundle, 0);
    }

    /**
     * 跳转页面
     *
     * @param activity
     * @param targetClass        目标页面
     * @param bundle             传递参数
     * @param activityTranslate  动画
     */
    public void startActivity(Activity activity, Class targetClass, Bundle bundle, int activityTranslate) {
        Intent intent = new Intent(mContext, targetClass);
        // A value of 0 means no transition extra is added.
        if (activityTranslate != 0){
            intent.putExtra(ACTIVITY_TRANSLATE, activityTranslate);
        }
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        mContext.startActivity(intent);
    }

    /**
     * 带参数跳转
     *
     * @param targetClass 需要跳转的页面
     * @param type        传递的实体类
     */
    public void startActivity(Class targetClass, Serializable type) {
        Intent intent = new Intent(getContext(), targetClass);
        // The object is stored under the same BUNDLE key as the Bundle overloads, so the receiving
        // side must read the matching type.
        if (type != null) {
            intent.putExtra(BUNDLE, type);
        }
        startActivity(intent);
    }

    public void startViewBindActivity(Activity activity, Class targetClass,
                                         Bundle bundle, View shareView, String shareName) {
        Intent intent = new Intent(activity, targetClass);
        intent.putExtra(BUNDLE, bundle);
        // Starts the target with a shared-element scene transition that animates shareView into
        // the target's view named shareName.
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(
                        activity,
                        shareView,
                        shareName);
        activity.startActivity(intent, options.toBundle());
    }

    /**
     * 加载等待框
     */
    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // null is passed where the other overload passes custom text.
        loadingDialog.show(null);
    }

    /**
     * 加载自定义文本加载框
     *
     * @param loadingText 自定义文字
     */
    @Override
    public void showLoadingDialog(String loadingText) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.show(loadingText);
    }

    /**
     * 移除等待框
     */
    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            // Dropping the reference means the next show call builds a new dialog from the current
            // context.
            loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is updated before the subclass hook runs, so resume() and pause() see the new
        // state.
        isFragmentResume = true;
        resume();
    }

    protected void resume() {

    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentResume = false;
        pause();
    }

    protected void pause(){
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (butterBind != null) {
            butterBind.unbind();
        }
        destroy();
    }

    protected void destroy(){
        
    }

    /**
     * Empty by default; subclasses can override it to handle events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity busEntity) {
    }

}
