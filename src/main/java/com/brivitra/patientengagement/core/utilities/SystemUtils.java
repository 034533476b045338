package com.brivitra.patientengagement.core.utilities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.pdfviewer.utilities.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to execute general system requests.
 */
public abstract class SystemUtils {

    /**
     * Gives the user the ability to duplicate a PDF to their public downloads directory
     * @param context The context of the activity
     * @param pdfAddress The location of the PDF to duplicate
     */
    public static void savePdfToDownloads(Context context, Uri pdfAddress){
        File f = new File(pdfAddress.getPath());
        savePdfToDownloads(context, f);
    }

    public static boolean customTabsOpened = false;

    /**
     * @return True if a custom chrome tab session has been opened
     */
    public static boolean getCustomTabsOpened(){
        return customTabsOpened;
    }

    /**
     * Sets the boolean for indicating if we have opened a custom tabs window
     */
    public static void setCustomtabsOpened(boolean opened){
        customTabsOpened = opened;
    }

    /**
     * Returns the device name
     *
     * @return Device name, as returned by getModel
     */
    @SuppressWarnings("WeakerAccess")
    public static String getName() {
        return getModel();
    }

    /**
     * Returns model device name. Will try to avoid duplicating the manufacturer name if possible.
     *
     * @return Model device name
     */
    public static String getModel() {
        String manufacturer = Build.MANUFACTURER.trim();
        String model = Build.MODEL;
        return model.startsWith(manufacturer) ? model
                : StringUtils2.capitalized(manufacturer) + " " + model;
    }

    /**
     * Returns the device ID of the given user
     *
     * @return Device ID
     */
    public static String getID(@NonNull User2 user) {
        return user.getDeviceID();
    }

    /**
     * @param context The context from which to access device settings.
     */
    public static boolean isDontKeepActivityEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) != 0;
    }

    /**
     * Checks if Chrome Custom Tabs are available on the current device and returns if they are supported.
     * @param context The context from which to access package manager
     * @return True if at least one browser providing a custom tabs service is found
     */
    public static boolean hasCustomTabSupport(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http", "", null));

        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<ResolveInfo> servicesList = new ArrayList<>();
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                servicesList.add(info);
            }
        }
        return servicesList.size() > 0;
    }

    public static void savePdfToDownloads(Context context, File pdfAddress){

        File srcFile = pdfAddress;
        String srcFileName = srcFile.getName();
        int extensionIndex = srcFileName.lastIndexOf(".");
        String newFileName = (extensionIndex < 0 ? srcFileName : srcFileName.substring(0, extensionIndex))+".pdf" ;

        File newFile = new File( Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), newFileName);
        try {
            FileUtils.copy(srcFile, newFile);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            downloadManager.addCompletedDownload(
                    newFile.getName(),
                    newFile.getName(),
                    true,
                    "application/pdf",
                    newFile.getAbsolutePath(),
                    newFile.length(),
                    true);

            ToastUtils.makeText(context, R.string.wp_pdf_download_success, Toast.LENGTH_SHORT).show();
        }catch (IOException e){
            e.printStackTrace();
            ToastUtils.makeErrorText(context, R.string.wp_pdf_download_error, Toast.LENGTH_SHORT).show();
        }


    }

}
