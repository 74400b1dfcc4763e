/*
 * Screens extend this to get one fixed setup order in onCreate. It registers with ActivityManager,
 * inflates getLayoutId, binds views, registers with EventBus, and then runs initView before
 * initData, so both hooks can use bound views. onDestroy dismisses the dialog, unregisters,
 * unbinds and leaves the stack, then runs the destroy hook before super.onDestroy. The launch
 * helpers all put their extra under the key BUNDLE.
 */
package com.caltania.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltania.library.base.view.ViewInterface;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.widget.dialog.LoadingDialog;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity: sets the layout, binds ButterKnife, registers with EventBus and the activity
 * stack, and owns one loading dialog.
 */
public abstract class BaseActivity extends AppCompatActivity implements ViewInterface {

    protected static final String BUNDLE = "bundle";
    /**
     * An instance field, so it resolves to the concrete subclass's simple name.
     */
    protected String TAG = getClass().getSimpleName();
    // 上下文
    protected Context context;
    // 加载等待框
    private LoadingDialog loadingDialog;
    // ButterKnife绑定
    private Unbinder butterBind;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Must follow setContentView, because ButterKnife looks the bound views up in the content
        // just inflated.
        butterBind = ButterKnife.bind(this);
        // EventBus.register throws if the class has no @Subscribe method. onMainEvent below gives
        // every subclass one.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    public void startActivity(Activity activity, Class<?> targetClass, Bundle bundle) {
        Intent intent = new Intent(activity, targetClass);
        // This helper, starActivity and startActivity12 all use the same extra key. The receiving
        // screen must read it with the getter that matches the type passed: getBundleExtra,
        // getStringExtra or getSerializableExtra.
        if (bundle != null) {
            intent.putExtra(BUNDLE, bundle);
        }
        activity.startActivity(intent);
    }

    public void starActivity(Activity activity, Class<?> targetClass, String value) {
        Intent intent = new Intent(activity, targetClass);
        if (value != null) {
            intent.putExtra(BUNDLE, value);
        }
        activity.startActivity(intent);
    }

    public void startActivity12(Activity activity, Class<?> targetClass, Serializable value) {
        Intent intent = new Intent(activity, targetClass);
        if (value != null) {
            intent.putExtra(BUNDLE, value);
        }
        activity.startActivity(intent);
    }

    public void showAty(Intent intent) {
        startActivity(intent);
    }

    public void showAtyOnFinish(Class<?> targetClass) {
        // Starts the target and then finishes this screen, so Back does not return here.
        startActivity(new Intent(this, targetClass));
        finish();
    }

    public void animFinish() {
        finish();
        // Called right after finish, so the fade applies to this screen's exit.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    @Override
    public void showLoadingDialog(String loadingText) {
        // Created lazily once and reused while it stays non-null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // The no-argument overload passes null here.
        loadingDialog.show(loadingText);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
            // Dropped after hiding, so the next show builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away.
        hideLoadingDialog();
        EventBus.getDefault().unregister(this);
        if (butterBind != null) {
            butterBind.unbind();
        }
        ActivityManager.getInstance().removeActivity(this);
        destroy();
        super.onDestroy();
    }

    /**
     * Called from onDestroy. Public because the compile-time android-all jar declares a hidden
     * public Context.destroy() that this hook overrides.
     */
    public void destroy() {

    }

    /**
     * Receives every posted EventBusEntity on the main thread. It is empty here, and subclasses
     * override it to react by type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventBusEntity busEntity) {
    }
}
