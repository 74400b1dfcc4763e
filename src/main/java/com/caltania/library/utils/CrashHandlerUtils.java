/*
 * Installs itself as the process-wide default uncaught-exception handler. Each crash is logged,
 * written as a stack trace to a timestamped file in the app log folder, and then passed to the
 * handler that was installed before, so the usual crash behaviour still follows.
 */
package com.caltania.library.utils;

import android.content.Context;

import com.caltania.library.file.FileManagerUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常: 写入日志文件后交给系统默认处理
 */
public class CrashHandlerUtils implements Thread.UncaughtExceptionHandler {

    private static CrashHandlerUtils instance;
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandlerUtils() {
    }

    public static synchronized CrashHandlerUtils getInstance() {
        if (instance == null) {
            instance = new CrashHandlerUtils();
        }
        return instance;
    }

    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check, a second init would store this handler as its own predecessor, and
        // uncaughtException would call itself endlessly.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.e(e, "crash");
        // The name is eight date digits, an underscore, six time digits and ".log". Two crashes in
        // the same second overwrite one file, because FileWriter does not append.
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".log";
        try (PrintWriter writer = new PrintWriter(new FileWriter(
                new File(FileManagerUtils.getInstance().getLogFolder(), name)))) {
            e.printStackTrace(writer);
        } catch (Exception ignored) {
            // 日志写不了时仍交给默认处理
        }
        // With no earlier handler, nothing more happens here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
