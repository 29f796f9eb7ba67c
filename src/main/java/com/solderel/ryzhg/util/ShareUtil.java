/*
 * Shares a file from app-specific external storage with one named installed app through a chooser,
 * and checks whether a package is installed. shareImage first calls isContainApp. It then turns
 * the file fileName in getExternalFilesDir into a content URI through the app's own
 * FileProvider authority, which is the package name plus .provider. Success is reported as the string "1", and
 * any refusal or exception as "0".
 */
package com.solderel.ryzhg.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.safedk.android.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    public static String shareImage(Context context,String chooserTitle,String fileName,String packageName){

        if (packageName==null||packageName==""||context==null){
            System.out.println("appName为空>>>>>"+packageName);
            return "0";
        }
        if (!isContainApp(context,packageName)){
            //不包含该app
            return "0";
        }
        // This is null when shared storage is unavailable, which ends the share with "0".
        File imagePath = context.getExternalFilesDir(null);

        if (imagePath==null){
            System.out.println("分享图片为空>>>>>"+fileName);
            return "0";
        }

        try {
            // FileProvider throws IllegalArgumentException if the path is not covered by the
            // provider's configured paths; the catch below turns that into "0".
            Uri imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(imagePath, fileName));

            System.out.println("最总路径为>>>>>"+imgUri.toString());
            Intent share = new Intent();
            //对媒体文件的读写权限
            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置分享图片
            ClipData clipData = ClipData.newRawUri("output", imgUri);
            // The URI is set both as ClipData and as EXTRA_STREAM, so the grant flags above apply
            // to the receiving app.
            share.setClipData(clipData);
            //设置分享动作
            share.setAction(Intent.ACTION_SEND);
            //设置分享类型，位图格式
            share.setType("image/*");
            //设置图片
            share.putExtra(Intent.EXTRA_STREAM, imgUri);
            // Limits the send to the package that was checked; chooserTitle becomes the chooser
            // title.
            share.setPackage(packageName);
            safedk_Context_startActivity(context, Intent.createChooser(share, chooserTitle));
        }catch (Exception e){
            e.printStackTrace();
            return "0";
        }

        return "1";

    }

    public static boolean isContainApp(Context context,String packageName) {
        // packageName 为空
        if (packageName==null || packageName==""){
            System.out.println("判断手机是否装了指定的APP packageName 为空》》》》》》》》》》");
            return false;
        }

        try {
            //拿到包管理器
            PackageManager pm = context.getPackageManager();
            //获得所有包的信息
            List<PackageInfo> packages = pm.getInstalledPackages(0);

            // Collects every installed package name and checks membership; a PackageManager
            // failure yields false.
            List<String> appList = new ArrayList<String>();
            //取所有应用的包名
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    appList.add(packages.get(i).packageName);
                }
            }
            //判断该包是否存在
            return appList.contains(packageName);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Logs a fixed message, then does nothing for a null intent.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
