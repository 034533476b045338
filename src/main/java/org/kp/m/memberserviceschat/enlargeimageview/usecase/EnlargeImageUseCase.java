/*
 * Contract for saving an image under a given file name and extension.
 */
package org.kp.m.memberserviceschat.enlargeimageview.usecase;

public interface EnlargeImageUseCase {
    void saveImageToInternalStorage(String fileName, String fileExtension);
}
