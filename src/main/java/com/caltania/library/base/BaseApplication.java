/*
 * Application base that stores itself in a static field on startup. It then sets up logging,
 * resolves the app's file folders and installs the crash handler before handing over to the
 * abstract initialize() hook. A static block registers global default header and footer factories
 * for SmartRefreshLayout. These factories run later, each time a refresh layout needs a header or
 * footer. The footer factory reads resources through the static getContext(), so it relies on
 * onCreate having already run.
 */
package com.caltania.library.base;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.caltania.library.file.FileManagerUtils;
import com.caltania.library.utils.CrashHandlerUtils;
import com.kwz.library.R;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public abstract class BaseApplication extends MultiDexApplication {

    /**
     * Set in onCreate, and every static getContext() call depends on it, so it is null until the
     * application has been created.
     */
    public static BaseApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

        // 初始化日志
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().tag("INFO").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        // 初始化文件夹
        FileManagerUtils.getInstance().setFolderName(getResources().getString(R.string.file_path));
        FileManagerUtils.getInstance().getApkFolder();
        FileManagerUtils.getInstance().getAudioFolder();
        FileManagerUtils.getInstance().getImgFolder();
        FileManagerUtils.getInstance().getLogFolder();
        FileManagerUtils.getInstance().getTxtFolder();
        FileManagerUtils.getInstance().getCompressFolder();

        // 捕获异常信息
        CrashHandlerUtils.getInstance().init(this);

        // 不同模块的初始化方法
        initialize();
    }

    /**
     * Runs last in onCreate, after logging, folders and the crash handler are in place.
     */
    protected abstract void initialize();

    public static Context getContext() {
        return application.getApplicationContext();
    }

    static {
        //Application初始化设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // White primary colour and black accent for every default header.
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        //Application初始化设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(16);
                footer.setAccentColor(getContext().getResources().getColor(R.color.color_black));
                return footer;
            }
        });
    }

}
