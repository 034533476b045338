/*
 * Declares the pending-claims operations a screen needs: fetching the claim summary, posting
 * RfiDetails with file paths, reading DocumentPreferences, and setters for document and screen
 * status flags. Image helpers turn a picked Uri into a path, a rotated Bitmap or a cached File,
 * and each of them needs a Context.
 */
package org.kp.m.coverageandcosts.pendingclaims.usecase;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import io.reactivex.Single;
import java.io.File;
import java.util.List;

import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.requestmodels.RfiDetails;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.SubmitRfiDetailsResponse;
import org.kp.m.coverageandcosts.pendingclaims.repositories.remote.responsemodels.PendingClaimSummaryResponse;
import org.kp.m.coverageandcosts.pendingclaims.repositories.local.DocumentPreferences;
import org.kp.mobile.core.DataResult;

public interface PendingClaimsUseCase {

    /**
     * Takes the deleted path, the deleted flag and a new file name in one call, next to the
     * separate setters for each of these below.
     */
    void initializeDocumentPreferenceStatus(String deletedFilePath,boolean isFileDeleted,String newFileName);

    File getCachedLocalFilePathFromBitmap(Bitmap bitmap, String fileName, Context context);

    Bitmap getRotatedImage(String filePath, Uri selectedImage, Context context);

    String getImageUrl(Uri selectedImageUri, Context context);

    Single<DataResult<PendingClaimSummaryResponse>> getPendingClaims();

    Single<DocumentPreferences> getDocumentPreferences();

    /**
     * Same signature as PendingClaimsApi.postRfiDetails.
     */
    Single<DataResult<SubmitRfiDetailsResponse>> postRfiDetails(RfiDetails request, List<String> filePathsList);

    void setFileName(String fileName);

    void setAddPhotoStatus(boolean isAddPhotoScreenOpenedBefore);

    void setFileDeletedStatus(boolean isFileDeleted);

    void setFileRenamedStatus(boolean isFileRenamed);

    void setBestPracticesScreenOpenedStatus(boolean bestPracticesScreenShownBefore);

    void setDeletedFilePath(String deletedFilePath);

}
