/*
 * Shows download progress from events and then installs the downloaded APK. onMainEvent updates
 * the bar on progress events, calls ActivityManager's clearAll a second after a failure, and
 * stores the entity on success before installing it. On Android O and later, a missing
 * install-unknown-apps permission sends the user to settings. onActivityResult then checks the
 * permission again, prompts again if it is still off, or installs the stored entity. The back key
 * is swallowed while this screen is showing.
 */
package com.caltania.library.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caltania.library.download.DownLoadEntity;
import com.caltania.library.file.FileManagerUtils;
import com.caltania.library.utils.ActivityManager;
import com.caltania.library.utils.eventbus.EventBusEntity;
import com.caltania.library.widget.dialog.PromptDialogInterface;
import com.caltania.library.widget.dialog.ShowPromptDialog;
import com.kwz.library.R;

import java.io.File;

public class DownloadActivity extends BaseActivity {

    /**
     * Ties the settings launch to its result in onActivityResult, so both places must use the same
     * value.
     */
    private static final int REQUEST_CODE = 1111;
    private ProgressBar progressBar;
    private TextView tvTitle;
    private TextView tvProgress;
    /**
     * Set only when a success event arrives and null before that, so the install can resume after
     * the settings round trip.
     */
    private DownLoadEntity downLoadEntity;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        progressBar = findViewById(R.id.progressBar);
        tvTitle = findViewById(R.id.tvTitle);
        tvProgress = findViewById(R.id.tvProgress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void onMainEvent(EventBusEntity event) {
        super.onMainEvent(event);
        DownLoadEntity entity = (DownLoadEntity) event.getData();
        // 2000: 下载进度, 4000: 下载失败, 3000: 下载成功
        if(event.getType() == 2000){
            // A progress event with no payload is ignored; a progress of 42 sets the bar to 42 and
            // shows "42%".
            if(entity!=null) {
                int progress = entity.getProgress();
                progressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
        } else if(event.getType() == 4000){
            tvTitle.setText(R.string.download_failed);
            // The 1000 ms delay keeps the failure text on screen for a second before clearAll
            // runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManager.getInstance().clearAll();
                }
            },1000);
        } else if(event.getType() == 3000){
            tvTitle.setText(R.string.download_success);
            // Stored before the permission check because onActivityResult has no other way to
            // reach the file path.
            downLoadEntity = entity;
            // canRequestPackageInstalls exists only from API 26, so older devices install straight
            // away.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = context.getPackageManager().canRequestPackageInstalls();
                if (b) {
                    //有安装未知来源应用的权限(可直接安装应用)
                    installApk(entity);
                } else {
                    //没有安装未知来源应用的权限--提示开启权限才能安装应用
                    Toast.makeText(context, "安装应用需要打开未知来源权限，请去设置中开启权限", Toast.LENGTH_SHORT).show();
                    startInstallPermissionSettingActivity();
                }
            } else {
                installApk(entity);
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so it cannot close this screen; other keys get
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 跳转到设置-允许安装未知来源-页面
     */
    private void startInstallPermissionSettingActivity() {
        // The "package:" URI opens the unknown-sources toggle for this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is never read; the permission is queried again instead.
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = context.getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    // Left button ("取消") calls clearAll and right button ("确认") reopens settings,
                    // so the loop repeats until the user grants the permission or cancels.
                    new ShowPromptDialog(context).showNoImgAndTitlePrompt("安装应用需要打开未知来源权限，请去设置中开启权限","取消", "确认", false, new PromptDialogInterface() {
                        @Override
                        public void leftClickInterface() {
                            ActivityManager.getInstance().clearAll();
                        }

                        @Override
                        public void rightClickInterface() {
                            startInstallPermissionSettingActivity();
                        }
                    });
                    return;
                }
                // With no recorded successful download there is nothing to install.
                if (downLoadEntity == null) {
                    ActivityManager.getInstance().clearAll();
                    return;
                }
                installApk(downLoadEntity);
            }
        }
    }


    /**
     * Needs a non-null entity whose local path names the APK file; FileManagerUtils turns that
     * file into the URI passed to the installer.
     */
    private void installApk(DownLoadEntity entity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the file when the URI is a content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(FileManagerUtils.getInstance().getPathUri(context, new File(entity.getLocalPath())),"application/vnd.android.package-archive");
        startActivity(intent);
        // clearAll runs one second after the installer is launched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityManager.getInstance().clearAll();
            }
        },1000);
    }
}
