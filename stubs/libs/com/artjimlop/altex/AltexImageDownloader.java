// Small working replacement for the ALTEX image downloader (not served): writeToDisk hands the URL
// to Android's DownloadManager, which saves it as Pictures/<subfolder>/<file name from the URL>.
package com.artjimlop.altex;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class AltexImageDownloader {

    public static void writeToDisk(Context context, String imageUrl, String downloadSubfolder) {
        Uri uri = Uri.parse(imageUrl);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDescription(imageUrl);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES,
                downloadSubfolder + "/" + uri.getLastPathSegment());
        downloadManager.enqueue(request);
    }
}
